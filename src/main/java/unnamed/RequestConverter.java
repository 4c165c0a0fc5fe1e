package unnamed;

/**
 * Subclasses define how a SourceHolder becomes a RequestSpec.
 */
public abstract class RequestConverter {

  /** Returns a {@link RequestSpec}. */
  public abstract RequestSpec convert(SourceHolder sourceHolder);
}
