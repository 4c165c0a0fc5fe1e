/*
 * Implements the ad manager contract with inert methods: getters return null or false, except
 * getAdMetadata, and every setter except setAdListener discards its argument. The only real work
 * happens in loadAd, which logs an error and posts a failure notifier to the main-thread handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;

// Ad manager that does nothing; loading an ad only reports that Google Play services is missing or out of date.
public final class LightweightAdStub extends AdManagerBase {
    /**
     * The stub's only state; each setAdListener call replaces it.
     */
    public AdEventListener adListener;

    /**
     * Returns null like the other identity getters, since no ad or adapter is ever loaded.
     */
    @Override
    public final String getMediationAdapterName() {
        return null;
    }

    @Override
    public final void setVideoOptions(VideoOptionsData options) {
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final void setWrappedView(ViewWrapper view) {
    }

    /**
     * Does nothing, so this stub never invokes the callback.
     */
    @Override
    public final void loadAdWithCallback(AdRequestData request, LoadCallback callback) {
    }

    @Override
    public final void setRewardHandler(RewardHandler handler) {
    }

    @Override
    public final void setAdSize(AdSizeData size) {
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void setVisibilityHandler(VisibilityHandler handler) {
    }

    /**
     * No ad is ever loaded, so there is nothing to show.
     */
    @Override
    public final void showInterstitial() {
    }

    @Override
    public final void stopLoading() {
    }

    @Override
    public final void setAppEventHandler(AppEventHandler handler) {
    }

    @Override
    public final ViewWrapper getWrappedView() {
        return null;
    }

    @Override
    public final void destroy() {
    }

    /**
     * Returns false at once. The failure notification is posted to the main-thread handler and
     * runs later on that thread, not inside this call. Each call posts another notifier.
     */
    @Override
    public final boolean loadAd(AdRequestData request) {
        AdLog.logError("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        Handler handler = MainThreadHandlers.mainHandler;
        handler.post(new AdFailureNotifier(this));
        return false;
    }

    /**
     * Always false: nothing is loaded and no loading state is kept.
     */
    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final void recordImpression() {
    }

    @Override
    public final AdEventListener getAdListener() {
        return null;
    }

    @Override
    public final void recordClick() {
    }

    @Override
    public final ResponseData getResponseData() {
        return null;
    }

    @Override
    public final void setImpressionHandler(ImpressionHandler handler) {
    }

    @Override
    public final VideoControllerData getVideoController() {
        return null;
    }

    @Override
    public final void setRendererConfig(RendererConfig config) {
    }

    /**
     * Unlike the other getters, returns a new empty Bundle on each call instead of null.
     */
    @Override
    public final Bundle getAdMetadata() {
        return new Bundle();
    }

    @Override
    public final AdSizeData getAdSize() {
        return null;
    }

    /**
     * Never ready, because loadAd never loads an ad.
     */
    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void setPaidEventHandler(PaidEventHandler handler) {
    }

    @Override
    public final void setMetadataHandler(MetadataHandler handler) {
    }

    @Override
    public final MuteState getMuteState() {
        return null;
    }

    @Override
    public final void resetState() {
    }

    /**
     * The only setter that keeps its argument.
     */
    @Override
    public final void setAdListener(AdEventListener listener) {
        this.adListener = listener;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setManualImpressionsEnabled(boolean enabled) {
    }

    @Override
    public final void setImmersiveMode(boolean enabled) {
    }

    @Override
    public final void setFullScreenHandler(FullScreenHandler handler) {
    }

    @Override
    public final void disableRefresh() {
    }

    @Override
    public final void setResponseData(ResponseData data) {
    }

    @Override
    public final void enableRefresh() {
    }
}
