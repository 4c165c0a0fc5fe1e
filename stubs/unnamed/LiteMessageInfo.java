// Stand-in for protobuf-lite's MessageInfo (shaded copy, not served under this name).
package unnamed;

public interface LiteMessageInfo {
}
