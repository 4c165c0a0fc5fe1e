/*
 * Empty marker implementation of ComponentMarker with no state or behavior.
 */
package unnamed;

public final class NoOpComponent implements ComponentMarker {
}
