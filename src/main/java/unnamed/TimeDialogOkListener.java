package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.abc.reproductor.Global;
import com.abc.reproductor.PreferenciaIntroTiempo1;

/**
 * OK button of the PreferenciaIntroTiempo1 dialog: stores the typed text under the preference's
 * key and refreshes the summary.
 */
public final class TimeDialogOkListener implements DialogInterface.OnClickListener {

    public final PreferenciaIntroTiempo1 preference;
    public final EditText textBox;

    public TimeDialogOkListener(PreferenciaIntroTiempo1 preference, EditText textBox) {
        this.preference = preference;
        this.textBox = textBox;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Stored as a String; getStoredValue validates it on reading, so the summary shows 0 for
        // text that is not a number from -10000 to 10000.
        Global.displayPreferences.edit().putString(preference.getKey(), textBox.getText().toString().trim()).commit();
        preference.setSummary(preference.getSummaryText());
        dialog.dismiss();
    }
}
