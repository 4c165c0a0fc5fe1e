/*
 * Checks the profile name after each edit against the TextInputLayout's counter limit and sets or
 * clears the layout's error; the other two TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.abc.reproductor.EfectosActivity;
import com.abc.reproductor.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Shows an error under the profile name while it is longer than the 32 characters of the counter.
 */
public final class ProfileNameWatcher implements TextWatcher {
    public final EfectosActivity activity;
    public final TextInputLayout layout;

    public ProfileNameWatcher(EfectosActivity activity, TextInputLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // The limit is read from the layout and compared with the untrimmed text. With a limit of
        // 32, a 33-character name shows the error, and deleting one character clears it.
        if (text.length() > this.layout.getCounterMaxLength()) {
            this.layout.setError(this.activity.getString(R.string.errorNombrePerfilLargo, this.layout.getCounterMaxLength()));
        } else {
            this.layout.setError(null);
        }
    }
}
