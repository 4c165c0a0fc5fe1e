package unnamed;

import android.content.DialogInterface;

import com.abc.reproductor.EfectosActivity;

/**
 * Warning about the per-device-type settings, cancel button: the effects screen is left without
 * loading the states.
 */
public final class EffectsWarningCancelListener implements DialogInterface.OnClickListener {
    public final EfectosActivity activity;

    public EffectsWarningCancelListener(EfectosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.añadidoPerfil.set(this.activity.añadidoPerfil.size() - 1, true);
        this.activity.finish();
    }
}
