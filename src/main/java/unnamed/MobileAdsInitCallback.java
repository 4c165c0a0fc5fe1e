/*
 * When ready, starts Mobile Ads initialization with a completion listener and hides the privacy
 * menu item unless the current session reports privacy options as REQUIRED.
 */
package unnamed;

import com.abc.reproductor.Global;
import com.abc.reproductor.MainActivity;
import com.abc.reproductor.R;
import com.google.android.gms.ads.MobileAds;

public final class MobileAdsInitCallback
        implements ReadyCallback
{
    public final MainActivity activity;

    public MobileAdsInitCallback(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public final void onReady()
    {
        MobileAds.initialize(activity.getApplicationContext(), new AdsInitCompleteListener(this));
        // This check runs right after initialize is called, without waiting for the completion
        // listener.
        if (Global.currentSession.getPrivacyOptionsStatus() != PrivacyOptionsStatus.REQUIRED)
            activity.navigationView.getMenu().findItem(R.id.privacidad).setVisible(false);
    }
}
