// Stand-in for the Mobile Ads SDK's InitializationStatus (not served): carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
