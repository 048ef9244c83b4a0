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
 * One region: its name, the header value that selects it, and its website (empty when none) (protobuf-lite message):
 * <pre>
 * message RegionProto {
 *   string header = 1;
 *   string name = 2;
 *   string website_url = 3;
 * }
 * </pre>
 */
public final class RegionProto extends GeneratedMessageLite<RegionProto, RegionProto.Builder> {
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int WEBSITE_URL_FIELD_NUMBER = 3;
    private static final RegionProto DEFAULT_INSTANCE;
    private static volatile Parser<RegionProto> PARSER;
    private String header_ = "";
    private String name_ = "";
    private String websiteUrl_ = "";

    private RegionProto() {
    }

    public String getHeader() {
        return this.header_;
    }

    private void setHeader(String value) {
        value.getClass();
        this.header_ = value;
    }

    public String getName() {
        return this.name_;
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    public String getWebsiteUrl() {
        return this.websiteUrl_;
    }

    private void setWebsiteUrl(String value) {
        value.getClass();
        this.websiteUrl_ = value;
    }

    public static RegionProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegionProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegionProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RegionProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getHeader() {
            return this.instance.getHeader();
        }

        public Builder setHeader(String value) {
            copyOnWrite();
            this.instance.setHeader(value);
            return this;
        }

        public String getName() {
            return this.instance.getName();
        }

        public Builder setName(String value) {
            copyOnWrite();
            this.instance.setName(value);
            return this;
        }

        public String getWebsiteUrl() {
            return this.instance.getWebsiteUrl();
        }

        public Builder setWebsiteUrl(String value) {
            copyOnWrite();
            this.instance.setWebsiteUrl(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RegionProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"header_", "name_", "websiteUrl_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RegionProto> parser = PARSER;
                if (parser == null) {
                    synchronized (RegionProto.class) {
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
        RegionProto defaultInstance = new RegionProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RegionProto.class, defaultInstance);
    }

    public static RegionProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RegionProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
