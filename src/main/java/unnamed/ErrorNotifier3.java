package unnamed;

public final class ErrorNotifier3 implements Runnable {
    /**
     * Runnable that, when run, passes the stored message to the item callback's onError on
     * whichever thread runs it.
     */
    public final android.support.v4.media.MediaBrowserCompat.ItemCallback callback;
    public final String message;

    public ErrorNotifier3(MediaItemAdapter mediaItemAdapter, android.support.v4.media.MediaBrowserCompat.ItemCallback dataEntry, String name) {
        this.callback = dataEntry;
        this.message = name;
    }

    @Override
    public final void run() {
        this.callback.onError(this.message);
    }
}
