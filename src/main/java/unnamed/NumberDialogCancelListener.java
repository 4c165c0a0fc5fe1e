package unnamed;

import android.content.DialogInterface;

import com.abc.reproductor.PreferenciaIntroNumero;

/**
 * Cancel button of the PreferenciaIntroNumero dialog: closes it and leaves the stored value as it was.
 */
public final class NumberDialogCancelListener implements DialogInterface.OnClickListener {

    public final PreferenciaIntroNumero preference;

    public NumberDialogCancelListener(PreferenciaIntroNumero preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
