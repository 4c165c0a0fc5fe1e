// Stand-in for a User Messaging Platform internal task (not served): reports "No privacy options form is available." to the form listener.
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class NoFormTask implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public NoFormTask(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onConsentFormDismissed(new FormError(3, "No privacy options form is available."));
    }
}
