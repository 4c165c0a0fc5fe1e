// Stand-in for the companion object of a Kotlin result class (shrunk, not served under this name).
package unnamed;

public final class OutcomeCompanion {
    public OutcomeCompanion(Object marker) {
    }
}
