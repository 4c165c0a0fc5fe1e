/*
 * Dismisses the dialog it is attached to when any of its buttons is pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class LyricsDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
