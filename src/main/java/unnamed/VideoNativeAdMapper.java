/*
 * Starts rendering a native video ad on a state event: it sizes the view by whether video options
 * are set, installs a VideoRenderListener on the event's client and sends the render data. The
 * returned future is created from the event before the message goes out and is also handed to the
 * listener.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import org.json.JSONObject;

public final class VideoNativeAdMapper implements AsyncTransform {
    public final NativeVideoRenderer nativeAd;
    public final JSONObject renderData;

    public VideoNativeAdMapper(NativeVideoRenderer nativeAd, JSONObject renderData) {
        this.nativeAd = nativeAd;
        this.renderData = renderData;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        StateEvent stateEvent = (StateEvent) obj;
        NativeVideoRenderer renderer = nativeAd;
        ResultFuture result = ResultFuture.of(stateEvent);
        // Non-null videoOptions selects ViewSizes.forVideo(), otherwise ViewSizes.standard().
        stateEvent.setViewSize(renderer.adConfig.videoOptions != null ? ViewSizes.forVideo() : ViewSizes.standard());
        // The listener is installed before the message is sent, so it is in place for any reply.
        stateEvent.getClient().renderListener = new VideoRenderListener(renderer, stateEvent, result);
        JSONObject data = renderData;
        stateEvent.sendMessage("google.afma.nativeAds.renderVideo", data);
        return result;
    }
}
