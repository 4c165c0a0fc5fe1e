/*
 * Handler callback that routes each message to the static message handler of a concatenating media
 * source, choosing the class by the stored type.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;

public final class MediaSourceHandler implements Handler.Callback {
    public final int type;
    public final CompositeMediaSource source;

    public MediaSourceHandler(CompositeMediaSource source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int type = this.type;
        CompositeMediaSource compositeMediaSource = this.source;
        // Type 0 expects a ConcatenatingMediaSource and every other type a
        // ConcatenatingMediaSource2; a source of the other class throws ClassCastException.
        switch (type) {
            case 0:
                return ConcatenatingMediaSource.b((ConcatenatingMediaSource) compositeMediaSource, msg);
            default:
                return ConcatenatingMediaSource2.b(
                        (ConcatenatingMediaSource2) compositeMediaSource, msg);
        }
    }
}
