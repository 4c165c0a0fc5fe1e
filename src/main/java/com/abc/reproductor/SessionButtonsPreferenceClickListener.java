/*
 * When its preference is clicked, opens the previous/next session buttons screen through the
 * settings fragment's ser6Launcher, so that launcher's callback runs when the screen returns.
 * Returning true marks the click as handled.
 */
package com.abc.reproductor;

import android.content.Intent;

import androidx.preference.Preference;

public final class SessionButtonsPreferenceClickListener
        implements Preference.OnPreferenceClickListener {
    public final AjustesActivity.PreferencesFragment settingsFragment;

    public SessionButtonsPreferenceClickListener(
            AjustesActivity.PreferencesFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        settingsFragment.ser6Launcher.launch(
                new Intent(settingsFragment.getActivity(),
                        BotonesSesionAnteriorSiguienteActivity.class));
        return true;
    }
}
