package unnamed;

/**
 * Delivers a boolean event, chosen by code, to the listener wrapped by a MainThreadPlayerListener:
 * 0 shuffle mode, 1 is playing, 2 skip silence, 3 is loading, 4 loading (the older callback).
 */
public final class ListenerFlagTask implements Runnable {
    public final int code;
    public final MainThreadPlayerListener listener;
    public final boolean value;

    public ListenerFlagTask(int code, MainThreadPlayerListener listener, boolean value) {
        this.code = code;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                this.listener.listener.onShuffleModeEnabledChanged(this.value);
                break;
            case 1:
                this.listener.listener.onIsPlayingChanged(this.value);
                break;
            case 2:
                this.listener.listener.onSkipSilenceEnabledChanged(this.value);
                break;
            case 3:
                this.listener.listener.onIsLoadingChanged(this.value);
                break;
            default:
                this.listener.listener.onLoadingChanged(this.value);
                break;
        }
    }
}
