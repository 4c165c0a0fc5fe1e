/*
 * End-icon delegate whose removal hook detaches the layout's icon click listener and clears both
 * the icon button's long-click listener and the listener set through IconViews.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.internal.CheckableImageButton;

public final class PasswordToggleEndIconDelegate extends IconDelegate {

    public PasswordToggleEndIconDelegate(@NonNull IconLayout layout) {
        super(layout);
    }

    @Override
    public final void onRemoved() {
        this.layout.iconClickListener = null;

        CheckableImageButton passwordToggle = this.layout.iconView;
        passwordToggle.setOnLongClickListener(null);

        IconViews.applyListener(passwordToggle, null);
    }
}
