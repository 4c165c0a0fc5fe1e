package unnamed;

import androidx.media3.common.Player;

/**
 * Delivers a position discontinuity, with both positions and the reason, to the listener wrapped
 * by a MainThreadPlayerListener.
 */
public final class PositionDiscontinuityTask implements Runnable {
    public final MainThreadPlayerListener listener;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;
    public final int reason;

    public PositionDiscontinuityTask(MainThreadPlayerListener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.listener = listener;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
        this.reason = reason;
    }

    @Override
    public final void run() {
        this.listener.listener.onPositionDiscontinuity(this.oldPosition, this.newPosition, this.reason);
    }
}
