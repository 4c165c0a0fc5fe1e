/*
 * Applies a sort-order dialog's choices when one of its buttons is clicked. It reads the
 * descending button and, while the order group is visible, the index of the first checked order
 * button. If either value differs from the Global fields, it stores both there and in preferences
 * and reloads the activity's current children.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.Global;

public final class SortOrderDialogListener implements DialogInterface.OnClickListener {

    public final BibliotecaActivity activity;

    public final RadioButton descendingButton;

    public final RadioGroup orderGroup;

    public final RadioButton[] orderButtons;

    public SortOrderDialogListener(BibliotecaActivity activity, RadioButton descendingButton, RadioGroup orderGroup, RadioButton[] orderButtons) {
        this.activity = activity;
        this.descendingButton = descendingButton;
        this.orderGroup = orderGroup;
        this.orderButtons = orderButtons;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        boolean isDescendingChecked = descendingButton.isChecked();

        // Starts from the current order, so a hidden group or a group with no checked button
        // leaves the order unchanged.
        int order = Global.playbackMode;
        if (orderGroup.getVisibility() == View.VISIBLE) {
            for (int index = 0; index < orderButtons.length; index++) {
                if (orderButtons[index].isChecked()) {
                    // The order is the button's position in the array: checking the third button
                    // gives 2.
                    order = index;
                    break;
                }
            }
        }

        // Nothing is saved or reloaded unless the order or the descending flag actually changed.
        if (order != Global.playbackMode || isDescendingChecked != Global.pendingScan) {
            Global.playbackMode = order;
            Global.pendingScan = isDescendingChecked;

            // Both values are persisted under the keys tipoOrdenItems and sentidoOrdenItems before
            // the reload.
            Global.preferences.edit().putInt("tipoOrdenItems", Global.playbackMode).apply();
            Global.preferences.edit().putBoolean("sentidoOrdenItems", Global.pendingScan).apply();

            activity.loadChildren(activity.parentId);
        }
    }
}
