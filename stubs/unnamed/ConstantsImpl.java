// Stand-in for a Kotlin companion / static-init helper class (shrunk, owner unknown, not served under this name).
package unnamed;

public final class ConstantsImpl {
}
