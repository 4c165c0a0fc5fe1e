// Stand-in for the User Messaging Platform's ConsentInformation.PrivacyOptionsRequirementStatus (not served).
package unnamed;

public enum PrivacyOptionsStatus {
    UNKNOWN,
    REQUIRED,
    NOT_REQUIRED
}
