package unnamed;

import androidx.media3.common.Player;

/**
 * Delivers onEvents with the player and events as they were received to the listener wrapped by
 * a MainThreadPlayerListener. Code 12 is the only one used.
 */
public final class PlayerEventsTask implements Runnable {
    public final MainThreadPlayerListener listener;
    public final Player player;
    public final Player.Events events;
    public final int code;

    public PlayerEventsTask(MainThreadPlayerListener listener, Player player, Player.Events events, int code) {
        this.listener = listener;
        this.player = player;
        this.events = events;
        this.code = code;
    }

    @Override
    public final void run() {
        this.listener.listener.onEvents(this.player, this.events);
    }
}
