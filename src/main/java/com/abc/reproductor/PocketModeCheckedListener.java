/*
 * Saves the pocket-mode checkbox of a voice settings page in Global.displayPreferences on each
 * change. The key comes from KeyBuilder.finish with "prefRep7_", fragment.position and
 * "_modoBolsillo".
 */
package com.abc.reproductor;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import unnamed.KeyBuilder;

public final class PocketModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ConfiguracionVozActivity.VoiceSettingsFragment fragment;
    public final CheckBox pocketModeCheckBox;

    public PocketModeCheckedListener(ConfiguracionVozActivity.VoiceSettingsFragment fragment, CheckBox pocketModeCheckBox) {
        this.fragment = fragment;
        this.pocketModeCheckBox = pocketModeCheckBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean c) {
        // The value comes from pocketModeCheckBox rather than c, so it follows that box whichever
        // button raised the call.
        Global.displayPreferences.edit().putBoolean(KeyBuilder.finish(new StringBuilder("prefRep7_"), String.valueOf(fragment.position), "_modoBolsillo"), pocketModeCheckBox.isChecked()).apply();

    }
}
