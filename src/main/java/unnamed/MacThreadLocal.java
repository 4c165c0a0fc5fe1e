/*
 * Gives each thread its own javax.crypto.Mac. It is created lazily on that thread's first get(),
 * using the algorithm name and key from the shared MacConfig.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal {
    public final MacConfig parameters;

    public MacThreadLocal(MacConfig params) {
        this.parameters = params;
    }

    @Override
    public final Object initialValue() {
        MacConfig config = parameters;
        try {
            CryptoEngineFactory factory = CryptoEngineFactory.MAC;
            String algorithm = config.algorithm;
            // The engine is looked up through the MAC factory and then initialized with the key
            // before it is handed out.
            Mac mac = (Mac) factory.engine.getInstance(algorithm);
            mac.init(config.key);
            return mac;
        } catch (GeneralSecurityException e) {
            // Lookup or key failures are rethrown unchecked, so get() declares no checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
