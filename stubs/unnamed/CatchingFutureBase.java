// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class CatchingFutureBase {
    public CatchingFutureBase(ListenableFuture input, Class exceptionType, Object fallback) {
    }

    public abstract Object applyFallback(Object function, Throwable throwable);

    public abstract void setFallbackResult(Object result);

    public boolean set(Object value) {
        return false;
    }
}
