// Stand-in for Tink's EngineWrapper (shaded copy, not served under this name).
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface KeyFactorySource {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
