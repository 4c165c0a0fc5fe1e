// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ComponentPair {
    public ComponentPair(FirstComponent p0, SecondComponent p1) {
    }
}
