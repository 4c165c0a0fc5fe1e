// Stand-in for a User Messaging Platform internal task (not served): reports "Privacy options are not required." to the form listener.
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class NotRequiredTask implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public NotRequiredTask(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onConsentFormDismissed(new FormError(3, "Privacy options are not required."));
    }
}
