/*
 * Immutable holder of a count, an enabled flag and a limit, each set once in the constructor.
 */
package unnamed;

public final class FrameHeader {

    public final int count;
    public final boolean enabled;
    public final int limit;

    public FrameHeader(int count, boolean enabled, int limit) {
        this.count = count;
        this.enabled = enabled;
        this.limit = limit;
    }
}
