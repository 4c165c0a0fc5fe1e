package unnamed;

/**
 * A billing task whose callback is told the result when it runs.
 */
public final class BillingTask {
    public final BillingCallback callback;

    public BillingTask(BillingCallback callback) {
        this.callback = callback;
    }
}
