/*
 * Saves the checked radio button of a voice settings page as an int under "prefRep7_" plus
 * fragment.position, so page 1 writes prefRep7_1.
 */
package com.abc.reproductor;

import android.widget.RadioGroup;

public final class RepetitionRadioListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup RG, int i) {
        // RB1 maps to 1 and RB2 to 2. Any other id, including -1 when the group is cleared, maps
        // to 0.
        Global.displayPreferences.edit().putInt("prefRep7_" + fragment.position, i == R.id.RB1 ? 1 : i == R.id.RB2 ? 2 : 0).apply();

    }

    public final ConfiguracionVozActivity.VoiceSettingsFragment fragment;

    public RepetitionRadioListener(ConfiguracionVozActivity.VoiceSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
