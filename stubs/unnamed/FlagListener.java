// Stand-in for a User Messaging Platform (consent SDK) internal type (not served).
package unnamed;

public class FlagListener {
    public void onFlags(Object p0) {
    }
}
