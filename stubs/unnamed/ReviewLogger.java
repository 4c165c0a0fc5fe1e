// Stand-in for a Play Core internal (shrunk copy; not served under this name).
package unnamed;

public class ReviewLogger {
    public ReviewLogger(String p0) {
    }

    public void debug(String p0, Object... p1) {
    }

    public void logError(Throwable p0, String p1, Object... p2) {
    }
}
