/*
 * Runnable posted by OverlayPermissionPreferenceClickListener that sends the ajustesModificados
 * action to ServicioReproduccionMedios through the activity's application context. Of its two
 * constructor arguments, only the activity is stored.
 */
package com.abc.reproductor;

import android.app.Activity;
import android.content.Intent;

public final class SettingsChangedRunnable implements Runnable {
    public final Activity activity;

    public SettingsChangedRunnable(
            OverlayPermissionPreferenceClickListener listener,
            Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getApplicationContext().startService(
                new Intent("ajustesModificados", null,
                        activity.getApplicationContext(),
                        ServicioReproduccionMedios.class));
    }
}
