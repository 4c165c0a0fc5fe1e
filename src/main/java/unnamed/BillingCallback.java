package unnamed;

/**
 * Told whether a billing task succeeded.
 */
public interface BillingCallback {
    void onResult(boolean success);
}
