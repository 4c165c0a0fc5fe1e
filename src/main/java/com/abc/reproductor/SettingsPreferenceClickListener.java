/*
 * Handles preference clicks. A switch click enables or disables the text-size and time preferences
 * to match it, and every click notifies ServicioReproduccionMedios with the action
 * "ajustesModificados".
 */
package com.abc.reproductor;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener
{
	public final AjustesActivity.PreferencesFragment settings;
	public final PreferenciaIntroTamanoTexto textSizePref;
	public final PreferenciaIntroTiempo1 timePref;

	public SettingsPreferenceClickListener(final AjustesActivity.PreferencesFragment f, final PreferenciaIntroTamanoTexto textSizePreference, final PreferenciaIntroTiempo1 timePreference)
	{
		settings = f;
		textSizePref = textSizePreference;
		timePref = timePreference;
	}

	@Override
	public final boolean onPreferenceClick(final Preference prefs)
	{
		// Any other preference type skips the enabling step and only triggers the service
		// notification.
		if (prefs instanceof SwitchPreferenceCompat)
		{
			final SwitchPreferenceCompat switchPreference = (SwitchPreferenceCompat)prefs;
			// Both dependent preferences follow the switch's checked state, so turning it off
			// greys out both.
			textSizePref.setEnabled(switchPreference.isChecked());
			timePref.setEnabled(switchPreference.isChecked());
		}

		// The notification is skipped when the fragment is no longer attached to an activity.
		final Context activity = settings.getActivity();
		if (activity != null) activity.getApplicationContext().startService(new Intent("ajustesModificados", null,
				activity.getApplicationContext(), ServicioReproduccionMedios.class));

		// Returning true marks the click as handled.
		return true;
	}
}
