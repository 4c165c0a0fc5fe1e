package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.abc.reproductor.MainActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * The drawer's item listener: closes the drawer and posts the item's action as a
 * {@link MenuItemRunnable}, so the action runs after the tap has been handled.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity mainActivity;

    public NavigationItemListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        this.mainActivity.drawerLayout.closeDrawers();
        this.mainActivity.drawerLayout.post(new MenuItemRunnable(this, item));
        // The items are actions, not a selection: none stays checked.
        return false;
    }
}
