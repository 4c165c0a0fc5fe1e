// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SettingsHolder3 {
    public SettingsHolder3 state;
    public void update() {
    }

    public Object completed;
}
