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
 * The regions the app offers (protobuf-lite message):
 * <pre>
 * message RegionsConfigurationProto {
 *   repeated RegionProto regions = 1;
 * }
 * </pre>
 */
public final class RegionsConfigurationProto extends GeneratedMessageLite<RegionsConfigurationProto, RegionsConfigurationProto.Builder> {
    public static final int REGIONS_FIELD_NUMBER = 1;
    private static final RegionsConfigurationProto DEFAULT_INSTANCE;
    private static volatile Parser<RegionsConfigurationProto> PARSER;
    private Internal.ProtobufList<RegionProto> regions_ = GeneratedMessageLite.emptyProtobufList();

    private RegionsConfigurationProto() {
    }

    public List<RegionProto> getRegionsList() {
        return this.regions_;
    }

    private void ensureRegionsIsMutable() {
        Internal.ProtobufList<RegionProto> tmp = this.regions_;
        if (!tmp.isModifiable()) {
            this.regions_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addAllRegions(Iterable<? extends RegionProto> values) {
        ensureRegionsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.regions_);
    }

    public static RegionsConfigurationProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegionsConfigurationProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegionsConfigurationProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RegionsConfigurationProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public List<RegionProto> getRegionsList() {
            return Collections.unmodifiableList(this.instance.getRegionsList());
        }

        public Builder addAllRegions(Iterable<? extends RegionProto> values) {
            copyOnWrite();
            this.instance.addAllRegions(values);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RegionsConfigurationProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"regions_", RegionProto.class};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RegionsConfigurationProto> parser = PARSER;
                if (parser == null) {
                    synchronized (RegionsConfigurationProto.class) {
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
        RegionsConfigurationProto defaultInstance = new RegionsConfigurationProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RegionsConfigurationProto.class, defaultInstance);
    }

    public static RegionsConfigurationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RegionsConfigurationProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
