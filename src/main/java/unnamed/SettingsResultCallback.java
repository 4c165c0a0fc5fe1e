/*
 * Handles the settings screen's result for MainActivity. A retornoAjustes value of 0 finishes the
 * whole task affinity. Any other result, including a missing intent, reapplies the window flags,
 * preferences and interface, tells the playback service the settings changed, and refreshes the
 * lyrics views. The values 1 and 2 then open the offline library settings or refresh the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.abc.reproductor.Global;
import com.abc.reproductor.MainActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

public final class SettingsResultCallback implements ActivityResultCallback {
    public final MainActivity activity;

    public SettingsResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        Intent intent = ((ActivityResult) result).getData();
        // A missing extra reads as -1 and a null intent skips this check, so both go down the
        // refresh path.
        if (intent != null && intent.getIntExtra("retornoAjustes", -1) == 0) {
            this.activity.finishAffinity();
        } else {
            this.activity.applyWindowFlags();
            this.activity.applyPreferences();
            this.activity.modificarInterfaz();
            this.activity.getApplicationContext().startService(new Intent("ajustesModificados", null, this.activity.getApplicationContext(), ServicioReproduccionMedios.class));
            // When prefInt10 is false (it defaults to true), the lyrics switcher is cleared and
            // hidden.
            if (!Global.displayPreferences.getBoolean("prefInt10", true)) {
                this.activity.lyricsSwitcher.setText((CharSequence) null);
                this.activity.lyricsSwitcher.setVisibility(View.GONE);
            }

            // Both child TextViews of the switcher get the prefInt10a size, default 18, in unit 2,
            // which is TypedValue.COMPLEX_UNIT_SP.
            TextView textView = (TextView) this.activity.lyricsSwitcher.getChildAt(0);
            int textSize = Global.displayPreferences.getInt("prefInt10a", 18);
            textView.setTextSize(2, (float) textSize);
            textView = (TextView) this.activity.lyricsSwitcher.getChildAt(1);
            textSize = Global.displayPreferences.getInt("prefInt10a", 18);
            textView.setTextSize(2, (float) textSize);
            // The menu state is updated whenever an intent came back, whatever its retornoAjustes
            // value.
            if (intent != null) {
                if (intent.getIntExtra("retornoAjustes", -1) == 1) {
                    this.activity.goOfflineLibrarySettingsFragment();
                } else if (intent.getIntExtra("retornoAjustes", -1) == 2) {
                    MainActivity.refreshAfterSettings(this.activity);
                }

                this.activity.updateMenuState(true, false);
            }

        }
    }
}
