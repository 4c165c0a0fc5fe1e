package unnamed;

/**
 * A task without a value for a MainThreadPlayerListener. Mode 1 follows an automatic item
 * transition delivered directly: the static playlist index takes the player's current index, as
 * the posted path does when the event arrives. Mode 2 delivers onRenderedFirstFrame.
 */
public final class ListenerNotifyTask implements Runnable {
    public final MainThreadPlayerListener listener;
    public final int mode;

    public ListenerNotifyTask(MainThreadPlayerListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (this.mode == 1) {
            MediaLibrary.currentIndex = this.listener.player.getCurrentMediaItemIndex();
        } else {
            this.listener.listener.onRenderedFirstFrame();
        }
    }
}
