// Stand-in for Tink's KeyData proto message (shaded copy, not served under this name).
package unnamed;

public final class KeyDataProto {
    public static KeyDataBuilder newBuilder() {
        return null;
    }

    public static void setTypeUrl(KeyDataProto message, String typeUrl) {
    }

    public static void setValue(KeyDataProto message, ByteBlock value) {
    }

    public static void setKeyMaterialType(KeyDataProto message, KeyMaterialKind type) {
    }
}
