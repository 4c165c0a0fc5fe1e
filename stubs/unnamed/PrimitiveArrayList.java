// Stand-in for protobuf-lite's IntArrayList (shaded copy, not served under this name).
package unnamed;

public class PrimitiveArrayList {
    public static final PrimitiveList EMPTY = null;
}
