/*
 * Notifies the playback service whenever a watched preference changes, by starting
 * ServicioReproduccionMedios with the action "ajustesModificados".
 */
package com.abc.reproductor;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

public final class SettingsChangeListener implements Preference.OnPreferenceChangeListener
{
	public final AjustesActivity.PreferencesFragment settings;

	public SettingsChangeListener(final AjustesActivity.PreferencesFragment f) { settings = f; }

	@Override
	public final boolean onPreferenceChange(final Preference p, final Object newValue)
	{
		// getActivity returns null when the fragment is detached, and then no notification is
		// sent.
		final Context activity = settings.getActivity();
		if (activity != null) activity.getApplicationContext().startService(new Intent("ajustesModificados", null,
				activity.getApplicationContext(), ServicioReproduccionMedios.class));

		// Returning true lets the preference store its new value.
		return true;
	}
}
