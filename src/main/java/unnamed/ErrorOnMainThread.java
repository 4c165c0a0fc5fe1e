package unnamed;

import com.abc.reproductor.Global;

/**
 * Runs on the main thread when the yt-dlp set-up has failed, and shows the error to the user.
 */
public final class ErrorOnMainThread implements Runnable {
    public final MainThreadListener listener;
    public final Throwable error;

    public ErrorOnMainThread(MainThreadListener listener, Throwable error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        Global.showMessage(this.listener.delegate.context, null, "YTDLP[init]: " + this.error.toString());
    }
}
