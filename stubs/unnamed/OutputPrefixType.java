// Stand-in for Tink's OutputPrefixType proto enum (shaded copy, not served under this name).
package unnamed;

public enum OutputPrefixType {
    LEGACY, CRUNCHY, TINK, RAW
}
