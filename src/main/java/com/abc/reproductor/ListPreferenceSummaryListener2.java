/*
 * Keeps a list preference's summary showing the label of the entry just chosen, not its raw value.
 */
package com.abc.reproductor;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

public final class ListPreferenceSummaryListener2 implements Preference.OnPreferenceChangeListener
{
	public final ListPreference preference;

	@SuppressWarnings("unused")
	public ListPreferenceSummaryListener2(final AjustesActivity.PreferencesFragment f, final ListPreference pref) { preference = pref; }

	@Override
	public final boolean onPreferenceChange(final Preference p, final Object newValue)
	{
		// findIndexOfValue finds newValue among the entry values, and the same index picks the
		// label from getEntries. Returning true lets the preference accept the change.
		preference.setSummary(preference.getEntries()[preference.findIndexOfValue((String)newValue)]);
		return true;
	}
}
