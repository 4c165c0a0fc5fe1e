/*
 * Runnable posted by OverlayPreferenceChangeListener that starts ServicioReproduccionMedios with
 * the ajustesModificados action, using the activity's application context. Only the activity is
 * kept; the listener argument is not stored.
 */
package com.abc.reproductor;

import android.app.Activity;
import android.content.Intent;

public final class SettingsChangedBroadcastRunnable implements Runnable {
    public final Activity activity;

    public SettingsChangedBroadcastRunnable(
            OverlayPreferenceChangeListener listener,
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
