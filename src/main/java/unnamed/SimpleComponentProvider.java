/*
 * Provider creating a new SimpleComponent on every get call.
 */
package unnamed;

public final class SimpleComponentProvider implements SessionProviderContract {

    @Override
    public final Object get() {
        return new SimpleComponent();
    }
}
