/*
 * Receives the playback service's effect-state broadcasts for the dynamics processor screen. A
 * state broadcast for effect 4 copies the variant, channel mode, channel count and per-channel
 * settings into the activity's static fields. It then updates the radio groups, the channel
 * spinner and every page, and finally reveals the tabs and pager. pendingUpdate stays true through
 * those widget updates.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.abc.reproductor.ProcesadorDinamicoActivity;
import com.abc.reproductor.R;

/**
 * State of the dynamics processor (effect 4): variant, channel option and the settings of every
 * channel. The state of all effects closes the screen.
 */
public final class StateReceiver extends BroadcastReceiver {
    public final ProcesadorDinamicoActivity activity;
    public final Toolbar toolbar;
    public final RadioGroup variantes;
    public final RadioGroup canales;

    public StateReceiver(ProcesadorDinamicoActivity activity, Toolbar toolbar, RadioGroup variantes, RadioGroup canales) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.variantes = variantes;
        this.canales = canales;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        ProcesadorDinamicoActivity activity = this.activity;
        // Both the action and the effect extra must match; a missing effect extra reads -1 and is
        // ignored.
        if ("servicioEstadoEfectoAudio".equals(intent.getAction()) && intent.getIntExtra("efecto", -1) == 4) {
            // Set before the extras check, so it shows even for a broadcast without extras; a
            // missing profile extra shows as "null".
            this.toolbar.setSubtitle(activity.getString(R.string.EfectosAudioPerfilDefecto) + ": " + intent.getStringExtra("perfil"));
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            if (activity.botónActivarEfectos != null) {
                activity.botónActivarEfectos.setChecked(extras.getBoolean("PD_Habilitado"));
            }
            SparseArray<Bundle> ajustes = extras.getSparseParcelableArray("PD_Ajustes");
            // A missing settings array becomes an empty one, so loadSettings can still create the
            // edited channel's settings from the current Datos.
            ProcesadorDinamicoActivity.Ajustes = ajustes != null ? ajustes : new SparseArray<>();
            ProcesadorDinamicoActivity.Variante = extras.getInt("PD_Variante");
            // Defaults to true, so without the extra all channels share one setting.
            ProcesadorDinamicoActivity.AplicarATodosLosCanales = extras.getBoolean("PD_AplicarATodosCanales", true);
            // Without the extra the count is two, and a count of 0 or less becomes 1.
            int numCanales = Math.max(1, extras.getInt("PD_NumCanales", 2));
            // Keeps the selected channel inside the new count: Canal 3 with 2 channels falls back
            // to 0, so setSelection below gets a valid position.
            if (ProcesadorDinamicoActivity.Canal >= numCanales) {
                ProcesadorDinamicoActivity.Canal = 0;
            }

            // The radio listeners ignore the changes made here.
            ProcesadorDinamicoActivity.pendingUpdate = true;
            // Variant 0 checks the first button; any other value checks the second.
            this.variantes.check(ProcesadorDinamicoActivity.Variante == 0 ? R.id.botónOpciónVariante1 : R.id.botónOpciónVariante2);
            this.canales.check(ProcesadorDinamicoActivity.AplicarATodosLosCanales ? R.id.botónOpciónCanal2 : R.id.botónOpciónCanal1);
            String[] nombresCanales = new String[numCanales];
            for (int i = 0; i < numCanales; i++) {
                // Labels count from 1, so channel index 0 shows as channel 1.
                nombresCanales[i] = activity.getString(R.string.PD_NombreCanal, i + 1);
            }
            activity.SelectorCanal.setAdapter(new ArrayAdapter<>(activity.self, R.layout.item_spinner, nombresCanales));
            activity.SelectorCanal.setSelection(ProcesadorDinamicoActivity.Canal);
            activity.SelectorCanal.setEnabled(!ProcesadorDinamicoActivity.AplicarATodosLosCanales);
            // Runs after Canal and AplicarATodosLosCanales are settled, because it picks the
            // edited channel from them.
            loadSettings(activity);
            ProcesadorDinamicoActivity.pendingUpdate = false;

            activity.progresoCarga.setVisibility(View.GONE);
            activity.tabLayout.setVisibility(View.VISIBLE);
            activity.viewPager.setVisibility(View.VISIBLE);
        } else if ("servicioEstadoEfectosAudio".equals(intent.getAction())) {
            activity.finish();
        }
    }

    /**
     * Makes the settings of the edited channel the current Datos and shows them on every page.
     * With all channels sharing the settings, channel 0's are edited. A channel without settings
     * starts from a copy of the current ones.
     */
    public static void loadSettings(ProcesadorDinamicoActivity activity) {
        if (ProcesadorDinamicoActivity.Ajustes == null) {
            return;
        }
        // For example, with separate channels and Canal 1, slot 1 is edited; with shared settings,
        // slot 0.
        ProcesadorDinamicoActivity.ActivarAjustes = ProcesadorDinamicoActivity.AplicarATodosLosCanales ? 0 : ProcesadorDinamicoActivity.Canal;
        Bundle datos = ProcesadorDinamicoActivity.Ajustes.get(ProcesadorDinamicoActivity.ActivarAjustes);
        if (datos == null) {
            datos = ProcesadorDinamicoActivity.Datos != null ? new Bundle(ProcesadorDinamicoActivity.Datos) : new Bundle();
            // Stored back into Ajustes, so later edits through Datos land in this channel's slot.
            ProcesadorDinamicoActivity.Ajustes.put(ProcesadorDinamicoActivity.ActivarAjustes, datos);
        }
        ProcesadorDinamicoActivity.Datos = datos;
        // Each of the five pages reads Datos to refresh its controls, so Datos is assigned first.
        activity.pagerAdapter.inputFragment.updateControls();
        activity.pagerAdapter.equalizerFragment.updateControls();
        activity.pagerAdapter.compressorFragment.updateControls();
        activity.pagerAdapter.outputFragment.updateControls();
        activity.pagerAdapter.limiterFragment.updateControls();
    }
}
