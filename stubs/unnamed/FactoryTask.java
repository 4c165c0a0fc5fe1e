// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class FactoryTask {
    public FactoryTask(Object p0) {
    }
}
