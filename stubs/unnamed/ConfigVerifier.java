// Stand-in for protobuf-lite's Internal.EnumVerifier of a generated enum (shaded copy, not served under this name).
package unnamed;

public class ConfigVerifier {
    public static final ConfigVerifier INSTANCE = null;
}
