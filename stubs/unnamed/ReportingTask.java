// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

public class ReportingTask {
    public ReportingTask reporter;

    public void report(int code, long value, Exception exception) {
    }
}
