// Stand-in for a generated lite message type (shaded copy, not served under this name).
package unnamed;

public final class ProtoRequestDefaults {
    public static LiteMessage create() {
        return null;
    }
}
