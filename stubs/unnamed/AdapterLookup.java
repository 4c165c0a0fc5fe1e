// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdapterLookup {
    public MediationAdapterInfo adapterInfo;

    public static AdapterLookup from(Object p0) {
        return null;
    }
}
