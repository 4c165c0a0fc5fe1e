package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.abc.reproductor.EfectosActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Warning about the per-device-type settings, first button: go on with the current effects and
 * request their states.
 */
public final class EffectsWarningPositiveListener implements DialogInterface.OnClickListener {
    public final EfectosActivity activity;

    public EffectsWarningPositiveListener(EfectosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Marks this dialog as answered, so its dismiss listener leaves the screen open.
        this.activity.añadidoPerfil.set(this.activity.añadidoPerfil.size() - 1, true);
        this.activity.progresoCarga.setVisibility(View.VISIBLE);
        this.activity.layout.setVisibility(View.INVISIBLE);
        this.activity.getApplicationContext().startService(new Intent("obtenerEstadosEfectosAudio", null,
                this.activity.getApplicationContext(), ServicioReproduccionMedios.class));
    }
}
