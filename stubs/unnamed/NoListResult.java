// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

public final class NoListResult {
    public static final NoListResult INSTANCE = new NoListResult();
}
