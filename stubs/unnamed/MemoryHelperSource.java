// Stand-in for protobuf-lite's synthetic constructor-access marker (shaded copy, not served under this name).
package unnamed;

public class MemoryHelperSource {
}
