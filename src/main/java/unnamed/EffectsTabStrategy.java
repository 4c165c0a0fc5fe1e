/*
 * Labels tab i with displayTypes[i], the same array whose length sets EffectsPagerAdapter's page
 * count. Tab and page therefore name the same device type.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.abc.reproductor.AplicarEfectosActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names each tab after its device type.
 */
public final class EffectsTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final AplicarEfectosActivity activity;

    public EffectsTabStrategy(AplicarEfectosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The mediator only asks for positions below the adapter's item count, so the index stays
        // within displayTypes.
        tab.setText(this.activity.displayTypes[position]);
    }
}
