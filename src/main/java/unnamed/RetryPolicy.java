package unnamed;

/**
 * Holds retry settings. timeoutMs and currentRetry are mutable, while the limit and multiplier are
 * fixed at construction. currentRetry starts at 0.
 */
public final class RetryPolicy {

    public static final int DEFAULT_TIMEOUT_MS = 2500;


    public static final int DEFAULT_MAX_RETRIES = 1;


    public static final float DEFAULT_BACKOFF_MULT = 1f;

    /** The current timeout in milliseconds. */
    public int timeoutMs;

    /** The current retry count. */
    public int currentRetry;

    /** The maximum number of retries. */
    public final int maxRetries;

    /** The backoff multiplier for the policy. */
    public final float backoffMultiplier;

    /** Creates a default policy with a default timeout. */
    public RetryPolicy() {
        // Defaults are a 2500 ms timeout, at most 1 retry and a multiplier of 1.
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    /**
     * Constructor with custom timeout.
     *
     * @param initialTimeoutMs The initial timeout for the policy.
     * @param maxNumRetries The maximum number of retries.
     * @param backoffMultiplier Backoff multiplier for the policy.
     */
    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.timeoutMs = initialTimeoutMs;
        this.maxRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
