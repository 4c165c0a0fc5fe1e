package unnamed;

import android.view.View;

import com.abc.reproductor.EfectosActivity;

/**
 * A long press on the profile selector or its row opens the dialog to rename the selected profile.
 */
public final class ProfileLongClickListener implements View.OnLongClickListener {
    public final EfectosActivity activity;

    public ProfileLongClickListener(EfectosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        Object selected = this.activity.SelectorPerfil.getSelectedItem();
        if (selected == null) {
            return false;
        }
        EfectosActivity.showProfileDialog(this.activity, false, selected.toString());
        return true;
    }
}
