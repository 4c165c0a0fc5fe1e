/*
 * Carries one volume value that a ListenerSet hands to onVolumeChanged of each Player.Listener it
 * invokes.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Reports a new player volume. */
public final class VolumeEvent implements ListenerSet.Event {
    public final float volume;

    public VolumeEvent(float volume) {
        this.volume = volume;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onVolumeChanged(this.volume);
    }
}
