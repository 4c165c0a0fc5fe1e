// Stand-in for protobuf-lite's CodedInputStream (shaded copy, not served under this name).
package unnamed;

public class CodedInput {
}
