// Stand-in for a generated lite enum (shaded copy, not served under this name).
package unnamed;

public final class KindEnum {
    public static final int VALUE_COUNT = 0;
}
