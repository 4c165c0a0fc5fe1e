package unnamed;

/**
 * Delivers a long event, chosen by code, to the listener wrapped by a MainThreadPlayerListener:
 * 0 seek back increment, 1 seek forward increment, 2 maximum seek-to-previous position.
 */
public final class ListenerLongTask implements Runnable {
    public final MainThreadPlayerListener listener;
    public final long value;
    public final int code;

    public ListenerLongTask(MainThreadPlayerListener listener, long value, int code) {
        this.listener = listener;
        this.value = value;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                this.listener.listener.onSeekBackIncrementChanged(this.value);
                break;
            case 1:
                this.listener.listener.onSeekForwardIncrementChanged(this.value);
                break;
            default:
                this.listener.listener.onMaxSeekToPreviousPositionChanged(this.value);
                break;
        }
    }
}
