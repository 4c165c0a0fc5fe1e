// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SessionSource extends InstanceSource {
    public InstanceSource delegate;
}
