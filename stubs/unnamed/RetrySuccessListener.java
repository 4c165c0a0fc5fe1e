// Stand-in for a User Messaging Platform internal retry callback (not served): ends the retry.
package unnamed;

public final class RetrySuccessListener implements Runnable {
    public final ConsentInformationImpl information;

    public RetrySuccessListener(ConsentInformationImpl information) {
        this.information = information;
    }

    @Override
    public void run() {
        this.information.setRetryRequestInProgress(false);
    }
}
