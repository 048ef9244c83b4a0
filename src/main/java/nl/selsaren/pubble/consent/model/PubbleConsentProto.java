package nl.selsaren.pubble.consent.model;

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
 * The consent given in the app's own consent screen, as the consent DataStore stores it
 * (protobuf-lite message):
 * <pre>
 * message PubbleConsentProto {
 *   int32 version = 1;
 *   repeated string consent_values = 2;
 *   string consent_token = 3;
 * }
 * </pre>
 */
public final class PubbleConsentProto extends GeneratedMessageLite<PubbleConsentProto, PubbleConsentProto.Builder> implements PubbleConsentProtoOrBuilder {
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int CONSENT_VALUES_FIELD_NUMBER = 2;
    public static final int CONSENT_TOKEN_FIELD_NUMBER = 3;
    private static final PubbleConsentProto DEFAULT_INSTANCE;
    private static volatile Parser<PubbleConsentProto> PARSER;
    private int version_;
    private Internal.ProtobufList<String> consentValues_ = GeneratedMessageLite.emptyProtobufList();
    private String consentToken_ = "";

    private PubbleConsentProto() {
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    @Override
    public List<String> getConsentValuesList() {
        return this.consentValues_;
    }

    private void ensureConsentValuesIsMutable() {
        Internal.ProtobufList<String> tmp = this.consentValues_;
        if (!tmp.isModifiable()) {
            this.consentValues_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addAllConsentValues(Iterable<String> values) {
        ensureConsentValuesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.consentValues_);
    }

    @Override
    public String getConsentToken() {
        return this.consentToken_;
    }

    private void setConsentToken(String value) {
        value.getClass();
        this.consentToken_ = value;
    }

    public static PubbleConsentProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PubbleConsentProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PubbleConsentProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PubbleConsentProto, Builder> implements PubbleConsentProtoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getVersion() {
            return this.instance.getVersion();
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            this.instance.setVersion(value);
            return this;
        }

        @Override
        public List<String> getConsentValuesList() {
            return Collections.unmodifiableList(this.instance.getConsentValuesList());
        }

        public Builder addAllConsentValues(Iterable<String> values) {
            copyOnWrite();
            this.instance.addAllConsentValues(values);
            return this;
        }

        @Override
        public String getConsentToken() {
            return this.instance.getConsentToken();
        }

        public Builder setConsentToken(String value) {
            copyOnWrite();
            this.instance.setConsentToken(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PubbleConsentProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"version_", "consentValues_", "consentToken_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0004\u0002\u021a\u0003\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PubbleConsentProto> parser = PARSER;
                if (parser == null) {
                    synchronized (PubbleConsentProto.class) {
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
        PubbleConsentProto defaultInstance = new PubbleConsentProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PubbleConsentProto.class, defaultInstance);
    }

    public static PubbleConsentProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PubbleConsentProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
