/*
 * Ties a dependent switch to the clicked switch. After each click, the dependent switch is enabled
 * only while the clicked one is checked. Preferences that are not SwitchPreferenceCompat are
 * ignored, and the click is always treated as handled.
 */
package com.abc.reproductor;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import com.abc.reproductor.AjustesActivity.PreferencesFragment;

public final class SwitchDependencyListener implements Preference.OnPreferenceClickListener {

    public final SwitchPreferenceCompat switchPreference;

    public SwitchDependencyListener(final PreferencesFragment fragment, final SwitchPreferenceCompat switchPreference) {
        this.switchPreference = switchPreference;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only a switch has a checked state to follow; any other preference leaves the dependent
        // switch untouched.
        if (preference instanceof SwitchPreferenceCompat) {
            final TwoStatePreference switchPreference2 = ((SwitchPreferenceCompat) preference);
            // The dependent switch is turned off and disabled while this one is off
            if (!switchPreference2.isChecked()) {
                switchPreference.setChecked(false);
            }
            // When the clicked switch is turned back on, the dependent switch is re-enabled but
            // stays unchecked until the user turns it on.
            switchPreference.setEnabled(switchPreference2.isChecked());
        }
        return true;
    }
}
