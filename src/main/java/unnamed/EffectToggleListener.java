/*
 * Each time the switch changes, including through setChecked, it sends the service an
 * activarEfectoAudio request. The request carries efecto 4 and the switch's new state.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.abc.reproductor.ProcesadorDinamicoActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Switches the dynamics processor (effect 4) on or off.
 */
public final class EffectToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ProcesadorDinamicoActivity activity;

    public EffectToggleListener(ProcesadorDinamicoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Intent intent = new Intent("activarEfectoAudio", null, this.activity.getApplicationContext(), ServicioReproduccionMedios.class);
        intent.putExtra("efecto", 4);
        // An unchecked switch still sends a request, with activado false.
        intent.putExtra("activado", isChecked);
        this.activity.getApplicationContext().startService(intent);
    }
}
