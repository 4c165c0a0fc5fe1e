package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Watches the new-playlist name and shows an error on the field's layout while the name is longer
 * than the counter's maximum.
 */
public final class TextWatcherListener implements TextWatcher {

    public final BibliotecaActivity activity;

    public final TextInputLayout til;

    public TextWatcherListener(BibliotecaActivity activity, TextInputLayout til) {
        this.activity = activity;
        this.til = til;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.til.setError(s.length() > this.til.getCounterMaxLength() ? this.activity.getString(R.string.errorNombreListaNoVálido) : null);
    }
}
