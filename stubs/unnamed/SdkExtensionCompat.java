// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SdkExtensionCompat {
    public static int getExtensionLevel() {
        return 0;
    }

    public static int getServiceVersion() {
        return 0;
    }
}
