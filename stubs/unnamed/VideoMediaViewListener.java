// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class VideoMediaViewListener {
    public VideoMediaViewListener(Object p0, String p1) {
    }
}
