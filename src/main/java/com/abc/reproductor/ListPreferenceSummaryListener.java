/*
 * Sets the list preference's summary to the human-readable entry that matches the newly chosen
 * value, then accepts the change. The fragment passed to the constructor is not kept.
 */
package com.abc.reproductor;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.abc.reproductor.AjustesActivity.PreferencesFragment;

public final class ListPreferenceSummaryListener implements Preference.OnPreferenceChangeListener {

    public final ListPreference listPreference;

    public ListPreferenceSummaryListener(final PreferencesFragment fragment, final ListPreference listPreference) {
        this.listPreference = listPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // findIndexOfValue gives the position of the value among the entry values, which picks the
        // matching label. The value must be one of those entry values.
        listPreference.setSummary(listPreference.getEntries()[listPreference.findIndexOfValue((String) newValue)]);
        return true;
    }
}
