// Stand-in for Tink's KeyData.KeyMaterialType proto enum (shaded copy, not served under this name).
package unnamed;

public enum KeyMaterialKind {
}
