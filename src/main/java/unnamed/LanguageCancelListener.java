package unnamed;

import android.content.DialogInterface;

import com.abc.reproductor.MainActivity;

/**
 * The language dialog's cancel button: closes the dialog and keeps the current language.
 */
public final class LanguageCancelListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LanguageCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
