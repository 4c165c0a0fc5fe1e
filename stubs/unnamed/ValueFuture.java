// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public class ValueFuture {
    public boolean setException(Throwable exception) {
        return false;
    }

    public boolean set(Object value) {
        return false;
    }

    public boolean isDone() {
        return false;
    }
}
