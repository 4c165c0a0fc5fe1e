// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ClientParams {
    public Object settings;

    public Object contextReference;

    public Object applicationContext;
}
