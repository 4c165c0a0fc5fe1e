package unnamed;

import com.abc.reproductor.Global;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Gets the outcome of the drawer's privacy options form; an error is shown as a message on the
 * main screen.
 */
public final class PrivacyFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MenuItemRunnable runnable;

    public PrivacyFormListener(MenuItemRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null)
            Global.showMessage(this.runnable.holder.mainActivity.activity, this.runnable.holder.mainActivity.mainFlipper, formError.getMessage());
    }
}
