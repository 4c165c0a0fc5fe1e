/*
 * Implements SourceMarker by holding a single SourceHandle, set once at construction.
 */
package unnamed;

public final class SourceHolder implements SourceMarker {
    public final SourceHandle source;

    public SourceHolder(SourceHandle source) {
        this.source = source;
    }
}
