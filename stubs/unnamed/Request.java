// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class Request {
    public String key;

    public Object secondary;

    public Object primary;

    public Object context;

    public Request settings;
}
