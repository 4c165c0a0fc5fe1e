// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

public final class EmptyListResult {
    public static final EmptyListResult INSTANCE = new EmptyListResult();
}
