// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ServiceHub {
    public static ServiceHub INSTANCE;

    public StringResolver stringResolver;
}
