// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ComponentSlot {
    public void set(Object p0) {
    }
}
