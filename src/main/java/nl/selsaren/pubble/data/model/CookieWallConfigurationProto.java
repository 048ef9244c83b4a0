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
 * The cookie wall: whether it is shown, its texts and version, and the consents it asks (protobuf-lite message):
 * <pre>
 * message CookieWallConfigurationProto {
 *   bool is_enabled = 1;
 *   string title = 2;
 *   string text = 3;
 *   string version = 4;
 *   repeated ConsentItemProto consents = 5;
 * }
 * </pre>
 */
public final class CookieWallConfigurationProto extends GeneratedMessageLite<CookieWallConfigurationProto, CookieWallConfigurationProto.Builder> {
    public static final int IS_ENABLED_FIELD_NUMBER = 1;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int TEXT_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 4;
    public static final int CONSENTS_FIELD_NUMBER = 5;
    private static final CookieWallConfigurationProto DEFAULT_INSTANCE;
    private static volatile Parser<CookieWallConfigurationProto> PARSER;
    private boolean isEnabled_;
    private String title_ = "";
    private String text_ = "";
    private String version_ = "";
    private Internal.ProtobufList<ConsentItemProto> consents_ = GeneratedMessageLite.emptyProtobufList();

    private CookieWallConfigurationProto() {
    }

    public boolean getIsEnabled() {
        return this.isEnabled_;
    }

    private void setIsEnabled(boolean value) {
        this.isEnabled_ = value;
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

    public String getVersion() {
        return this.version_;
    }

    private void setVersion(String value) {
        value.getClass();
        this.version_ = value;
    }

    public List<ConsentItemProto> getConsentsList() {
        return this.consents_;
    }

    private void ensureConsentsIsMutable() {
        Internal.ProtobufList<ConsentItemProto> tmp = this.consents_;
        if (!tmp.isModifiable()) {
            this.consents_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addAllConsents(Iterable<? extends ConsentItemProto> values) {
        ensureConsentsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.consents_);
    }

    public static CookieWallConfigurationProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CookieWallConfigurationProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CookieWallConfigurationProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CookieWallConfigurationProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public boolean getIsEnabled() {
            return this.instance.getIsEnabled();
        }

        public Builder setIsEnabled(boolean value) {
            copyOnWrite();
            this.instance.setIsEnabled(value);
            return this;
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

        public String getVersion() {
            return this.instance.getVersion();
        }

        public Builder setVersion(String value) {
            copyOnWrite();
            this.instance.setVersion(value);
            return this;
        }

        public List<ConsentItemProto> getConsentsList() {
            return Collections.unmodifiableList(this.instance.getConsentsList());
        }

        public Builder addAllConsents(Iterable<? extends ConsentItemProto> values) {
            copyOnWrite();
            this.instance.addAllConsents(values);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CookieWallConfigurationProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"isEnabled_", "title_", "text_", "version_", "consents_", ConsentItemProto.class};
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0007\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CookieWallConfigurationProto> parser = PARSER;
                if (parser == null) {
                    synchronized (CookieWallConfigurationProto.class) {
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
        CookieWallConfigurationProto defaultInstance = new CookieWallConfigurationProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CookieWallConfigurationProto.class, defaultInstance);
    }

    public static CookieWallConfigurationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CookieWallConfigurationProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
