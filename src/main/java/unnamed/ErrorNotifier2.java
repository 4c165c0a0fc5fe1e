/*
 * Runnable that passes its stored exception to the error listener of the owner of the dispatcher's
 * target.
 */
package unnamed;

public final class ErrorNotifier2 implements Runnable {

    public final ExceptionDispatcher dispatcher;

    public final Exception exception;

    public ErrorNotifier2(ExceptionDispatcher dispatcher, Exception exception) {
        this.dispatcher = dispatcher;
        this.exception = exception;
    }

    @Override
    public final void run() {
        ExceptionDispatcher dispatcher = this.dispatcher;
        Object obj = dispatcher.target;
        int i = SdkVersionInfo.sdkInt;
        // The target must be an ErrorHost, or this cast throws ClassCastException before any
        // listener is called.
        ErrorHost host = (ErrorHost) obj;
        host.owner.errorListener.onError(this.exception);
    }
}
