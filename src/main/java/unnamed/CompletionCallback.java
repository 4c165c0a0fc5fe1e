package unnamed;

/**
 * Told once when a background job ends, either normally or with an error.
 */
public abstract class CompletionCallback {

    public abstract void onComplete();

    public abstract void onError(Throwable error);
}
