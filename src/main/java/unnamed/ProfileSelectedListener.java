/*
 * Reacts to a pick in the effects-profile spinner. A real change hides the controls behind the
 * loading indicator and sends the new profile name to ServicioReproduccionMedios as a
 * "seleccionarPerfilEfectosAudio" request.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.abc.reproductor.EfectosActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Loads the profile picked in the selector. A selection equal to the loaded profile, as set by
 * EffectsStateReceiver, is not sent back.
 */
public final class ProfileSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EfectosActivity activity;

    public ProfileSelectedListener(EfectosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // An adapter can return null for a position; nothing is sent then.
        if (item == null) {
            return;
        }
        String profile = item.toString();
        // equals is called on the non-null picked string, so a null static profile in the service
        // counts as a change.
        if (profile.equals(ServicioReproduccionMedios.selectedAudioEffectProfile)) {
            return;
        }
        this.activity.progresoCarga.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the layout's space, unlike GONE, so the screen keeps its size while the
        // progress indicator shows.
        this.activity.layout.setVisibility(View.INVISIBLE);
        // Starting the service through the application context delivers this action and the
        // "perfil" extra to the service's onStartCommand.
        Intent intent = new Intent("seleccionarPerfilEfectosAudio", null, this.activity.getApplicationContext(), ServicioReproduccionMedios.class);
        intent.putExtra("perfil", profile);
        this.activity.getApplicationContext().startService(intent);
    }

    /**
     * Clearing the selection sends nothing.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
