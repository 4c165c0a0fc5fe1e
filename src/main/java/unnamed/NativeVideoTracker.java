/*
 * Binds a native video ad's media view into host containers and reports impressions. A wrapped
 * container is unwrapped, placed through MediaViewPlacer, and on success a VideoMediaViewListener
 * is added to the assets' video view; the primary and secondary paths differ in the flag passed to
 * placeAdView and in how the video view is read. The session and placer fields are not final and
 * may be null, in which case attaching returns false and no impression is reported.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class NativeVideoTracker extends VideoViewBinder {
    public NativeAdSession adView;
    public MediaViewPlacer videoController;
    public final NativeAdAssets adData;
    public final Context context;

    public NativeVideoTracker(Context context, NativeAdAssets adData, MediaViewPlacer videoController, NativeAdSession adView) {
        this.context = context;
        this.adData = adData;
        this.videoController = videoController;
        this.adView = adView;
    }

    @Override
    public final String getName() {
        return adData.getName();
    }

    /**
     * Wraps the stored context in an AudioEffectRequest.
     */
    @Override
    public final AudioEffectRequest getWrappedContext() {
        return Wrappers.wrap(context);
    }

    public final void reportImpression() {
        NativeAdSession adView = this.adView;
        // The field is copied to a local first, so the null check, the lock and the report all use
        // the same session even if the field is reassigned meanwhile.
        if (adView != null) {
            synchronized (adView) {
                // The reported flag is read while holding the session's lock, and the reporter is
                // called only when the flag is false.
                if (!adView.reported) {
                    adView.impressionReporter.report();
                }
            }
        }
    }

    @Override
    public final boolean attachPrimary(AudioEffectRequest wrapper) {
            Object unwrappedResult = Wrappers.unwrap(wrapper);
            boolean success = false;
            // Anything other than a ViewGroup, including null, returns false without calling the
            // placer.
            if (unwrappedResult instanceof ViewGroup) {
                MediaViewPlacer videoController = this.videoController;
                // Passes true here and false in attachSecondary; a false return from placeAdView
                // adds no listener and returns false.
                if (videoController != null && videoController.placeAdView((ViewGroup) unwrappedResult, true)) {
                    NativeAdAssets assets = this.adData;
                    assets.getVideoView().addListener(new VideoMediaViewListener(this, "_videoMediaView"));
                    success = true;
                }
            }
            return success;
    }

    @Override
    public final boolean attachSecondary(AudioEffectRequest wrapper) {
            Object unwrappedResult = Wrappers.unwrap(wrapper);
            boolean success = false;
            if (unwrappedResult instanceof ViewGroup) {
                MediaViewPlacer videoController = this.videoController;
                if (videoController != null && videoController.placeAdView((ViewGroup) unwrappedResult, false)) {
                    NativeAdAssets assets = this.adData;
                    StateEvent videoView;
                    // Reads videoView under the assets' lock, whereas attachPrimary goes through
                    // getVideoView().
                    synchronized (assets) {
                        videoView = assets.videoView;
                    }
                    videoView.addListener(new VideoMediaViewListener(this, "_videoMediaView"));
                    success = true;
                }
            }
            return success;
    }
}
