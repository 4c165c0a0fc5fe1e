/*
 * Adapts the platform back-animation callback to a BackCallback, wrapping each BackEvent in a
 * BackEventCompat. Start, progress and cancel are forwarded only while the dispatcher's
 * inProgressCallback is non-null. Invocation is forwarded every time.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final BackCallback callback;
    public final BackDispatcher dispatcher;

    public BackCallbackAdapter(BackDispatcher dispatcher, BackCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    public final void onBackCancelled() {
        if (this.dispatcher.inProgressCallback != null) {
            this.callback.handleBackCancelled();
        }
    }

    /**
     * Unlike the other three callbacks, this one skips the inProgressCallback check.
     */
    public final void onBackInvoked() {
        this.callback.handleBackInvoked();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.dispatcher.inProgressCallback != null) {
            this.callback.handleBackProgressed(new BackEventCompat(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.dispatcher.inProgressCallback != null) {
            this.callback.handleBackStarted(new BackEventCompat(backEvent));
        }
    }
}
