/*
 * Immutable pair of an int index and a long offset, both fixed at construction.
 */
package unnamed;

public final class PositionSnapshot {
    public final int index;
    public final long offset;

    public PositionSnapshot(int index, long offset, SnapshotMarker marker) {
        this.index = index;
        this.offset = offset;
    }
}
