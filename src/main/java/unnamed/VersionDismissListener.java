package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.abc.reproductor.MainActivity;

/**
 * The version dialog's dismiss listener: hides the keyboard the dialog's text field may have
 * opened. What was typed there is not used.
 */
public final class VersionDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final EditText textField;

    public VersionDismissListener(MainActivity activity, EditText textField) {
        this.activity = activity;
        this.textField = textField;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        InputMethodManager manager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.hideSoftInputFromWindow(this.textField.getWindowToken(), 0);
    }
}
