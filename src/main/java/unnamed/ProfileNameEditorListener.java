/*
 * Routes the profile name field's keyboard done action into ProfileDialogShowListener.submit with
 * the same dialog, field, mode and old name as the positive button, so both paths share one check
 * and one send.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.abc.reproductor.EfectosActivity;

/**
 * The keyboard's done action in the profile name field works like the dialog's positive button.
 */
public final class ProfileNameEditorListener implements TextView.OnEditorActionListener {
    public final EfectosActivity activity;
    public final EditText cuadroTexto;
    public final AlertDialog dialog;
    public final boolean isAddition;
    public final String previousName;

    public ProfileNameEditorListener(EfectosActivity activity, EditText cuadroTexto, AlertDialog dialog, boolean isAddition, String previousName) {
        this.activity = activity;
        this.cuadroTexto = cuadroTexto;
        this.dialog = dialog;
        this.isAddition = isAddition;
        this.previousName = previousName;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Any other action id returns false, so the field handles it the usual way.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        ProfileDialogShowListener.submit(this.activity, this.dialog, this.cuadroTexto, this.isAddition, this.previousName);
        // True even when submit rejects the name, so the default done handling is skipped and the
        // dialog stays open with its message.
        return true;
    }
}
