// Stand-in for a generated lite message type (shaded copy, not served under this name).
package unnamed;

public final class Message2 {
    public static LiteMessage getDefaultInstance() {
        return null;
    }
}
