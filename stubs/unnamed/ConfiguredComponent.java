// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ConfiguredComponent {
    public ConfiguredComponent(ComponentConfig p0) {
    }
}
