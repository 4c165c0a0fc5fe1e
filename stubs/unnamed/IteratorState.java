// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public enum IteratorState {
    NOT_READY,
    READY,
    DONE,
    FAILED
}
