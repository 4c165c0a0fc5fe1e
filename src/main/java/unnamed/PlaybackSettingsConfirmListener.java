package unnamed;

import android.content.DialogInterface;

/**
 * The playback settings dialog's button: the bars apply their values as they move, so it only
 * closes the dialog.
 */
public final class PlaybackSettingsConfirmListener implements DialogInterface.OnClickListener {
    public final PlaybackSettingsClickListener listener;

    public PlaybackSettingsConfirmListener(PlaybackSettingsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
