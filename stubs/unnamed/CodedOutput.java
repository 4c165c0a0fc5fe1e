// Stand-in for protobuf-lite's CodedOutputStream (shaded copy, not served under this name).
package unnamed;

public final class CodedOutput {
    public static int computeTagSize(int fieldNumber) {
        return 0;
    }
}
