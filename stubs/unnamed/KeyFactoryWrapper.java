// Stand-in for Tink's KeyTypeManager key factory holder (shaded copy, not served under this name).
package unnamed;

public class KeyFactoryWrapper {
    public KeyFactoryBase factory;

    public KeyFactoryWrapper(KeyFactoryBase factory) {
    }
}
