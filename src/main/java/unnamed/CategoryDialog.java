package unnamed;

import android.app.Activity;

/**
 * Holds the activity a category reload dialog belongs to, for {@link CategoryDialogClickListener}.
 */
public final class CategoryDialog {
    public final Activity activity;

    public CategoryDialog(Activity activity) {
        this.activity = activity;
    }
}
