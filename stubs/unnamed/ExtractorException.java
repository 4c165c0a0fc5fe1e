// Stand-in for a Play Core internal (shrunk copy; not served under this name).
package unnamed;

public class ExtractorException extends Exception {
    public ExtractorException(String p0, int p1) {
    }
}
