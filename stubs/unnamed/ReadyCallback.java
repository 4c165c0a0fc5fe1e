// Stand-in for a Mobile Ads / User Messaging Platform internal type (not served).
package unnamed;

public class ReadyCallback {
    public void onReady() {
    }
}
