// Stand-in for Tink's EngineFactory (shaded copy, not served under this name).
package unnamed;

import java.security.GeneralSecurityException;

public class CryptoEngineFactory {
    public static final CryptoEngineFactory MAC = null;
    public CryptoEngineFactory engine;

    public Object getInstance(String algorithm) throws GeneralSecurityException {
        return null;
    }
}
