/*
 * Lite message holding five int fields. Each static setter also sets that field's presence bit in
 * bitField: type 1, widthPx 2, heightPx 4, densityDpi 8, orientation 16. A default instance,
 * created and registered when the class loads, backs newBuilder and getDefaultInstance.
 * dynamicMethod answers the base class's numbered requests.
 */
package unnamed;

public final class ConfigMessage extends ProtoLiteMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private int heightPx;
    private int densityDpi;
    private int orientation;
    private int widthPx;
    private int type;

    private ConfigMessage() {
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setWidthPx(ConfigMessage configMessage, int i) {
        configMessage.bitField |= 2;
        configMessage.widthPx = i;
    }

    public static void setHeightPx(ConfigMessage configMessage, int i) {
        configMessage.bitField |= 4;
        configMessage.heightPx = i;
    }

    public static void setDensityDpi(ConfigMessage configMessage, int i) {
        configMessage.bitField |= 8;
        configMessage.densityDpi = i;
    }

    public static void setOrientation(ConfigMessage configMessage, int i) {
        configMessage.bitField |= 16;
        configMessage.orientation = i;
    }

    /**
     * The field stores the argument minus one, so setType(3) keeps 2; callers pass the one-based
     * value.
     */
    public static void setType(ConfigMessage configMessage, int i) {
        configMessage.type = i - 1;
        configMessage.bitField |= 1;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoLiteMessage message) {
        // Request codes are one-based: 1 returns the byte 1, 3 the schema info, 4 a new message, 5
        // a new builder, 6 the default instance; any other code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[7];
                objArr[0] = "";
                objArr[1] = "";
                int firstValue = ConfigTypes.FIRST_VALUE;
                objArr[2] = ConfigTypeVerifier.INSTANCE;
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                objArr[6] = "";
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The default instance must exist before newBuilder or getDefaultInstance can be called,
        // since both go through it.
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        ProtoLiteMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }
}
