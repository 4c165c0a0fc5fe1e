package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.media3.session.SessionCommand;

import com.abc.reproductor.BibliotecaActivity;

/**
 * Play/pause button of the mini player: sends the service's PLAY_PAUSA session command through the browser. Nothing happens before the
 * browser has connected.
 */
public final class MiniPlayerPlayPauseClickListener implements View.OnClickListener {

    public final BibliotecaActivity activity;

    public MiniPlayerPlayPauseClickListener(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.mediaBrowser != null)
            this.activity.mediaBrowser.sendCustomCommand(new SessionCommand("PLAY_PAUSA", new Bundle()), new Bundle());
    }
}
