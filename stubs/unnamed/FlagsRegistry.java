// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class FlagsRegistry {
    public static BooleanFlag fillAdViewEnabled;

    public static Object JSON_LOOKUP_ENABLED;

    public static Object DEFAULT_JSON_ENABLED;

    public static Flag CHECK_BANNER_ACCELERATION;

    public static Flag CHECK_NATIVE_ACCELERATION;

    public static Flag jsEngineFlag;

    public static Object REPORT_METADATA;

    public static BooleanFlag skipConsentFlag;

    public static BooleanFlag nonConsentFetchFlag;

    public static BooleanFlag consentFetchFlag;

    public static LongFlag signalTimeoutFlag;

    public static BooleanFlag diskCheckFlag;

    public static IntFlag minVersionFlag;

    public static BooleanFlag nonConsentPaidFlag;

    public static BooleanFlag consentPaidFlag;

    public static LongFlag paidTimeoutFlag;
    public static BooleanFlag disableSignalTimeout;

    public static LongFlag signalTimeoutMs;

    public static StringFlag signalAllowlist;

    public static BooleanFlag FILTER_COOKIES;

    public static void initialize(Object p0) {
    }

    public static Object offlineSignalsFlag;

    public static Object offlineSignalsDisabledFlag;

    public static BooleanFlag REPORT_AOS;

    public static BooleanFlag omidHtmlBase64Enabled;

    public static Object includeFourthValue;

    public static Object includeFifthValue;
}
