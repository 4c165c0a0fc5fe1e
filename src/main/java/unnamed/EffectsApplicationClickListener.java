package unnamed;

import android.content.Intent;
import android.view.View;

import com.abc.reproductor.AplicarEfectosActivity;
import com.abc.reproductor.EfectosActivity;

/**
 * Opens the per-device-type settings. With effects available the screen is started through
 * galleryLauncher, so the list is refreshed when it returns.
 */
public final class EffectsApplicationClickListener implements View.OnClickListener {
    public final EfectosActivity activity;

    public EffectsApplicationClickListener(EfectosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity.self, AplicarEfectosActivity.class);
        if (this.activity.galleryLauncher != null) {
            this.activity.galleryLauncher.launch(intent);
        } else {
            this.activity.startActivity(intent);
        }
    }
}
