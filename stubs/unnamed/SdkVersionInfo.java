// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SdkVersionInfo {
    public String version;

    public static int SDK_INT;
    public static int sdkInt;
}
