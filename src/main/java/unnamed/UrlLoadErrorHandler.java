/*
 * On a load error, logs the URL with the error's text, then reports a null result to the callback;
 * the loader argument is not kept.
 */
package unnamed;

/**
 * Callback that handles load errors for URL fetches
 */
public final class UrlLoadErrorHandler implements ErrorListener {
    public final String url;
    public final UrlCallback callback;

    public UrlLoadErrorHandler(Loader loader, String url, UrlCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onError(LoadError error) {
        String errorMessage = error.toString();
        LogUtils.error("Failed to load URL: " + this.url + "\n" + errorMessage);
        this.callback.onResult(null);
    }
}
