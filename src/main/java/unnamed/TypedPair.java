package unnamed;

/** Holds a connection outcome together with a code. */
public final class TypedPair {
  public final ConnectionOutcome status;
  public final int code;

  public TypedPair(ConnectionOutcome status, int code) {
    // Rejects a null status before anything is assigned. code is stored as given.
    Checks.checkNotNull(status);
    this.status = status;
    this.code = code;
  }
}
