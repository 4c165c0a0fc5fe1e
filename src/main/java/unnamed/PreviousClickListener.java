package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.media3.session.SessionCommand;

import com.abc.reproductor.BibliotecaActivity;

/**
 * Previous-track button of the mini player: sends the service's PISTA_ANTERIOR session command through the browser. Nothing happens before the
 * browser has connected.
 */
public final class PreviousClickListener implements View.OnClickListener {

    public final BibliotecaActivity activity;

    public PreviousClickListener(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.mediaBrowser != null)
            this.activity.mediaBrowser.sendCustomCommand(new SessionCommand("PISTA_ANTERIOR", new Bundle()), new Bundle());
    }
}
