package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Reports a playWhenReady change with its reason, e.g. 1 for a user request. */
public final class BooleanEvent implements ListenerSet.Event {
    public final boolean value;
    public final int reason;

    public BooleanEvent(boolean value, int reason) {
        this.value = value;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onPlayWhenReadyChanged(this.value, this.reason);
    }
}
