// Stand-in for a Kotlin stdlib / kotlinx.coroutines internal (shrunk, not served under this name).
package unnamed;

public class RangeDefaults {
    public long start;
    public long end;
}
