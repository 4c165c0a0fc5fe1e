/*
 * On click, starts ConfiguracionVozActivity through the fragment's ser8Launcher, so its result
 * reaches whichever callback that launcher was registered with. The click is reported as handled.
 */
package com.abc.reproductor;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.preference.Preference;

public final class OpenVoiceSettingsClickListener implements Preference.OnPreferenceClickListener {
    public final AjustesActivity.PreferencesFragment fragment;

    public OpenVoiceSettingsClickListener(AjustesActivity.PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(@NonNull Preference p) {
        fragment.ser8Launcher.launch(new Intent(fragment.getActivity(), ConfiguracionVozActivity.class));
        return true;
    }
}
