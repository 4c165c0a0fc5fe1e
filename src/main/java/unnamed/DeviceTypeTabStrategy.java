/*
 * Given to a TabLayoutMediator, which calls onConfigureTab for each page so that every tab is
 * labelled from the static deviceTypes array.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.abc.reproductor.ConfiguracionVozActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names each tab after its device type, from ConfiguracionVozActivity.deviceTypes.
 */
public final class DeviceTypeTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final ConfiguracionVozActivity activity;

    public DeviceTypeTabStrategy(ConfiguracionVozActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The position indexes deviceTypes directly, so the array needs at least as many entries
        // as the pager has pages.
        tab.setText(ConfiguracionVozActivity.deviceTypes[position]);
    }
}
