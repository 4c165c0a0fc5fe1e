// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ViewModuleBinding {
    public ViewModuleBinding(ViewModule p0, AdView p1) {
    }
}
