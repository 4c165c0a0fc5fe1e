// Stand-in for a User Messaging Platform internal task (not served): reports "No consent information is available." to the form listener.
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class NoConsentInfoTask implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public NoConsentInfoTask(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onConsentFormDismissed(new FormError(1, "No consent information is available."));
    }
}
