// Stand-in for an exception type of a shrunk library internal, not served under this name.
package unnamed;

public class LoadFailedException extends Exception {
}
