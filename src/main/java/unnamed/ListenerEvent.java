package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A listener callback chosen by code, for the MediaPlayer path. Codes 9 and 11 report that
 * playback started, 10, 12 and 15 that it stopped, 13 that loading began and 14 that it ended.
 */
public final class ListenerEvent implements ListenerSet.Event {
    public final int code;

    public ListenerEvent(int code) {
        this.code = code;
    }

    @Override
    public final void invoke(Object listener) {
        Player.Listener playerListener = (Player.Listener) listener;
        switch (this.code) {
            case 9:
            case 11:
                playerListener.onIsPlayingChanged(true);
                break;
            case 13:
                playerListener.onIsLoadingChanged(true);
                break;
            case 14:
                playerListener.onIsLoadingChanged(false);
                break;
            default:
                playerListener.onIsPlayingChanged(false);
                break;
        }
    }
}
