// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SharedServices {
    public static SharedService INSTANCE;
}
