// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

public abstract class BaseCallback {
    public abstract void onComplete();

    public abstract void onProgress(int progress);
}
