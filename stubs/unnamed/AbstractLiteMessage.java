// Stand-in for protobuf-lite's AbstractMessageLite (shaded copy, not served under this name).
package unnamed;

public abstract class AbstractLiteMessage {
    public static void addAll(Iterable values, MessageList list) {
    }
}
