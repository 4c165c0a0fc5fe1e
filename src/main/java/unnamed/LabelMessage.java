/*
 * Lite protocol message with two string fields, label and payload. Setting label sets bit 1 of
 * bitField0_, and setting payload sets bit 2. A default instance is registered with LiteMessage
 * when the class loads, and builders are created from it.
 */
package unnamed;

public final class LabelMessage extends LiteMessage {
    private static final LabelMessage DEFAULT_INSTANCE = new LabelMessage();
    private int bitField0_;
    private String label_ = "";
    private String payload_ = "";

    private LabelMessage() {
    }

    static {
        LiteMessage.registerDefaultInstance(LabelMessage.class, DEFAULT_INSTANCE);
    }

    public static LabelMessageBuilder newBuilder() {
        return (LabelMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Maps method codes after subtracting one. Code 1 gives the byte 1, 3 message info built on
     * the default instance, 4 a new empty message, 5 a new builder and 6 the default instance.
     * Code 2 and all other codes give null.
     */
    @Override
    public final Object dispatch(int i) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new LabelMessageBuilder(null);
                }
                return new LabelMessage();
            }
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }

    public static LabelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLabel(LabelMessage labelMessage, String str) {
        // getClass throws NullPointerException for a null str before the presence bit is set, so a
        // failed call leaves the message unchanged.
        str.getClass();
        labelMessage.bitField0_ |= 1;
        labelMessage.label_ = str;
    }

    public static void setPayload(LabelMessage labelMessage, String str) {
        // The same null check guards payload, whose presence bit is 2.
        str.getClass();
        labelMessage.bitField0_ |= 2;
        labelMessage.payload_ = str;
    }
}
