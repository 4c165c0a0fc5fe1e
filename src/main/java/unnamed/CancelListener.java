package unnamed;

import android.content.DialogInterface;

import com.abc.reproductor.BibliotecaActivity;

/**
 * Cancel button of the add-to-playlist dialog: closes it and adds nothing.
 */
public final class CancelListener implements DialogInterface.OnClickListener {

    public final BibliotecaActivity activity;

    public CancelListener(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
