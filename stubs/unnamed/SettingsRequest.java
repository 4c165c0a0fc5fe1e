// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SettingsRequest {
    public void setSuccessful(boolean p0) {
    }

    public <T> T build() {
        return null;
    }
}
