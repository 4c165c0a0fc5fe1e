// Stand-in for a User Messaging Platform internal task (not served): reports "The privacy options form is not ready." to the form listener.
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class FormNotReadyTask implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public FormNotReadyTask(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onConsentFormDismissed(new FormError(3, "The privacy options form is not ready."));
    }
}
