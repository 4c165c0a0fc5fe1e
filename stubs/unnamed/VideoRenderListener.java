// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class VideoRenderListener {
    public VideoRenderListener(NativeVideoRenderer p0, StateEvent p1, ResultFuture p2) {
    }
}
