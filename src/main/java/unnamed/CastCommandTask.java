/*
 * Maps a command number to one argument-free call on the shared cast player kept in MediaLibrary.
 * The call is skipped while castActive is false or no player exists.
 */
package unnamed;

import androidx.media3.cast.CastPlayer;

/**
 * Runs one argument-free command on the cast player, on the main thread. Nothing happens once
 * casting has ended.
 */
public final class CastCommandTask implements Runnable {
    /**
     * 0 to 9 each select a call below. Any other value, such as 10 or -1, seeks to the previous
     * item.
     */
    public final int command;

    public CastCommandTask(int command) {
        this.command = command;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        // Both static fields are checked on each run, so a task queued before casting ended does
        // nothing.
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        switch (this.command) {
            case 0:
                player.play();
                break;
            case 1:
                player.stop();
                break;
            case 2:
                player.clearVideoSurface();
                break;
            case 3:
                player.clearMediaItems();
                break;
            case 4:
                player.seekForward();
                break;
            case 5:
                player.seekBack();
                break;
            case 6:
                player.pause();
                break;
            case 7:
                player.seekToNextMediaItem();
                break;
            case 8:
                player.seekToDefaultPosition();
                break;
            case 9:
                player.prepare();
                break;
            default:
                player.seekToPreviousMediaItem();
                break;
        }
    }
}
