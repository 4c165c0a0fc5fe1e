// Stand-in for the User Messaging Platform's ConsentInformation (com.google.android.ump), which no
// registry serves: the consent state that Global.currentSession holds.
package unnamed;

public interface AdConsentState {

    /** The stand-in never has consent to show ads. */
    default boolean canRequestAds() {
        return false;
    }

    /** No privacy options form is required, so the drawer's privacy item is hidden. */
    default PrivacyOptionsStatus getPrivacyOptionsStatus() {
        return PrivacyOptionsStatus.NOT_REQUIRED;
    }
}
