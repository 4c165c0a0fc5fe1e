// Stand-in for Tink's KeyTypeManager (shaded copy, not served under this name).
package unnamed;

import java.util.Map;

public abstract class KeyTypeManagerBase {
    public Map primitiveFactories;

    public String getKeyType() {
        return null;
    }

    public KeyFactoryBase newKeyFactory() {
        return null;
    }

    public KeyMaterialKind getKeyMaterialType() {
        return null;
    }
}
