/*
 * Passes each accepted string to one of two static IntentSanitizer methods, chosen by the mode
 * fixed at construction.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer implements Consumer {

    /**
     * mode:
     *      0: b
     *      otherwise: a
     */
    public IntentSanitizerConsumer(int mode){
        this.mode = mode;
    }

    public final int mode;

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        // The argument must be a String, or the cast throws ClassCastException.
        String value = (String) object;
        switch (mode) {
            case 0:
                IntentSanitizer.b(value);
                return;

            default:
                IntentSanitizer.a(value);
                return;
        }
    }
}
