/*
 * Forwards each on/off change of the equalizer switch to ServicioReproduccionMedios as an
 * "activarEfectoAudio" request, carrying the effect number and the checked state.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.abc.reproductor.EcualizadorActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Switches the equalizer (effect 0) on or off.
 */
public final class EqualizerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EcualizadorActivity activity;

    public EqualizerSwitchListener(EcualizadorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The service is started through the application context, and one request is sent on every
        // change, including changes made by code.
        Intent intent = new Intent("activarEfectoAudio", null, this.activity.getApplicationContext(), ServicioReproduccionMedios.class);
        intent.putExtra("efecto", 0);
        intent.putExtra("activado", isChecked);
        this.activity.getApplicationContext().startService(intent);
    }
}
