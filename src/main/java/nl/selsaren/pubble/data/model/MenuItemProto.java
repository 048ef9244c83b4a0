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
 * One menu item: its type and icon by their API names, its path, its place and its child items (protobuf-lite message):
 * <pre>
 * message MenuItemProto {
 *   string type = 1;
 *   string name = 2;
 *   string path = 3;
 *   string icon = 4;
 *   int32 sort_order = 5;
 *   repeated MenuItemProto menu_items = 6;
 * }
 * </pre>
 */
public final class MenuItemProto extends GeneratedMessageLite<MenuItemProto, MenuItemProto.Builder> {
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int PATH_FIELD_NUMBER = 3;
    public static final int ICON_FIELD_NUMBER = 4;
    public static final int SORT_ORDER_FIELD_NUMBER = 5;
    public static final int MENU_ITEMS_FIELD_NUMBER = 6;
    private static final MenuItemProto DEFAULT_INSTANCE;
    private static volatile Parser<MenuItemProto> PARSER;
    private String type_ = "";
    private String name_ = "";
    private String path_ = "";
    private String icon_ = "";
    private int sortOrder_;
    private Internal.ProtobufList<MenuItemProto> menuItems_ = GeneratedMessageLite.emptyProtobufList();

    private MenuItemProto() {
    }

    public String getType() {
        return this.type_;
    }

    private void setType(String value) {
        value.getClass();
        this.type_ = value;
    }

    public String getName() {
        return this.name_;
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    public String getPath() {
        return this.path_;
    }

    private void setPath(String value) {
        value.getClass();
        this.path_ = value;
    }

    public String getIcon() {
        return this.icon_;
    }

    private void setIcon(String value) {
        value.getClass();
        this.icon_ = value;
    }

    public int getSortOrder() {
        return this.sortOrder_;
    }

    private void setSortOrder(int value) {
        this.sortOrder_ = value;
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

    public static MenuItemProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MenuItemProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MenuItemProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MenuItemProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getType() {
            return this.instance.getType();
        }

        public Builder setType(String value) {
            copyOnWrite();
            this.instance.setType(value);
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

        public String getPath() {
            return this.instance.getPath();
        }

        public Builder setPath(String value) {
            copyOnWrite();
            this.instance.setPath(value);
            return this;
        }

        public String getIcon() {
            return this.instance.getIcon();
        }

        public Builder setIcon(String value) {
            copyOnWrite();
            this.instance.setIcon(value);
            return this;
        }

        public int getSortOrder() {
            return this.instance.getSortOrder();
        }

        public Builder setSortOrder(int value) {
            copyOnWrite();
            this.instance.setSortOrder(value);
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
                return new MenuItemProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"type_", "name_", "path_", "icon_", "sortOrder_", "menuItems_", MenuItemProto.class};
                String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MenuItemProto> parser = PARSER;
                if (parser == null) {
                    synchronized (MenuItemProto.class) {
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
        MenuItemProto defaultInstance = new MenuItemProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MenuItemProto.class, defaultInstance);
    }

    public static MenuItemProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MenuItemProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
