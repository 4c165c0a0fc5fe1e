// Stand-in for a generated lite enum's class-loading constant (shaded copy, not served under this name).
package unnamed;

public final class VerifierLoader {
    public static final int LOADED = 0;
}
