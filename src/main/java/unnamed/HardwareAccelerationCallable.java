/*
 * Reports whether hardware acceleration applies, checking a banner view first and then a native-ad
 * activity, each behind its own flag. The banner answer comes from the view itself. The native
 * answer comes from the window flags or, if those are not set, from the activity's package info
 * flags. When neither check applies, the result holds null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;

import java.util.Set;
import java.util.concurrent.Callable;

public final class HardwareAccelerationCallable implements Callable {
  public final AccelerationInfoSource holder;

  public HardwareAccelerationCallable(AccelerationInfoSource holder) {
    this.holder = holder;
  }

  @Override
  public final Object call() {
    AccelerationInfoSource holder = this.holder;
    Flag bannerCheck = FlagsRegistry.CHECK_BANNER_ACCELERATION;
    FlagsHolder flagsHolder = FlagsHolder.instance;
    boolean bannerCheckEnabled = (Boolean) flagsHolder.flags.get(bannerCheck);
    Set adFormats = holder.adFormats;
    if (bannerCheckEnabled) {
      View view = holder.view;
      // Returns early only when the banner flag is on, a view exists and the formats include
      // banner; otherwise control falls through to the native check.
      if (view != null && adFormats.contains("banner")) {
        Boolean bannerAccelerated = view.isHardwareAccelerated();
        return new HardwareAccelerationInfo(bannerAccelerated);
      }
    }
    Flag nativeCheck = FlagsRegistry.CHECK_NATIVE_ACCELERATION;
    boolean nativeCheckEnabled = (Boolean) flagsHolder.flags.get(nativeCheck);
    Boolean accelerated = null;
    if (nativeCheckEnabled && adFormats.contains("native")) {
      Context context = holder.context;
      // A context that is not an Activity has no window to inspect, so it falls through to the
      // null result at the end.
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        // 0x1000000: hardware acceleration flag of the window
        if (window != null && (window.getAttributes().flags & 0x1000000) != 0) {
          accelerated = Boolean.TRUE;
        } else {
          // The package info flags are read only when the window is null or its flag is not set.
          try {
            // 0x200: hardware acceleration flag of the activity info
            accelerated = (activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).flags & 0x200)
                != 0;
          } catch (PackageManager.NameNotFoundException e) {
          }
        }
        // If the activity is not found, the caught exception leaves accelerated null, and it is
        // returned as such.
        return new HardwareAccelerationInfo(accelerated);
      }
    }
    return new HardwareAccelerationInfo(null);
  }
}
