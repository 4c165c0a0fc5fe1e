/*
 * Resets a time preference to zero: it writes "0" under the preference's key, refreshes the
 * summary and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.abc.reproductor.Global;
import com.abc.reproductor.PreferenciaIntroTiempo1;

/**
 * Neutral button of the PreferenciaIntroTiempo1 dialog: sets the stored value back to "0".
 */
public final class TimeDialogZeroListener implements DialogInterface.OnClickListener {

    public final PreferenciaIntroTiempo1 preference;

    public TimeDialogZeroListener(PreferenciaIntroTiempo1 preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Stored as a String, the same type the OK button writes; commit returns only after the
        // value is saved, ahead of the summary refresh.
        Global.displayPreferences.edit().putString(preference.getKey(), "0").commit();
        preference.setSummary(preference.getSummaryText());
        dialog.dismiss();
    }
}
