package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.media3.session.SessionCommand;

import com.abc.reproductor.BibliotecaActivity;

/**
 * Next-track button of the mini player: sends the service's PISTA_SIGUIENTE session command through the browser. Nothing happens before the
 * browser has connected.
 */
public final class NextClickListener implements View.OnClickListener {

    public final BibliotecaActivity activity;

    public NextClickListener(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.mediaBrowser != null)
            this.activity.mediaBrowser.sendCustomCommand(new SessionCommand("PISTA_SIGUIENTE", new Bundle()), new Bundle());
    }
}
