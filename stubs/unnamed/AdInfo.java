// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdInfo {
    public static final AdInfo NONE = null;
}
