// Stand-in for protobuf-lite's ExtensionRegistryLite (shaded copy, not served under this name).
package unnamed;

public class ExtensionLookup {
}
