// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public abstract class AbstractTask {
    public abstract Object call() throws TaskException;

    public String pendingToString() {
        return null;
    }

    public void setException(Throwable exception) {
    }

    public void set(Object result) {
    }

    public boolean isDone() {
        return false;
    }
}
