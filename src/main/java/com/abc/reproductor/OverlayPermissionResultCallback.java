/*
 * Handles the return from the overlay-permission screen by checking the permission again rather
 * than reading the result code. If overlays are now allowed, ServicioReproduccionMedios is started
 * with the ajustesModificados action. Otherwise the floating-player switch is turned back off.
 */
package com.abc.reproductor;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.SwitchPreferenceCompat;

public final class OverlayPermissionResultCallback
        implements ActivityResultCallback<ActivityResult> {
    public final AjustesActivity.PreferencesFragment settingsFragment;
    public final SwitchPreferenceCompat switchPreference;

    public OverlayPermissionResultCallback(
            AjustesActivity.PreferencesFragment settingsFragment,
            SwitchPreferenceCompat switchPreference) {
        this.settingsFragment = settingsFragment;
        this.switchPreference = switchPreference;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Context activity = settingsFragment.getActivity();
        // A detached fragment has no activity. In that case the result is ignored and the switch
        // keeps its current state.
        if (activity != null) {
            if (Settings.canDrawOverlays(
                    activity.getApplicationContext())) {
                // The service is started through the application context, not the activity itself.
                activity.getApplicationContext().startService(
                        new Intent("ajustesModificados", null,
                                activity.getApplicationContext(),
                                ServicioReproduccionMedios.class));
            } else {
                switchPreference.setChecked(false);
            }
        }
    }
}
