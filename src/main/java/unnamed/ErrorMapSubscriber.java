package unnamed;

public final class ErrorMapSubscriber extends CatchingFutureBase {
    public ErrorMapSubscriber(BrowserFuture future, Class exceptionType, FallbackFunction fallback) {
        super(future, exceptionType, fallback);
    }

    /**
     * Maps the caught throwable to a value, and that value completes this future.
     */
    @Override
    public final Object applyFallback(Object function, Throwable throwable) {
        return ((FallbackFunction) function).apply(throwable);
    }

    @Override
    public final void setFallbackResult(Object obj) {
        set(obj);
    }
}
