package unnamed;

/**
 * Delivers a new player volume to the listener wrapped by a MainThreadPlayerListener. Code 1 is
 * the only one used.
 */
public final class VolumeTask implements Runnable {
    public final MainThreadPlayerListener listener;
    public final float volume;
    public final int code;

    public VolumeTask(MainThreadPlayerListener listener, float volume, int code) {
        this.listener = listener;
        this.volume = volume;
        this.code = code;
    }

    @Override
    public final void run() {
        this.listener.listener.onVolumeChanged(this.volume);
    }
}
