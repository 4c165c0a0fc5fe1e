// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdConfiguration {
    public AdSettings settings;

    public Object viewConfig;

    public LoadTarget target;
}
