package unnamed;

/**
 * Holds a clock and an adapter factory.
 */
public final class ClientFactory {

  public final AdClock clock;
  public final AdapterFactory factory;

  public ClientFactory(final AdClock clock,
                final AdapterFactory factory) {
    this.clock = clock;
    this.factory = factory;
  }

  /** Creates a {@link ClientFactory} object with the default clock and adapter factory. */
  public static ClientFactory createDefault() {
    // Each call creates a new clock and a new adapter factory.
    return new ClientFactory(new AdClock(), new DefaultAdapterFactory());
  }
}
