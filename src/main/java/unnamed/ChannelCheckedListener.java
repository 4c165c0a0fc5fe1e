package unnamed;

import android.widget.CompoundButton;

import com.abc.reproductor.ProcesadorDinamicoActivity;

/**
 * First channel option: the settings are edited for the channel chosen in SelectorCanal. The
 * other option applies the settings of channel 0 to all channels.
 */
public final class ChannelCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ProcesadorDinamicoActivity activity;

    public ChannelCheckedListener(ProcesadorDinamicoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.activity.SelectorCanal.setEnabled(isChecked);
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }
        ProcesadorDinamicoActivity.AplicarATodosLosCanales = !isChecked;
        StateReceiver.loadSettings(this.activity);
        ProcesadorDinamicoActivity.sendAudioSettings(this.activity);
    }
}
