/*
 * Stores a Handler and a MediaSourceEventListener in final fields assigned once by the
 * constructor; it has no behavior of its own.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.exoplayer.source.MediaSourceEventListener;

/** Handler and listener pair. */
public final class EventDispatcherHolder {

    public final Handler handler;
    public final MediaSourceEventListener listener;

    public EventDispatcherHolder(Handler handler, MediaSourceEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
