// Stand-in for media3-cast's CastPlayer (not served): a Player for a Cast session. No casting yet: it has no commands and stays idle.
package androidx.media3.cast;

import android.os.Looper;

import androidx.media3.common.SimpleBasePlayer;

import com.google.android.gms.cast.framework.CastContext;

public final class CastPlayer extends SimpleBasePlayer {
    public final CastContext castContext;
    public final MediaItemConverter mediaItemConverter;

    public CastPlayer(CastContext castContext, MediaItemConverter mediaItemConverter) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        this.mediaItemConverter = mediaItemConverter;
    }

    @Override
    protected State getState() {
        return new State.Builder().build();
    }
}
