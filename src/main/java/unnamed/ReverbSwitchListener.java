/*
 * Each toggle of the reverb switch stores the new state on the activity and sends
 * ServicioReproduccionMedios an "activarEfectoAudio" request for effect 3 carrying that state.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.abc.reproductor.ReverberacionActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Switches the reverb (effect 3) on or off.
 */
public final class ReverbSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ReverberacionActivity activity;

    public ReverbSwitchListener(ReverberacionActivity activity) {
        this.activity = activity;
    }

    /**
     * This also fires when setChecked changes the state in code, so a switch set from a status
     * broadcast sends a request too.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The field is stored before sending, so the activity reflects the requested state before
        // the service answers.
        this.activity.enabled = isChecked;
        Intent intent = new Intent("activarEfectoAudio", null, this.activity.getApplicationContext(), ServicioReproduccionMedios.class);
        intent.putExtra("efecto", 3);
        intent.putExtra("activado", isChecked);
        this.activity.getApplicationContext().startService(intent);
    }
}
