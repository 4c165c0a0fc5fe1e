/*
 * When the watched preference changes, sets its summary to the fixed text given at construction,
 * or to prefBib2_sumario when that text is null. The new value itself is not read, and the change
 * is always accepted.
 */
package com.abc.reproductor;

import androidx.preference.Preference;

import com.abc.reproductor.AjustesActivity.PreferencesFragment;

public final class SummaryUpdateListener implements Preference.OnPreferenceChangeListener {

    public final PreferencesFragment fragment;

    public final Preference preference;
    public final String summary;

    public SummaryUpdateListener(final PreferencesFragment fragment, final Preference preference, final String summary) {
        this.fragment = fragment;
        this.preference = preference;
        this.summary = summary;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // A local copy is used so the fallback can be applied without changing the final field.
        // The fallback string is looked up again on each change.
        String summary = this.summary;
        if (summary == null) {
            summary = fragment.getString(R.string.prefBib2_sumario);
        }
        // This uses the preference captured at construction, not the callback parameter of the
        // same name.
        this.preference.setSummary(summary);
        return true;
    }
}
