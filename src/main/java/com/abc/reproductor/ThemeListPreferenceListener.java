/*
 * When the theme list preference changes, sets its summary to the label of the chosen entry. If
 * the device's UI mode type is car, it also shows the TostadaAuto message. The change is always
 * accepted.
 */
package com.abc.reproductor;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.abc.reproductor.AjustesActivity.PreferencesFragment;

public final class ThemeListPreferenceListener implements Preference.OnPreferenceChangeListener {

    public final ListPreference listPreference;

    public final PreferencesFragment fragment;

    public ThemeListPreferenceListener(final PreferencesFragment fragment, final ListPreference listPreference) {
        this.fragment = fragment;
        this.listPreference = listPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The summary is updated before the activity check, so it changes even when no
        // AjustesActivity is attached.
        listPreference.setSummary(listPreference.getEntries()[listPreference.findIndexOfValue((String) newValue)]);
        final Context ajustesActivity = fragment.getActivity();
        // instanceof is false when getActivity returns null, so the car-mode check runs only while
        // an AjustesActivity hosts the fragment.
        if (ajustesActivity instanceof AjustesActivity) {
            final UiModeManager uiModeManager = (UiModeManager) ajustesActivity.getApplicationContext().getSystemService(Context.UI_MODE_SERVICE);
            // UiModeManager reports UI_MODE_TYPE_CAR while the device is in car mode; in any other
            // mode type no message is shown.
            if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR) {
                Global.showMessageById(ajustesActivity, null, R.string.TostadaAuto);
            }
        }
        return true;
    }
}
