package unnamed;

/**
 * Subclasses report a stored failure. Null means there is none.
 */
public abstract class FastPathFailureHolder {
  /**
   * If this future has a failure then return it, otherwise return {@code null}.
   */
  public abstract Throwable tryInternalFastPathGetFailure();
}
