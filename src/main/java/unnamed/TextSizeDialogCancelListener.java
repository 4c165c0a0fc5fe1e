package unnamed;

import android.content.DialogInterface;

import com.abc.reproductor.PreferenciaIntroTamanoTexto;

/**
 * Cancel button of the PreferenciaIntroTamanoTexto dialog: closes it and leaves the stored value as it was.
 */
public final class TextSizeDialogCancelListener implements DialogInterface.OnClickListener {

    public final PreferenciaIntroTamanoTexto preference;

    public TextSizeDialogCancelListener(PreferenciaIntroTamanoTexto preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
