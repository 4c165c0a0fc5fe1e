package unnamed;

import android.content.DialogInterface;

import com.abc.reproductor.BibliotecaActivity;

/**
 * Cancel button of the new-playlist dialog: closes it and creates nothing.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public final BibliotecaActivity activity;

    public CancelDialogListener(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
