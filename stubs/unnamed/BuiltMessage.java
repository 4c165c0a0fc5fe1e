// Stand-in for a generated lite message type (shaded copy, not served under this name).
package unnamed;

public final class BuiltMessage {
    public static MessageBase getDefaultInstance() {
        return null;
    }
}
