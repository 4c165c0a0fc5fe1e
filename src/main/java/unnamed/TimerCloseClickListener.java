package unnamed;

import android.content.DialogInterface;

import com.abc.reproductor.MainActivity;

/**
 * The timer dialog's cancel button: closes the dialog and leaves any running timer as it is.
 */
public final class TimerCloseClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public TimerCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
