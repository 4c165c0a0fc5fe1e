// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class ListenerQueue {
    public void queueEvent(int p0, Object p1) {
    }

    public void flushEvents() {
    }
}
