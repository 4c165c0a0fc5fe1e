// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public class FutureState {
    public static FutureState atomicHelper;

    public void setThread(WaiterNode waiter, Thread thread) {
    }
}
