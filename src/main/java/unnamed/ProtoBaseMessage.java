/*
 * Lite message type with three int fields and two repeated item lists. Its single shared default
 * instance is registered with LiteMessage when the class loads. newMethodToInvoke answers the
 * runtime by operation code, returning a new instance, a builder, the default instance or schema
 * info with a verifier and the repeated entry class.
 */
package unnamed;

public final class ProtoBaseMessage extends LiteMessage {
    private static final ProtoBaseMessage DEFAULT_INSTANCE = new ProtoBaseMessage();
    private int flags;
    private int version;
    private int status;
    private MessageList items = MutableObjectList.EMPTY;
    /**
     * Both lists start as the shared empty list.
     */
    private MessageList pendingItems = items;

    static {
        LiteMessage.registerDefaultInstance(ProtoBaseMessage.class, DEFAULT_INSTANCE);
    }

    private ProtoBaseMessage() {
    }

    public static ProtoBaseMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation: initialization flag, schema info, new instance, builder or default instance
    @Override
    public final Object newMethodToInvoke(int methodToInvoke, LiteMessage arg) {
        // Codes start at 1, so code 1 maps to case 0; unknown codes return null.
        switch (methodToInvoke - 1) {
            case 0:
                // Reports the message as always initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                int loaded = VerifierLoader.LOADED;
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        ValueVerifier.INSTANCE,
                        "",
                        RepeatedEntry.class,
                        "",
                        RepeatedEntry.class,
                        ""
                });
            case 3:
                return new ProtoBaseMessage();
            case 4:
                return new ProtoBaseMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
