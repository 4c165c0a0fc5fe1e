package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.abc.reproductor.AplicarEfectosActivity;
import com.abc.reproductor.EfectosActivity;

/**
 * Warning about the per-device-type settings, second button: open those settings. The states are
 * requested by EffectsResultCallback when the screen returns.
 */
public final class EffectsWarningNeutralListener implements DialogInterface.OnClickListener {
    public final EfectosActivity activity;

    public EffectsWarningNeutralListener(EfectosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.añadidoPerfil.set(this.activity.añadidoPerfil.size() - 1, true);
        Intent intent = new Intent(this.activity.self, AplicarEfectosActivity.class);
        // The dialog is only shown with effects available, so the launcher is registered.
        if (this.activity.galleryLauncher != null) {
            this.activity.galleryLauncher.launch(intent);
        } else {
            this.activity.startActivity(intent);
        }
    }
}
