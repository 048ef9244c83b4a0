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
 * The app configuration as the configuration DataStore keeps it, section by section (protobuf-lite message):
 * <pre>
 * message AppConfigurationProto {
 *   RegionsConfigurationProto regions_configuration = 1;
 *   MenuConfigurationProto menu_configuration = 2;
 *   ApiConfigurationProto api_configuration = 3;
 *   CookieWallConfigurationProto cookie_wall_configuration = 4;
 *   MyNewsConfigurationProto my_news_configuration = 5;
 * }
 * </pre>
 */
public final class AppConfigurationProto extends GeneratedMessageLite<AppConfigurationProto, AppConfigurationProto.Builder> {
    public static final int REGIONS_CONFIGURATION_FIELD_NUMBER = 1;
    public static final int MENU_CONFIGURATION_FIELD_NUMBER = 2;
    public static final int API_CONFIGURATION_FIELD_NUMBER = 3;
    public static final int COOKIE_WALL_CONFIGURATION_FIELD_NUMBER = 4;
    public static final int MY_NEWS_CONFIGURATION_FIELD_NUMBER = 5;
    private static final AppConfigurationProto DEFAULT_INSTANCE;
    private static volatile Parser<AppConfigurationProto> PARSER;
    private RegionsConfigurationProto regionsConfiguration_;
    private MenuConfigurationProto menuConfiguration_;
    private ApiConfigurationProto apiConfiguration_;
    private CookieWallConfigurationProto cookieWallConfiguration_;
    private MyNewsConfigurationProto myNewsConfiguration_;

    private AppConfigurationProto() {
    }

    public RegionsConfigurationProto getRegionsConfiguration() {
        RegionsConfigurationProto value = this.regionsConfiguration_;
        return value == null ? RegionsConfigurationProto.getDefaultInstance() : value;
    }

    private void setRegionsConfiguration(RegionsConfigurationProto value) {
        value.getClass();
        this.regionsConfiguration_ = value;
    }

    public MenuConfigurationProto getMenuConfiguration() {
        MenuConfigurationProto value = this.menuConfiguration_;
        return value == null ? MenuConfigurationProto.getDefaultInstance() : value;
    }

    private void setMenuConfiguration(MenuConfigurationProto value) {
        value.getClass();
        this.menuConfiguration_ = value;
    }

    public ApiConfigurationProto getApiConfiguration() {
        ApiConfigurationProto value = this.apiConfiguration_;
        return value == null ? ApiConfigurationProto.getDefaultInstance() : value;
    }

    private void setApiConfiguration(ApiConfigurationProto value) {
        value.getClass();
        this.apiConfiguration_ = value;
    }

    public CookieWallConfigurationProto getCookieWallConfiguration() {
        CookieWallConfigurationProto value = this.cookieWallConfiguration_;
        return value == null ? CookieWallConfigurationProto.getDefaultInstance() : value;
    }

    private void setCookieWallConfiguration(CookieWallConfigurationProto value) {
        value.getClass();
        this.cookieWallConfiguration_ = value;
    }

    public MyNewsConfigurationProto getMyNewsConfiguration() {
        MyNewsConfigurationProto value = this.myNewsConfiguration_;
        return value == null ? MyNewsConfigurationProto.getDefaultInstance() : value;
    }

    private void setMyNewsConfiguration(MyNewsConfigurationProto value) {
        value.getClass();
        this.myNewsConfiguration_ = value;
    }

    public static AppConfigurationProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppConfigurationProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppConfigurationProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AppConfigurationProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public RegionsConfigurationProto getRegionsConfiguration() {
            return this.instance.getRegionsConfiguration();
        }

        public Builder setRegionsConfiguration(RegionsConfigurationProto value) {
            copyOnWrite();
            this.instance.setRegionsConfiguration(value);
            return this;
        }

        public MenuConfigurationProto getMenuConfiguration() {
            return this.instance.getMenuConfiguration();
        }

        public Builder setMenuConfiguration(MenuConfigurationProto value) {
            copyOnWrite();
            this.instance.setMenuConfiguration(value);
            return this;
        }

        public ApiConfigurationProto getApiConfiguration() {
            return this.instance.getApiConfiguration();
        }

        public Builder setApiConfiguration(ApiConfigurationProto value) {
            copyOnWrite();
            this.instance.setApiConfiguration(value);
            return this;
        }

        public CookieWallConfigurationProto getCookieWallConfiguration() {
            return this.instance.getCookieWallConfiguration();
        }

        public Builder setCookieWallConfiguration(CookieWallConfigurationProto value) {
            copyOnWrite();
            this.instance.setCookieWallConfiguration(value);
            return this;
        }

        public MyNewsConfigurationProto getMyNewsConfiguration() {
            return this.instance.getMyNewsConfiguration();
        }

        public Builder setMyNewsConfiguration(MyNewsConfigurationProto value) {
            copyOnWrite();
            this.instance.setMyNewsConfiguration(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AppConfigurationProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"regionsConfiguration_", "menuConfiguration_", "apiConfiguration_", "cookieWallConfiguration_", "myNewsConfiguration_"};
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009\u0005\u0009";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AppConfigurationProto> parser = PARSER;
                if (parser == null) {
                    synchronized (AppConfigurationProto.class) {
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
        AppConfigurationProto defaultInstance = new AppConfigurationProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AppConfigurationProto.class, defaultInstance);
    }

    public static AppConfigurationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AppConfigurationProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
