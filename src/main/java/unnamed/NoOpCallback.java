/*
 * Ignores everything: the options are not kept, and completion and progress reports do nothing.
 */
package unnamed;

public final class NoOpCallback extends BaseCallback {
    public NoOpCallback(Options options) {
        // Intentionally empty
    }

    @Override
    public final void onComplete() {
        // Intentionally empty
    }

    @Override
    public final void onProgress(int progress) {
        // Intentionally empty
    }
}
