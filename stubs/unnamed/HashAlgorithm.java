// Stand-in for Tink's HashType proto enum (shaded copy, not served under this name).
package unnamed;

public enum HashAlgorithm {
    UNKNOWN_HASH, SHA1, SHA384, SHA256, SHA512, SHA224, UNRECOGNIZED;

    public int number;
}
