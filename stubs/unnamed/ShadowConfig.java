// Stand-in for a Material Components internal (shrunk copy; not served under this name).
package unnamed;

public class ShadowConfig {
    public boolean enabled;
}
