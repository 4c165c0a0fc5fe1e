/*
 * Fixed set of named digest algorithm constants; the private constructor means only these five
 * instances exist.
 */
package unnamed;

public final class DigestAlgorithm {
    public static final DigestAlgorithm SHA1 = new DigestAlgorithm("SHA1");
    public static final DigestAlgorithm SHA224 = new DigestAlgorithm("SHA224");
    public static final DigestAlgorithm SHA256 = new DigestAlgorithm("SHA256");
    public static final DigestAlgorithm SHA384 = new DigestAlgorithm("SHA384");
    public static final DigestAlgorithm SHA512 = new DigestAlgorithm("SHA512");
    /**
     * Name exactly as passed to the constructor; toString returns it unchanged.
     */
    public final String name;

    private DigestAlgorithm(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
