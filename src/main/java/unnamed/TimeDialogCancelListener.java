package unnamed;

import android.content.DialogInterface;

import com.abc.reproductor.PreferenciaIntroTiempo1;

/**
 * Cancel button of the PreferenciaIntroTiempo1 dialog: closes it and leaves the stored value as it was.
 */
public final class TimeDialogCancelListener implements DialogInterface.OnClickListener {

    public final PreferenciaIntroTiempo1 preference;

    public TimeDialogCancelListener(PreferenciaIntroTiempo1 preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
