// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdResponse {
    public AdResponse server;
    public ServerSettings settings;
}
