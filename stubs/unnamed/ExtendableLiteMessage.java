// Stand-in for protobuf-lite's GeneratedMessageLite.ExtendableMessage (shaded copy, not served under this name).
package unnamed;

public abstract class ExtendableLiteMessage {
    public ExtensionFields extensions;
}
