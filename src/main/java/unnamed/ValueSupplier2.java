package unnamed;

/**
 * Supplies a value.
 */
public interface ValueSupplier2 {
  /**
   * The return type is Object, so callers must cast the result.
   */
  Object get();
}
