// Stand-in for protobuf-lite's AbstractMessageLite (shaded copy, not served under this name).
package unnamed;

public class MessageSource {
}
