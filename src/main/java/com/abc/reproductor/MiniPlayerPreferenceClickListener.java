/*
 * After a click on the mini-player switch, shows the TostadaMiniReproductor message if the switch
 * is now on and the hosting activity is an AjustesActivity. The click always counts as handled.
 */
package com.abc.reproductor;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.abc.reproductor.AjustesActivity.PreferencesFragment;

public final class MiniPlayerPreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final PreferencesFragment fragment;

    public final SwitchPreferenceCompat switchPreference;

    public MiniPlayerPreferenceClickListener(final PreferencesFragment fragment, final SwitchPreferenceCompat switchPreference) {
        this.fragment = fragment;
        this.switchPreference = switchPreference;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // In androidx, a two-state preference toggles before its click listener runs, so isChecked
        // already gives the state after this click.
        if (switchPreference.isChecked()) {
            final FragmentActivity activity = fragment.getActivity();
            // instanceof is also false when getActivity returns null, so a detached fragment shows
            // nothing.
            if (activity instanceof AjustesActivity) {
                Global.showMessageById(activity, null, R.string.TostadaMiniReproductor);
            }
        }
        return true;
    }
}
