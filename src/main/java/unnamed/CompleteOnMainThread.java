package unnamed;

/**
 * Runs on the main thread when the yt-dlp set-up has finished: the bundled programs can be used.
 */
public final class CompleteOnMainThread implements Runnable {
    public final MainThreadListener listener;

    public CompleteOnMainThread(MainThreadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        YtdlpInitializer.available = true;
        this.listener.delegate.ready = true;
    }
}
