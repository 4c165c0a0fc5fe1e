/*
 * Runnable whose run calls reload on the stored MediaLoader.
 */
package unnamed;

public final class ReloadTask implements Runnable {
    public final MediaLoader target;

    public ReloadTask(MediaLoader target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.reload();
    }
}
