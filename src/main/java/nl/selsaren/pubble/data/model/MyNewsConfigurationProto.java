package nl.selsaren.pubble.data.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Which My News tabs the app shows (protobuf-lite message):
 * <pre>
 * message MyNewsConfigurationProto {
 *   bool saved_articles_enabled = 1;
 *   bool reading_history_enabled = 2;
 * }
 * </pre>
 */
public final class MyNewsConfigurationProto extends GeneratedMessageLite<MyNewsConfigurationProto, MyNewsConfigurationProto.Builder> {
    public static final int SAVED_ARTICLES_ENABLED_FIELD_NUMBER = 1;
    public static final int READING_HISTORY_ENABLED_FIELD_NUMBER = 2;
    private static final MyNewsConfigurationProto DEFAULT_INSTANCE;
    private static volatile Parser<MyNewsConfigurationProto> PARSER;
    private boolean savedArticlesEnabled_;
    private boolean readingHistoryEnabled_;

    private MyNewsConfigurationProto() {
    }

    public boolean getSavedArticlesEnabled() {
        return this.savedArticlesEnabled_;
    }

    private void setSavedArticlesEnabled(boolean value) {
        this.savedArticlesEnabled_ = value;
    }

    public boolean getReadingHistoryEnabled() {
        return this.readingHistoryEnabled_;
    }

    private void setReadingHistoryEnabled(boolean value) {
        this.readingHistoryEnabled_ = value;
    }

    public static MyNewsConfigurationProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MyNewsConfigurationProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MyNewsConfigurationProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MyNewsConfigurationProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public boolean getSavedArticlesEnabled() {
            return this.instance.getSavedArticlesEnabled();
        }

        public Builder setSavedArticlesEnabled(boolean value) {
            copyOnWrite();
            this.instance.setSavedArticlesEnabled(value);
            return this;
        }

        public boolean getReadingHistoryEnabled() {
            return this.instance.getReadingHistoryEnabled();
        }

        public Builder setReadingHistoryEnabled(boolean value) {
            copyOnWrite();
            this.instance.setReadingHistoryEnabled(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MyNewsConfigurationProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"savedArticlesEnabled_", "readingHistoryEnabled_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MyNewsConfigurationProto> parser = PARSER;
                if (parser == null) {
                    synchronized (MyNewsConfigurationProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        MyNewsConfigurationProto defaultInstance = new MyNewsConfigurationProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MyNewsConfigurationProto.class, defaultInstance);
    }

    public static MyNewsConfigurationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MyNewsConfigurationProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
