// Stand-in for protobuf-lite's Internal.EnumVerifier of a generated enum (shaded copy, not served under this name).
package unnamed;

public class SettingsValidator {
    public static final SettingsValidator INSTANCE = null;
}
