/*
 * Sends the service two requests in order: first apply the per-device-type settings, then report
 * the effect states. Between the two, it hides the list behind the loading view.
 * EffectsStateReceiver shows the list again when the state broadcast arrives.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.abc.reproductor.EfectosActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Back from the per-device-type settings: the service applies them and the effect states are
 * requested again, whatever the result code.
 */
public final class EffectsResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EfectosActivity activity;

    public EffectsResultCallback(EfectosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The apply request is started before the state request, so it is queued ahead of it.
        this.activity.getApplicationContext().startService(new Intent("procesarTipoDispositivoEfectosAudio", null,
                this.activity.getApplicationContext(), ServicioReproduccionMedios.class));
        this.activity.progresoCarga.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the layout's space, so the screen does not jump when the list returns.
        this.activity.layout.setVisibility(View.INVISIBLE);
        this.activity.getApplicationContext().startService(new Intent("obtenerEstadosEfectosAudio", null,
                this.activity.getApplicationContext(), ServicioReproduccionMedios.class));
    }
}
