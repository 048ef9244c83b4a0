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
 * Where articles are rendered, and the website (empty when none) (protobuf-lite message):
 * <pre>
 * message ApiConfigurationProto {
 *   string article_render_base_url = 1;
 *   string website_url = 2;
 * }
 * </pre>
 */
public final class ApiConfigurationProto extends GeneratedMessageLite<ApiConfigurationProto, ApiConfigurationProto.Builder> {
    public static final int ARTICLE_RENDER_BASE_URL_FIELD_NUMBER = 1;
    public static final int WEBSITE_URL_FIELD_NUMBER = 2;
    private static final ApiConfigurationProto DEFAULT_INSTANCE;
    private static volatile Parser<ApiConfigurationProto> PARSER;
    private String articleRenderBaseUrl_ = "";
    private String websiteUrl_ = "";

    private ApiConfigurationProto() {
    }

    public String getArticleRenderBaseUrl() {
        return this.articleRenderBaseUrl_;
    }

    private void setArticleRenderBaseUrl(String value) {
        value.getClass();
        this.articleRenderBaseUrl_ = value;
    }

    public String getWebsiteUrl() {
        return this.websiteUrl_;
    }

    private void setWebsiteUrl(String value) {
        value.getClass();
        this.websiteUrl_ = value;
    }

    public static ApiConfigurationProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ApiConfigurationProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApiConfigurationProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ApiConfigurationProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getArticleRenderBaseUrl() {
            return this.instance.getArticleRenderBaseUrl();
        }

        public Builder setArticleRenderBaseUrl(String value) {
            copyOnWrite();
            this.instance.setArticleRenderBaseUrl(value);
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
                return new ApiConfigurationProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"articleRenderBaseUrl_", "websiteUrl_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ApiConfigurationProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ApiConfigurationProto.class) {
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
        ApiConfigurationProto defaultInstance = new ApiConfigurationProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ApiConfigurationProto.class, defaultInstance);
    }

    public static ApiConfigurationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ApiConfigurationProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
