/*
 * Places a native ad's view into a container and, when enabled, adds a policy-validator overlay
 * window for an ad web view; it also maps alignment codes to RelativeLayout rules. The constructor
 * only stores its collaborators, copying settings out of the ad configuration. placeAdView takes
 * either the renderer's view or the view cached on the ad view, detaches it from any earlier
 * parent and adds it centred. attachPolicyOverlay goes through the window manager and only
 * proceeds with an Activity context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class AdViewLayout {
    public static final ImageView.ScaleType defaultScaleType = ImageView.ScaleType.CENTER_INSIDE;
    public final AdLoader adLoader;
    public final AdConfiguration adConfig;
    public final AdSettings settings;
    public final ViewFactory viewFactory;
    public final NativeAdView adView;
    public final OverlayController overlayController;
    public final ValidatorController policyValidator;
    public final Executor backgroundExecutor;
    public final Executor uiExecutor;
    public final AdRenderer renderer;

    public AdViewLayout(AdLoader adLoader, AdConfiguration adConfig, ViewFactory viewFactory, NativeAdView adView,
                 @Nullable OverlayController overlayController, @Nullable ValidatorController policyValidator,
                 Executor backgroundExecutor, Executor uiExecutor, AdRenderer renderer) {
        this.adLoader = adLoader;
        this.adConfig = adConfig;
        // settings is copied once here, so a later reassignment of adConfig.settings is not seen
        // by this object.
        this.settings = adConfig.settings;
        this.viewFactory = viewFactory;
        this.adView = adView;
        this.overlayController = overlayController;
        this.policyValidator = policyValidator;
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.renderer = renderer;
    }

    /**
     * Adds two rule verbs per alignment code: 0 adds 10 and 9, 2 adds 12 and 11, 3 adds 12 and 9,
     * and any other value, including 1, falls to the default pair 10 and 11.
     */
    public static void applyAlignmentRule(RelativeLayout.LayoutParams layoutParams, int alignmentType) {
        switch (alignmentType) {
            case 0:
                layoutParams.addRule(10);
                layoutParams.addRule(9);
                break;
            case 2:
                layoutParams.addRule(12);
                layoutParams.addRule(11);
                break;
            case 3:
                layoutParams.addRule(12);
                layoutParams.addRule(9);
                break;
            default:
                layoutParams.addRule(10);
                layoutParams.addRule(11);
        }
    }

    public final void attachPolicyOverlay(AdWebViewHolder adWebViewHolder) {
        // A null holder is ignored without logging.
        if (adWebViewHolder != null) {
            Context context = adWebViewHolder.getContentView().getContext();
            if (UrlUtils.isPolicyValidatorEnabled(context, viewFactory.config)) {
                // A non-Activity context only logs an error and adds no overlay.
                if (!(context instanceof Activity)) {
                    LogUtils.error("Activity context is needed for policy validator.");
                } else if (policyValidator != null &&
                        adWebViewHolder.getOverlayLayout() != null) {
                    // The overlay is built from the holder's overlay layout and added as a
                    // separate window with the params from UrlUtils.overlayLayoutParams; a
                    // WebViewCreationException is logged, not rethrown.
                    try {
                        WindowManager windowManager = (WindowManager) context.getSystemService("window");
                        windowManager.addView(
                                policyValidator.createOverlay(adWebViewHolder.getOverlayLayout(), windowManager),
                                UrlUtils.overlayLayoutParams());
                    } catch (WebViewCreationException e) {
                        ErrorLog.logException("web view can not be obtained", e);
                    }
                }
            }
        }
    }

    /**
     * Returns false and leaves the container untouched when no view is available. Otherwise it
     * clears the container, removes the view from its current parent, since addView throws for a
     * view that already has a parent, and adds it, returning true. useRendererView true takes the
     * renderer's view; false reads cachedView while holding the adView monitor.
     */
    public final boolean placeAdView(ViewGroup viewGroup, boolean useRendererView) {
        View view;
        if (useRendererView) {
            view = adView.getRenderedView();
        } else {
            synchronized (adView) {
                view = adView.cachedView;
            }
        }

        if (view != null) {
            viewGroup.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            BooleanFlag flag = FlagsRegistry.fillAdViewEnabled;
            // The flag is read at each call, not cached here.
            boolean enabled = ((Boolean) FlagsHolder.instance.flags.read(flag)).booleanValue();

            // The flag chooses whether the ad fills the container or keeps its own size, centred in
            // both cases.
            FrameLayout.LayoutParams layoutParams = enabled
                    ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER)
                    : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

            viewGroup.addView(view, layoutParams);
            return true;
        }

        return false;
    }

}
