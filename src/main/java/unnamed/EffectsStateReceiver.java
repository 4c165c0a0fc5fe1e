package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.abc.reproductor.EfectosActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;

import java.util.ArrayList;

/**
 * Fills the effects list from the service's state broadcast: master switch, one switch per effect
 * and the profile selector. The switches' listeners are detached while they are set, so the
 * values are not sent back.
 */
public final class EffectsStateReceiver extends BroadcastReceiver {
    public final EfectosActivity activity;

    public EffectsStateReceiver(EfectosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !"servicioEstadoEfectosAudio".equals(intent.getAction())) {
            return;
        }
        EfectosActivity activity = this.activity;
        boolean activados = intent.getBooleanExtra("EfectosAudioActivados", false);
        boolean[] estados = intent.getBooleanArrayExtra("EstadosEfectosAudio");
        activity.efectosActivados = estados;

        if (activity.boton != null) {
            activity.boton.setOnCheckedChangeListener(null);
            activity.boton.setChecked(activados);
            activity.boton.setOnCheckedChangeListener(new EffectsSwitchListener(activity));
        }
        // Each effect can be changed only with effects available and switched on.
        boolean editable = Global.effectsAvailable && activados && ServicioReproduccionMedios.deviceType != 3;
        for (int i = 0; i < activity.interruptores.length; i++) {
            activity.interruptores[i].setOnCheckedChangeListener(null);
            activity.interruptores[i].setChecked(estados != null && i < estados.length && estados[i]);
            activity.interruptores[i].setEnabled(editable);
            activity.interruptores[i].setOnCheckedChangeListener(new EffectSwitchListener(activity, i));
        }

        if (Global.effectsAvailable) {
            ArrayList<String> perfiles = intent.getStringArrayListExtra("perfiles");
            if (perfiles == null) {
                perfiles = new ArrayList<>(ServicioReproduccionMedios.audioEffectProfiles);
            }
            String perfil = intent.getStringExtra("perfil");
            if (perfil == null) {
                perfil = ServicioReproduccionMedios.selectedAudioEffectProfile;
            }
            // The adapter is replaced only when the list changed, so the selector keeps its state.
            if (!perfiles.equals(activity.indexDelPerfil)) {
                activity.indexDelPerfil = perfiles;
                activity.SelectorPerfil.setAdapter(new ArrayAdapter<>(activity.self, R.layout.item_spinner, perfiles));
            }
            int posicion = perfiles.indexOf(perfil);
            if (posicion >= 0) {
                activity.SelectorPerfil.setSelection(posicion);
            }
        }

        activity.progresoCarga.setVisibility(View.GONE);
        activity.layout.setVisibility(View.VISIBLE);
    }
}
