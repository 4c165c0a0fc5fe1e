// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class AsyncValueHolder {
    public static AsyncValueHolder ATOMIC_HELPER;
    public volatile Object pendingValue;

    public static Object resolveValue(ListenableFuture future) {
        return null;
    }

    public static void complete(AsyncValueHolder future, boolean callInterruptTask) {
    }

    public boolean compareAndSet(AsyncValueHolder future, Object expect, Object update) {
        return false;
    }
}
