package unnamed;

import java.util.List;

/**
 * Applies the given items to the player and posts a follow-up task to its handler.
 */
public final class PlaybackNotifier implements Runnable {

    public final MediaLibrary player;
    public final List items;

    public PlaybackNotifier(final MediaLibrary player, final List items) {
      this.player = player;
      this.items = items;
    }

    @Override
    public final void run() {
      MediaLibrary player = this.player;
      List items = this.items;
      // Items are updated before they are notified. The follow-up task is posted, so it runs later
      // on the main handler's thread.
      player.writeArtworkFiles(null, items);
      player.writeSubtitleFiles(null, items);
      player.mainHandler.post(new TaskRunnable(this, 10));
    }
  }
