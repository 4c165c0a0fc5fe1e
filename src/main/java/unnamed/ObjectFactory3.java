/*
 * Each get call returns a new SessionImpl; nothing is cached.
 */
package unnamed;

public final class ObjectFactory3 implements SessionProviderContract {

    public ObjectFactory3() {}

    @Override
    public final Object get() {
        return new SessionImpl();
    }
}
