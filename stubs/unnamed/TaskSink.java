// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

public class TaskSink {
    public void dispatch(int flags, Object payload, TaskCache cache, TaskCallback callback) {
    }
}
