// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class AbstractCatchingFuture {
    public AbstractCatchingFuture(ListenableFuture input, Class exceptionType, Object fallback) {
    }

    public abstract Object doTransform(Object function, Throwable cause) throws Exception;

    public abstract void setResult(Object result);

    public boolean setFuture(ListenableFuture future) {
        return false;
    }
}
