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
 * One consent the cookie wall asks (protobuf-lite message):
 * <pre>
 * message ConsentItemProto {
 *   string title = 1;
 *   string text = 2;
 *   string value = 3;
 *   bool is_optional = 4;
 * }
 * </pre>
 */
public final class ConsentItemProto extends GeneratedMessageLite<ConsentItemProto, ConsentItemProto.Builder> {
    public static final int TITLE_FIELD_NUMBER = 1;
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final int VALUE_FIELD_NUMBER = 3;
    public static final int IS_OPTIONAL_FIELD_NUMBER = 4;
    private static final ConsentItemProto DEFAULT_INSTANCE;
    private static volatile Parser<ConsentItemProto> PARSER;
    private String title_ = "";
    private String text_ = "";
    private String value_ = "";
    private boolean isOptional_;

    private ConsentItemProto() {
    }

    public String getTitle() {
        return this.title_;
    }

    private void setTitle(String value) {
        value.getClass();
        this.title_ = value;
    }

    public String getText() {
        return this.text_;
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

    public String getValue() {
        return this.value_;
    }

    private void setValue(String value) {
        value.getClass();
        this.value_ = value;
    }

    public boolean getIsOptional() {
        return this.isOptional_;
    }

    private void setIsOptional(boolean value) {
        this.isOptional_ = value;
    }

    public static ConsentItemProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConsentItemProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConsentItemProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ConsentItemProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getTitle() {
            return this.instance.getTitle();
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            this.instance.setTitle(value);
            return this;
        }

        public String getText() {
            return this.instance.getText();
        }

        public Builder setText(String value) {
            copyOnWrite();
            this.instance.setText(value);
            return this;
        }

        public String getValue() {
            return this.instance.getValue();
        }

        public Builder setValue(String value) {
            copyOnWrite();
            this.instance.setValue(value);
            return this;
        }

        public boolean getIsOptional() {
            return this.instance.getIsOptional();
        }

        public Builder setIsOptional(boolean value) {
            copyOnWrite();
            this.instance.setIsOptional(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConsentItemProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"title_", "text_", "value_", "isOptional_"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0007";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConsentItemProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ConsentItemProto.class) {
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
        ConsentItemProto defaultInstance = new ConsentItemProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConsentItemProto.class, defaultInstance);
    }

    public static ConsentItemProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ConsentItemProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
