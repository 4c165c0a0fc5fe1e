/*
 * Fallback hooks for CatchingFutureBase: the Function given as fallback is applied to the
 * throwable, and its result completes this future through set.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ListenableFuture;

public final class ErrorMapSubscriber extends CatchingFutureBase {
    public ErrorMapSubscriber(ListenableFuture future, Class exceptionType, Function fallback) {
        super(future, exceptionType, fallback);
    }

    @Override
    public final Object applyFallback(Object function, Throwable throwable) {
        return ((Function) function).apply(throwable);
    }

    @Override
    public final void setFallbackResult(Object obj) {
        set(obj);
    }
}
