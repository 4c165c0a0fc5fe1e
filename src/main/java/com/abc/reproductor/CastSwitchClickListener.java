/*
 * Handles clicks on a switch preference in the settings screen. When the fragment sits in an
 * AjustesActivity and Global.effectsAvailable is false, it shows the TostadaCast6 message and puts
 * the switch back. In every other case the new switch state stays.
 */
package com.abc.reproductor;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

public final class CastSwitchClickListener implements Preference.OnPreferenceClickListener {

    public final AjustesActivity.PreferencesFragment fragment;
    public final SwitchPreferenceCompat switchPreference;

    public CastSwitchClickListener(AjustesActivity.PreferencesFragment fragment, SwitchPreferenceCompat switchPreference) {
        this.fragment=fragment;
        this.switchPreference=switchPreference;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final boolean onPreferenceClick(@NonNull Preference p) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof AjustesActivity && !Global.effectsAvailable) {
            Global.showMessageById(activity, null, R.string.TostadaCast6);
            // Preference.performClick has already toggled the switch before it calls this
            // listener, so flipping it again restores the state from before the click.
            switchPreference.setChecked(!switchPreference.isChecked());
        }
        return true;
    }
}
