package unnamed;

/**
 * Posted to the main thread by LyricsBroadcastTask once lyrics for the current item are known:
 * mode 0 for embedded lyrics, mode 1 for a subtitle file. While casting, the receiver's text track
 * is switched on again (when the preference allows it, see MediaLibrary.applyCastRepeat), which
 * must happen on the main thread; otherwise nothing happens.
 */
public final class LyricsUiUpdate implements Runnable {
    public final LyricsBroadcastTask task;
    public final int mode;

    public LyricsUiUpdate(LyricsBroadcastTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public final void run() {
        this.task.owner.listener.player.applyCastRepeat();
    }
}
