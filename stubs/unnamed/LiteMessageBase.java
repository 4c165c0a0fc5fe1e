// Stand-in for protobuf-lite's GeneratedMessageLite (shaded copy, not served under this name).
package unnamed;

/**
 * Returns null where protobuf-lite returns parsed messages and mutable list copies.
 */
public abstract class LiteMessageBase {
    public static void registerDefaultInstance(Class type, LiteMessageBase defaultInstance) {
    }

    public static MessageList mutableCopy(MessageList list) {
        return null;
    }

    public static LiteMessageBase parseFrom(LiteMessageBase defaultInstance, MessageBytes bytes, ExtensionLookup registry) {
        return null;
    }

    public Object createBuilder() {
        return null;
    }

    public Object dynamicMethod(int method, LiteMessageBase argument) {
        return null;
    }
}
