package unnamed;

/**
 * Delivers a new surface size to the listener wrapped by a MainThreadPlayerListener. Code 2 is
 * the only one used.
 */
public final class SurfaceSizeTask implements Runnable {
    public final int width;
    public final int height;
    public final int code;
    public final MainThreadPlayerListener listener;

    public SurfaceSizeTask(int width, int height, int code, MainThreadPlayerListener listener) {
        this.width = width;
        this.height = height;
        this.code = code;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.listener.onSurfaceSizeChanged(this.width, this.height);
    }
}
