// Stand-in for a Material internal (the handler a DeferredTask posts to; not served under this name).
package unnamed;

public class TaskHandler {
    public boolean post(Object task) {
        return false;
    }
}
