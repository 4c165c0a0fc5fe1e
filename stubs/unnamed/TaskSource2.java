// Stand-in for a Play Core internal (shrunk copy; not served under this name).
package unnamed;

public class TaskSource2 {
    public final Object lock = new Object();
    public boolean complete;
    public Exception exception;
    public Object result;
    public Listeners listeners;

    public static class Listeners {
        public void flush(TaskSource2 p0) {
        }
    }
}
