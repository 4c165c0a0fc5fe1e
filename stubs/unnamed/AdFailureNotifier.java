// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdFailureNotifier implements Runnable {
    public AdFailureNotifier(Object p0) {
    }

    @Override
    public void run() {
    }
}
