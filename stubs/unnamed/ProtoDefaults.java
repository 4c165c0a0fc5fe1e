// Stand-in for a generated lite message type (shaded copy, not served under this name).
package unnamed;

public final class ProtoDefaults {
    public static LiteMessage create() {
        return null;
    }
}
