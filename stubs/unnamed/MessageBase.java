// Stand-in for protobuf-lite's GeneratedMessageLite (shaded copy, not served under this name).
package unnamed;

public abstract class MessageBase {
}
