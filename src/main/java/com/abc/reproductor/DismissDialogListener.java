/*
 * Dialog button listener whose only action is to dismiss the clicked dialog. The constructor
 * argument is ignored.
 */
package com.abc.reproductor;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(PlayerSelectorDialogClickListener mediaPlayerClickListener) {
        // Aquí el parámetro es dummy
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
