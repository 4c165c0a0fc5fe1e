/*
 * Session provider whose create returns a new ProvidedSession on each call.
 */
package unnamed;

public final class ObjectFactory2 implements SessionProviderContract {
  @Override
  public final Object create() {
    return new ProvidedSession();
  }
}
