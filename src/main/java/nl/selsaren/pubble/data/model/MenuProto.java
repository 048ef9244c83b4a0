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
 * One menu and its items (protobuf-lite message):
 * <pre>
 * message MenuProto {
 *   string name = 1;
 *   repeated MenuItemProto menu_items = 2;
 * }
 * </pre>
 */
public final class MenuProto extends GeneratedMessageLite<MenuProto, MenuProto.Builder> {
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int MENU_ITEMS_FIELD_NUMBER = 2;
    private static final MenuProto DEFAULT_INSTANCE;
    private static volatile Parser<MenuProto> PARSER;
    private String name_ = "";
    private Internal.ProtobufList<MenuItemProto> menuItems_ = GeneratedMessageLite.emptyProtobufList();

    private MenuProto() {
    }

    public String getName() {
        return this.name_;
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    public List<MenuItemProto> getMenuItemsList() {
        return this.menuItems_;
    }

    private void ensureMenuItemsIsMutable() {
        Internal.ProtobufList<MenuItemProto> tmp = this.menuItems_;
        if (!tmp.isModifiable()) {
            this.menuItems_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addAllMenuItems(Iterable<? extends MenuItemProto> values) {
        ensureMenuItemsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.menuItems_);
    }

    public static MenuProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MenuProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MenuProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MenuProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getName() {
            return this.instance.getName();
        }

        public Builder setName(String value) {
            copyOnWrite();
            this.instance.setName(value);
            return this;
        }

        public List<MenuItemProto> getMenuItemsList() {
            return Collections.unmodifiableList(this.instance.getMenuItemsList());
        }

        public Builder addAllMenuItems(Iterable<? extends MenuItemProto> values) {
            copyOnWrite();
            this.instance.addAllMenuItems(values);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MenuProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"name_", "menuItems_", MenuItemProto.class};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MenuProto> parser = PARSER;
                if (parser == null) {
                    synchronized (MenuProto.class) {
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
        MenuProto defaultInstance = new MenuProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MenuProto.class, defaultInstance);
    }

    public static MenuProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MenuProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
