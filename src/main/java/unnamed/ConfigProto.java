/*
 * Protobuf-lite message class with a shared default instance that is registered with
 * LiteMessageBase when the class loads; the runtime creates instances, builders and schema data
 * through dynamicMethod.
 */
package unnamed;

public final class ConfigProto extends LiteMessageBase {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    private int bitField0_;
    private NestedConfig subMessage_;
    private int subMessageCount_;
    private ExtraConfig extraField_;
    private MessageList items_;

    private ConfigProto() {
        // The repeated field starts as the shared empty list instead of a new list.
        items_ = MutableObjectList.EMPTY;
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase info) {
        // Operation codes shift down by one: 1 returns byte 1, 3 the schema data, 4 a new empty
        // message, 5 a builder and 6 the default instance; 2 and any other code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = {"", "", "", ConfigItem.class, "", ItemVerifier.INSTANCE, ""};
                ConfigProto defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageData(defaultInstance,
                        "",
                        os);
            case 3:
                return new ConfigProto();
            case 4:
                return new ConfigProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        LiteMessageBase.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }
}
