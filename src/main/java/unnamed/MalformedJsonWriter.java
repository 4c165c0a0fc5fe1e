/*
 * Listener call that reports the fixed MalformedJson error code to the JsonErrorListener passed to
 * writeTo.
 */
package unnamed;

public final class MalformedJsonWriter implements ListenerCall {
    public final String errorCode;

    public MalformedJsonWriter(String msg) {
        this.errorCode = "MalformedJson";
    }

    @Override
    public final void writeTo(Object selfObj) {
        ((JsonErrorListener) selfObj).reportError(this.errorCode);
    }
}
