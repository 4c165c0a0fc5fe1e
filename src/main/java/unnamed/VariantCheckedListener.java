/*
 * Turns the check state of the dynamics processor's first variant switch into the static Variante
 * value and sends the audio settings, unless an update is pending.
 */
package unnamed;

import android.widget.CompoundButton;

import com.abc.reproductor.ProcesadorDinamicoActivity;

/**
 * First variant option of the dynamics processor: checked is variant 0, unchecked variant 1.
 */
public final class VariantCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ProcesadorDinamicoActivity activity;

    public VariantCheckedListener(ProcesadorDinamicoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // While pendingUpdate is set, a state change leaves Variante as it is and sends nothing.
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }
        ProcesadorDinamicoActivity.Variante = isChecked ? 0 : 1;
        ProcesadorDinamicoActivity.sendAudioSettings(this.activity);
    }
}
