// Stand-in for a Mobile Ads / User Messaging Platform internal type (not served).
package unnamed;

public class FormException {
    public void report() {
    }
}
