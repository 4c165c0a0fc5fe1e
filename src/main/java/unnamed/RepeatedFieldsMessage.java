/*
 * Defines a lite protobuf-style message with four int fields and four list fields. One shared
 * default instance is registered in the static initializer. The private constructor starts every
 * list at a shared empty list. dynamicMethod answers the runtime by method code with the
 * initialization byte, schema info, a new message, a builder or the default instance.
 */
package unnamed;

public final class RepeatedFieldsMessage extends LiteMessageBase {
    private static final RepeatedFieldsMessage DEFAULT_INSTANCE = new RepeatedFieldsMessage();
    private int version_;
    private int count_;
    private int typeCode_;
    private int timeoutMs_;
    private PrimitiveList strings_;
    private PrimitiveList stringsCopy_;
    private ObjectList extras_;
    private ObjectList extrasCopy_;

    static {
        LiteMessageBase.registerDefaultInstance(RepeatedFieldsMessage.class, DEFAULT_INSTANCE);
    }

    private RepeatedFieldsMessage() {
        // Both string lists share one empty primitive list, and both extras lists share one empty
        // object list.
        PrimitiveList emptyPrimitives = PrimitiveArrayList.EMPTY;
        this.strings_ = emptyPrimitives;
        this.stringsCopy_ = emptyPrimitives;
        ObjectList emptyObjects = MutableObjectList.EMPTY;
        this.extras_ = emptyObjects;
        this.extrasCopy_ = emptyObjects;
    }

    public static RepeatedFieldsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase other) {
        // Codes shift down by one before the checks. Method 1 returns byte 1, 3 schema info, 4 a
        // new message, 5 a builder and 6 the default. Method 2 and any unknown code return null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            // Of the ten entries, positions 3 and 9 hold enum verifier instances and all the
            // others are strings.
            Object[] objects = new Object[10];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            int typeCount = TypeEnum.VALUE_COUNT;
            objects[3] = TypeEnumVerifier.INSTANCE;
            objects[4] = "";
            objects[5] = "";
            objects[6] = "";
            objects[7] = "";
            objects[8] = "";
            int kindCount = KindEnum.VALUE_COUNT;
            objects[9] = KindEnumVerifier.INSTANCE;
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (index != 3) {
            if (index == 4) {
                return new RepeatedFieldsMessageBuilder(null);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
        return new RepeatedFieldsMessage();
    }
}
