// Stand-in for protobuf-lite's MapFieldSchema (shaded copy, not served under this name).
package unnamed;

public class MapSchema {
}
