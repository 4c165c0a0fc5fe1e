// Stand-in for a generated lite enum (shaded copy, not served under this name).
package unnamed;

public final class ConfigTypes {
    public static final int FIRST_VALUE = 0;
}
