// Stand-in for protobuf-lite's FieldSet (shaded copy, not served under this name).
package unnamed;

public class ExtensionFields {
}
