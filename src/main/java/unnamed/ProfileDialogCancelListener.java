package unnamed;

import android.content.DialogInterface;

import com.abc.reproductor.EfectosActivity;

/**
 * Cancel button of the profile name dialog: closes it without changes.
 */
public final class ProfileDialogCancelListener implements DialogInterface.OnClickListener {
    public final EfectosActivity activity;

    public ProfileDialogCancelListener(EfectosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
