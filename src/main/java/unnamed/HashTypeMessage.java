/*
 * Holds a lite protobuf-style message with two int fields, a hash-type number and a hash length,
 * and maps the stored number to a HashAlgorithm constant. The static initializer creates one
 * default instance and registers it. newBuilder derives builders from that instance. dynamicMethod
 * hands out instances, builders and schema info by method code. The static setters write straight
 * into the fields of the message they are given.
 */
package unnamed;

public final class HashTypeMessage extends LiteMessage {
    private static final HashTypeMessage DEFAULT_INSTANCE;
    private int hashType_;
    private int hashLength;

    public final int getHashLength() {
        return hashLength;
    }

    public final HashAlgorithm getHash() {
        // Stored 0 maps to UNKNOWN_HASH and 1 to 5 map to the listed algorithms. Any other number,
        // say 9, reaches default, becomes null and is reported as UNRECOGNIZED.
        int value = hashType_;
        HashAlgorithm hash = HashAlgorithm.UNKNOWN_HASH;
        switch (value) {
            case 0:
                break;
            case 1:
                hash = HashAlgorithm.SHA1;
                break;
            case 2:
                hash = HashAlgorithm.SHA384;
                break;
            case 3:
                hash = HashAlgorithm.SHA256;
                break;
            case 4:
                hash = HashAlgorithm.SHA512;
                break;
            case 5:
                hash = HashAlgorithm.SHA224;
                break;
            default:
                hash = null;
                break;
        }
        return hash == null ? HashAlgorithm.UNRECOGNIZED : hash;
    }



    static {
        HashTypeMessage hashTypeMessage = new HashTypeMessage();
        DEFAULT_INSTANCE = hashTypeMessage;
        LiteMessage.registerDefaultInstance(HashTypeMessage.class, hashTypeMessage);
    }

    private HashTypeMessage() {
    }

    public static void setHashLength(HashTypeMessage message, int hashLength) {
        message.hashLength = hashLength;
    }

    public static HashTypeMessageBuilder newBuilder() {
        return (HashTypeMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HashTypeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HashTypeMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setHash(HashTypeMessage message, HashAlgorithm hash) {
        // UNRECOGNIZED carries no usable number, so it is rejected with IllegalArgumentException.
        // Any other constant stores its number field.
        if (hash == HashAlgorithm.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        message.hashType_ = hash.number;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage other) {
        // Code 1 returns byte 1, 3 schema info, 4 a fresh empty message, 5 a new builder and 6 the
        // shared default. Code 2 and unknown codes return null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return new HashTypeMessage();
            case 5:
                return new HashTypeMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
