// Stand-in for the Mobile Ads SDK's MobileAds (not served): initialising does nothing and never completes.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private MobileAds() {
    }

    /** Starts nothing, so the listener is never called and no ad is loaded. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
