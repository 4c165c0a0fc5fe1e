package unnamed;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.abc.reproductor.Global;
import com.abc.reproductor.PreferenciaIntroNumero;

/**
 * OK button of the PreferenciaIntroNumero dialog: stores the picked number under the preference's key and shows it
 * in the summary.
 */
public final class NumberDialogOkListener implements DialogInterface.OnClickListener {

    public final PreferenciaIntroNumero preference;
    public final NumberPicker spinner;

    public NumberDialogOkListener(PreferenciaIntroNumero preference, NumberPicker spinner) {
        this.preference = preference;
        this.spinner = spinner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Stored as an int, the type the preference and its readers use with getInt.
        Global.displayPreferences.edit().putInt(preference.getKey(), spinner.getValue()).apply();
        preference.setSummary(preference.getSummaryText());
        dialog.dismiss();
    }
}
