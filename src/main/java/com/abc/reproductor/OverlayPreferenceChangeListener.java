/*
 * Handles a change of the display selection preference. It writes the new set of values to
 * Global.displayPreferences and refreshes the display preferences. When effects are available, it
 * either requests the overlay permission or posts a SettingsChangedBroadcastRunnable that notifies
 * ServicioReproduccionMedios. Returning true lets the preference keep the new value.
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

import java.util.Set;

public final class OverlayPreferenceChangeListener
        implements Preference.OnPreferenceChangeListener {
    public final AjustesActivity.PreferencesFragment settingsFragment;
    public final DisplayManager displayManager;
    public final SwitchPreferenceCompat switchPreference;
    public final MultiSelectListPreference multiSelectPreference;

    public OverlayPreferenceChangeListener(
            AjustesActivity.PreferencesFragment settingsFragment,
            DisplayManager displayManager,
            SwitchPreferenceCompat switchPreference,
            MultiSelectListPreference multiSelectPreference) {
        this.settingsFragment = settingsFragment;
        this.displayManager = displayManager;
        this.switchPreference = switchPreference;
        this.multiSelectPreference = multiSelectPreference;
    }

    @Override
    public final boolean onPreferenceChange(
            Preference preference, Object newValue) {
        // newValue must be a Set<String>, or the cast throws. commit() writes synchronously, so
        // the set is stored before the display refresh and before the service is told.
        Global.displayPreferences.edit().putStringSet(preference.getKey(),
                (Set<String>) newValue).commit();
        AjustesActivity.PreferencesFragment.updateDisplayPreference(
                displayManager, switchPreference, multiSelectPreference);
        // A null activity means the fragment is detached. In that case only the save and the
        // refresh happen.
        FragmentActivity activity = settingsFragment.getActivity();
        if (activity != null && Global.effectsAvailable) {
            if (switchPreference.isChecked() &&
                    !Settings.canDrawOverlays(
                            activity.getApplicationContext())) {
                // Pedimos permiso, después se actualiza
                Intent intent = new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                // This opens this app's own overlay-permission page. The service is not notified
                // on this path.
                intent.setData(Uri.parse(
                        "package:" + activity.getPackageName()));
                settingsFragment.ser3Launcher.launch(intent);
            } else {
                new Handler(Looper.getMainLooper()).post(
                        new SettingsChangedBroadcastRunnable(this, activity));
            }
        }
        return true;
    }
}
