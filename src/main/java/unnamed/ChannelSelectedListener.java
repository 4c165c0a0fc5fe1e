/*
 * Reacts to the channel spinner: a new position becomes the static Canal, and the settings are
 * loaded again for it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.abc.reproductor.ProcesadorDinamicoActivity;

/**
 * Chooses the channel whose settings are edited. Only the shown settings change; nothing is sent.
 */
public final class ChannelSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ProcesadorDinamicoActivity activity;

    public ChannelSelectedListener(ProcesadorDinamicoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Returns while pendingUpdate is set, and also when the position is already the current
        // channel, so choosing the same channel again loads nothing.
        if (ProcesadorDinamicoActivity.pendingUpdate || position == ProcesadorDinamicoActivity.Canal) {
            return;
        }
        ProcesadorDinamicoActivity.Canal = position;
        StateReceiver.loadSettings(this.activity);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
