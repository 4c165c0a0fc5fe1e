/*
 * Fixes an optional integer for the "aos" key when create runs and later writes it into an Android
 * Bundle if it is set.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

public final class AosBundleFiller implements BundleWriter {
    public final Integer aosValue;

    private AosBundleFiller(Integer aosValue) {
        this.aosValue = aosValue;
    }

    public static AosBundleFiller create() {
        Integer aosValue = null;
        // With the REPORT_AOS flag off the value stays null, and populateBundle then writes
        // nothing.
        if (((Boolean) FlagsHolder.instance.flags.get(FlagsRegistry.REPORT_AOS))) {
            AdsUtilities utilities = AdsModule.instance.utilities;
            // Uses the extension service version only on SDK 30 or later with an extension level
            // above 3, and 0 otherwise, so with the flag on the key is always written.
            int version = Build.VERSION.SDK_INT >= 30 && SdkExtensionCompat.getExtensionLevel() > 3
                    ? SdkExtensionCompat.getServiceVersion() : 0;
            aosValue = version;
        }
        return new AosBundleFiller(aosValue);
    }

    @Override
    public final void populateBundle(Object bundleObj) {
        Bundle bundle = (Bundle) bundleObj;
        Integer aos = this.aosValue;
        if (aos != null) {
            bundle.putInt("aos", aos);
        }
    }
}
