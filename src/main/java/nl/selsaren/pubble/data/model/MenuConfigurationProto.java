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
 * The app's menus (protobuf-lite message):
 * <pre>
 * message MenuConfigurationProto {
 *   repeated MenuProto menus = 1;
 * }
 * </pre>
 */
public final class MenuConfigurationProto extends GeneratedMessageLite<MenuConfigurationProto, MenuConfigurationProto.Builder> {
    public static final int MENUS_FIELD_NUMBER = 1;
    private static final MenuConfigurationProto DEFAULT_INSTANCE;
    private static volatile Parser<MenuConfigurationProto> PARSER;
    private Internal.ProtobufList<MenuProto> menus_ = GeneratedMessageLite.emptyProtobufList();

    private MenuConfigurationProto() {
    }

    public List<MenuProto> getMenusList() {
        return this.menus_;
    }

    private void ensureMenusIsMutable() {
        Internal.ProtobufList<MenuProto> tmp = this.menus_;
        if (!tmp.isModifiable()) {
            this.menus_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addAllMenus(Iterable<? extends MenuProto> values) {
        ensureMenusIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.menus_);
    }

    public static MenuConfigurationProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MenuConfigurationProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MenuConfigurationProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MenuConfigurationProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public List<MenuProto> getMenusList() {
            return Collections.unmodifiableList(this.instance.getMenusList());
        }

        public Builder addAllMenus(Iterable<? extends MenuProto> values) {
            copyOnWrite();
            this.instance.addAllMenus(values);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MenuConfigurationProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"menus_", MenuProto.class};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MenuConfigurationProto> parser = PARSER;
                if (parser == null) {
                    synchronized (MenuConfigurationProto.class) {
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
        MenuConfigurationProto defaultInstance = new MenuConfigurationProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MenuConfigurationProto.class, defaultInstance);
    }

    public static MenuConfigurationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MenuConfigurationProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
