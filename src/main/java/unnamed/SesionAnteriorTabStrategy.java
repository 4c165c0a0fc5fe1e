/*
 * Supplies TabLayoutMediator with each tab's label, looked up by tab position in the activity's
 * static device-type array.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.abc.reproductor.BotonesSesionAnteriorSiguienteActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names each tab after its device type, from BotonesSesionAnteriorSiguienteActivity.tipoDispositivos.
 */
public final class SesionAnteriorTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final BotonesSesionAnteriorSiguienteActivity activity;

    public SesionAnteriorTabStrategy(BotonesSesionAnteriorSiguienteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Position indexes the array directly, so it needs an entry for every page the mediator
        // configures.
        tab.setText(BotonesSesionAnteriorSiguienteActivity.tipoDispositivos[position]);
    }
}
