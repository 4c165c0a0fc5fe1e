package unnamed;

/**
 * Delivers an event made of a flag and an int to the listener wrapped by a
 * MainThreadPlayerListener. Mode 0 is the device volume (volume, muted), mode 1 playWhenReady
 * (playWhenReady, reason) and mode 2 the older player state callback (playWhenReady, state).
 */
public final class ListenerStateTask implements Runnable {
    public final MainThreadPlayerListener listener;
    public final boolean flag;
    public final int value;
    public final int mode;

    /** The device volume event: mode 0. */
    public ListenerStateTask(int value, MainThreadPlayerListener listener, boolean flag) {
        this(listener, flag, value, 0);
    }

    public ListenerStateTask(MainThreadPlayerListener listener, boolean flag, int value, int mode) {
        this.listener = listener;
        this.flag = flag;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.listener.listener.onDeviceVolumeChanged(this.value, this.flag);
                break;
            case 1:
                this.listener.listener.onPlayWhenReadyChanged(this.flag, this.value);
                break;
            default:
                this.listener.listener.onPlayerStateChanged(this.flag, this.value);
                break;
        }
    }
}
