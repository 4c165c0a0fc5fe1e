/*
 * Creates serialized key data for a key manager. newKeyData parses a key format, validates it,
 * generates a key with the manager's factory, and packs the type URL, key bytes and material kind
 * into a KeyDataProto. The constructor accepts only primitive classes that the manager has a
 * factory for, or Void.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveKeyFactory {

    public final Class primitiveClass;
    public final KeyTypeManagerBase keyManager;

    public PrimitiveKeyFactory(KeyTypeManagerBase internalKeyManager, Class<Object> primitiveClass) {
        // Void passes even without a registered factory; any other unsupported class fails at
        // construction rather than later.
        if (!internalKeyManager.primitiveFactories.keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(
                    String.format(
                            "Given internalKeyMananger %s does not support primitive class %s",
                            internalKeyManager.toString(), primitiveClass.getName()));
        }
        this.keyManager = internalKeyManager;
        this.primitiveClass = primitiveClass;
    }

    public final KeyDataProto newKeyData(LiteralByteBlock serialized)
            throws GeneralSecurityException {
        KeyTypeManagerBase internalKeyManager = this.keyManager;
        try {
            KeyFactoryBase internalKeyFactory =
                    new KeyFactoryWrapper(internalKeyManager.newKeyFactory()).factory;
            ProtoLite format = internalKeyFactory.parseKeyFormat(serialized);
            // Validation runs before createKey, so a rejected format stops before any key is
            // generated.
            internalKeyFactory.validateKeyFormat(format);
            ProtoLite key = internalKeyFactory.createKey(format);

            KeyDataBuilder protoBuilder = KeyDataProto.newBuilder();
            String keyType = internalKeyManager.getKeyType();
            // Each setter is preceded by copyOnWrite so that the builder's instance is ready to be
            // modified.
            protoBuilder.copyOnWrite();
            KeyDataProto.setTypeUrl(
                    (KeyDataProto)
                            protoBuilder.instance,
                    keyType);
            ByteBlock value = ((AbstractProtoLite) key).toBytes();
            protoBuilder.copyOnWrite();
            KeyDataProto.setValue(
                    (KeyDataProto)
                            protoBuilder.instance,
                    value);
            KeyMaterialKind materialType = internalKeyManager.getKeyMaterialType();
            protoBuilder.copyOnWrite();
            KeyDataProto.setKeyMaterialType(
                    (KeyDataProto)
                            protoBuilder.instance,
                    materialType);
            return (KeyDataProto) protoBuilder.build();
        } catch (InvalidProtoException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }
}
