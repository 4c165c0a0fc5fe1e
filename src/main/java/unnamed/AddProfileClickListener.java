/*
 * Click handler that forwards every click to EfectosActivity.showProfileDialog for the stored
 * activity, passing true and null.
 */
package unnamed;

import android.view.View;

import com.abc.reproductor.EfectosActivity;

/**
 * Opens the name dialog for a new profile.
 */
public final class AddProfileClickListener implements View.OnClickListener {
    public final EfectosActivity activity;

    public AddProfileClickListener(EfectosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so any view using this listener gets the same dialog.
        EfectosActivity.showProfileDialog(this.activity, true, null);
    }
}
