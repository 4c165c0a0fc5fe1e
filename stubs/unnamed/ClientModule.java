// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ClientModule {
    public ClientModule(ClientParams p0, Object p1) {
    }

    public AdRequestSettings settings;
}
