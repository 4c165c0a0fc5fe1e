// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ComponentConfig {
    public ComponentConfig(Object p0, Object p1) {
    }
}
