// Stand-in for Tink's KeyTypeManager.KeyFactory (shaded copy, not served under this name).
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeyFactoryBase {
    public ProtoLite parseKeyFormat(LiteralByteBlock serialized) throws InvalidProtoException {
        return null;
    }

    public void validateKeyFormat(ProtoLite format) throws GeneralSecurityException {
    }

    public ProtoLite createKey(ProtoLite format) throws GeneralSecurityException {
        return null;
    }
}
