/*
 * Each change of the switch sends one "activarEfectoAudio" request to ServicioReproduccionMedios,
 * carrying the effect number and the new checked state as extras.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.abc.reproductor.RefuerzoGravesActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Switches the bass boost (effect 1) on or off.
 */
public final class EnableSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final RefuerzoGravesActivity activity;

    public EnableSwitchListener(RefuerzoGravesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // startService delivers the intent to the running service or starts it first, and the
        // toggle is sent whether the user or code flipped the switch.
        Intent intent = new Intent("activarEfectoAudio", null, this.activity.getApplicationContext(), ServicioReproduccionMedios.class);
        intent.putExtra("efecto", 1);
        intent.putExtra("activado", isChecked);
        this.activity.getApplicationContext().startService(intent);
    }
}
