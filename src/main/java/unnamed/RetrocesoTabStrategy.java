/*
 * Gives each tab of a TabLayoutMediator the device-type name found at its position in the static
 * tipoDispositivos array.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.abc.reproductor.BotonesSesionRetrocesoAvanceRapidoActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names each tab after its device type, from BotonesSesionRetrocesoAvanceRapidoActivity.tipoDispositivos.
 */
public final class RetrocesoTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final BotonesSesionRetrocesoAvanceRapidoActivity activity;

    public RetrocesoTabStrategy(BotonesSesionRetrocesoAvanceRapidoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The position indexes the array directly, so a pager with more pages than the array has
        // entries throws ArrayIndexOutOfBoundsException here.
        tab.setText(BotonesSesionRetrocesoAvanceRapidoActivity.tipoDispositivos[position]);
    }
}
