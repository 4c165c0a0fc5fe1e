// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class NativeAdAssets {
    public String getName() {
        return null;
    }

    public StateEvent getVideoView() {
        return null;
    }

    public StateEvent videoView;
}
