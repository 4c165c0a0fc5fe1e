// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.Bundle;

/**
 * Imitates an ad manager with no behavior: each setter, load and lifecycle call returns without
 * effect, each getter returns null, and loadAd, isLoading and isReady always return false, so in
 * this stub no ad ever loads or shows.
 */
public class AdManagerBase {
    public String getMediationAdapterName() {
        return null;
    }

    public void setVideoOptions(VideoOptionsData options) {
    }

    public String getAdUnitId() {
        return null;
    }

    public void setWrappedView(ViewWrapper view) {
    }

    public void loadAdWithCallback(AdRequestData request, LoadCallback callback) {
    }

    public void setRewardHandler(RewardHandler handler) {
    }

    public void setAdSize(AdSizeData size) {
    }

    public String getResponseId() {
        return null;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void setVisibilityHandler(VisibilityHandler handler) {
    }

    public void showInterstitial() {
    }

    public void stopLoading() {
    }

    public void setAppEventHandler(AppEventHandler handler) {
    }

    public ViewWrapper getWrappedView() {
        return null;
    }

    public void destroy() {
    }

    public boolean loadAd(AdRequestData request) {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void recordImpression() {
    }

    public AdEventListener getAdListener() {
        return null;
    }

    public void recordClick() {
    }

    public ResponseData getResponseData() {
        return null;
    }

    public void setImpressionHandler(ImpressionHandler handler) {
    }

    public VideoControllerData getVideoController() {
        return null;
    }

    public void setRendererConfig(RendererConfig config) {
    }

    public Bundle getAdMetadata() {
        return null;
    }

    public AdSizeData getAdSize() {
        return null;
    }

    public boolean isReady() {
        return false;
    }

    public void setPaidEventHandler(PaidEventHandler handler) {
    }

    public void setMetadataHandler(MetadataHandler handler) {
    }

    public MuteState getMuteState() {
        return null;
    }

    public void resetState() {
    }

    public void setAdListener(AdEventListener listener) {
    }

    public void refresh() {
    }

    public void setManualImpressionsEnabled(boolean enabled) {
    }

    public void setImmersiveMode(boolean enabled) {
    }

    public void setFullScreenHandler(FullScreenHandler handler) {
    }

    public void disableRefresh() {
    }

    public void setResponseData(ResponseData data) {
    }

    public void enableRefresh() {
    }
}
