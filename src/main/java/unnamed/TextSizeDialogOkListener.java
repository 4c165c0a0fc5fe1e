package unnamed;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.abc.reproductor.Global;
import com.abc.reproductor.PreferenciaIntroTamanoTexto;

/**
 * OK button of the PreferenciaIntroTamanoTexto dialog: stores the picked number under the preference's key and shows it
 * in the summary.
 */
public final class TextSizeDialogOkListener implements DialogInterface.OnClickListener {

    public final PreferenciaIntroTamanoTexto preference;
    public final NumberPicker spinner;

    public TextSizeDialogOkListener(PreferenciaIntroTamanoTexto preference, NumberPicker spinner) {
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
