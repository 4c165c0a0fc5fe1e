// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SignalStore {
    public <T> T fetch(Object p0, Object p1, long p2, boolean p3) {
        return null;
    }

    public SignalStore(SignalStoreHelper p0, TaskSource p1) {
    }
}
