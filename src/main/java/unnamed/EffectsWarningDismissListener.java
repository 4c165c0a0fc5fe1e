package unnamed;

import android.content.DialogInterface;

import com.abc.reproductor.EfectosActivity;

/**
 * Removes the entry its dialog added to añadidoPerfil. A dialog closed without any of its buttons
 * (back key, touch outside) still holds false and closes the screen, like cancel.
 */
public final class EffectsWarningDismissListener implements DialogInterface.OnDismissListener {
    public final EfectosActivity activity;

    public EffectsWarningDismissListener(EfectosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (this.activity.añadidoPerfil.isEmpty()) {
            return;
        }
        boolean answered = this.activity.añadidoPerfil.remove(this.activity.añadidoPerfil.size() - 1);
        if (!answered) {
            this.activity.finish();
        }
    }
}
