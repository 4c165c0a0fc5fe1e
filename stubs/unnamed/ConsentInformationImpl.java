// Stand-in for the User Messaging Platform's internal ConsentInformation implementation (not
// served): no consent is required, privacy options are NOT_REQUIRED and ads may not be requested.
package unnamed;

public final class ConsentInformationImpl implements AdConsentState {

    public final Object lock = new Object();

    public boolean retryInProgress;

    public final ConsentFormHolder formHolder = new ConsentFormHolder();

    public final RequestParameters requestParameters = new RequestParameters();

    public final ConsentUpdater updater = new ConsentUpdater();

    public PrivacyOptionsStatus requirementStatus() {
        return getPrivacyOptionsStatus();
    }

    /** No consent update is ever made. */
    public boolean consentInfoUpdateHasBeenCalled() {
        return false;
    }

    public void setRetryRequestInProgress(boolean inProgress) {
        synchronized (this.lock) {
            this.retryInProgress = inProgress;
        }
    }

    public boolean retryRequestIsInProgress() {
        synchronized (this.lock) {
            return this.retryInProgress;
        }
    }
}
