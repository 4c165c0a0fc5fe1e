package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the version dialog's hidden text field. No key is known here, so nothing typed unlocks
 * anything: premium stays with the store purchase (Global.effectsAvailable is never set here).
 */
public final class UnlockTextWatcher implements TextWatcher {
    public final CountdownClickListener listener;
    public final View view;

    public UnlockTextWatcher(CountdownClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // No text is checked against a key: there is none.
    }
}
