/*
 * Key manager for Tink's KMS AEAD key type. It registers a factory for AEAD primitives, reports
 * its type URL and remote key material, parses serialized keys, and rejects keys whose version
 * fails validation. New keys come from KmsAeadKeyFactory.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KmsAeadKeyManager extends KeyTypeManagerBase {
    public KmsAeadKeyManager() {
        super(
                KmsAeadKeyProto.class,
                new PrimitiveFactory(AeadPrimitive.class));
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    @Override
    public final KeyFactoryBase newKeyFactory() {
        return new KmsAeadKeyFactory(this, KmsAeadKeyFormat.class);
    }

    @Override
    public final KeyMaterialKind getKeyMaterialType() {
        return KeyMaterialKind.REMOTE;
    }

    @Override
    public final ProtoLite newKey(LiteralByteBlock serializedKeyFormat)
            throws InvalidProtoException {
        // Parses with an empty extension registry; malformed bytes raise InvalidProtoException.
        return KmsAeadKeyProto.parseFrom(ExtensionRegistryProvider.empty(), serializedKeyFormat);
    }

    @Override
    public final void validateKey(ProtoLite key)
            throws GeneralSecurityException {
        Validation.validateVersion(((KmsAeadKeyProto) key).getVersion());
    }
}
