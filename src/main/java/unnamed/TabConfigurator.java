/*
 * Supplies each dynamics processor tab's label to TabLayoutMediator from a string-array resource.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.abc.reproductor.ProcesadorDinamicoActivity;
import com.abc.reproductor.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names the five dynamics processor tabs in the page order of ProcessorPagerAdapter.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ProcesadorDinamicoActivity activity;

    public TabConfigurator(ProcesadorDinamicoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The array is fetched again for each tab, and position indexes it, so it needs an entry
        // for every page.
        tab.setText(this.activity.getResources().getStringArray(R.array.PD_Pestañas)[position]);
    }
}
