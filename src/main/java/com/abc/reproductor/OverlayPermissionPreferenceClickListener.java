/*
 * Handles a click on the floating-player switch preference. When effects are available, it does
 * one of two things. If the switch is on and the app cannot draw overlays, it opens the system
 * overlay-permission screen. Otherwise it posts a SettingsChangedRunnable that tells
 * ServicioReproduccionMedios the settings changed. It then shows the display list only for a
 * checked switch on a device with more than one display. When effects are unavailable, a checked
 * switch is turned back off and a message is shown.
 */
package com.abc.reproductor;

import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

public final class OverlayPermissionPreferenceClickListener
        implements Preference.OnPreferenceClickListener {
    public final AjustesActivity.PreferencesFragment settingsFragment;
    public final SwitchPreferenceCompat switchPreference;
    public final MultiSelectListPreference multiSelectPreference;
    public final DisplayManager displayManager;

    public OverlayPermissionPreferenceClickListener(
            AjustesActivity.PreferencesFragment settingsFragment,
            SwitchPreferenceCompat switchPreference,
            MultiSelectListPreference multiSelectPreference,
            DisplayManager displayManager) {
        this.settingsFragment = settingsFragment;
        this.switchPreference = switchPreference;
        this.multiSelectPreference = multiSelectPreference;
        this.displayManager = displayManager;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        FragmentActivity activity = settingsFragment.getActivity();
        // Nothing happens unless the fragment is attached to an AjustesActivity. The click is
        // still reported as handled.
        if (activity instanceof AjustesActivity) {
            if (Global.effectsAvailable) {
                if (switchPreference.isChecked() &&
                        !Settings.canDrawOverlays(
                                activity.getApplicationContext())) {
                    // Pedimos permiso, después se actualiza
                    Intent intent = new Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    // The package URI opens this app's own permission page. The outcome comes back
                    // through ser3Launcher's registered callback.
                    intent.setData(Uri.parse(
                            "package:" + activity.getPackageName()));
                    settingsFragment.ser3Launcher.launch(intent);
                } else {
                    // Informamos al servicio
                    new Handler(Looper.getMainLooper()).post(
                            new SettingsChangedRunnable(this, activity));
                }
                // This runs right after any permission request is launched, so it reflects the
                // switch state before that result arrives.
                multiSelectPreference.setVisible(
                        switchPreference.isChecked() &&
                                displayManager.getDisplays().length > 1);
            } else if (switchPreference.isChecked()) {
                switchPreference.setChecked(false);
                multiSelectPreference.setVisible(false);
                Global.showMessageById(activity, null,
                        R.string.TostadaReproductorFlotante);
            }
        }
        return true;
    }
}
