/*
 * Keeps six metadata checkboxes of a voice settings page in Global.displayPreferences and refuses
 * any change that would leave all six unchecked. Every accepted change writes all six states, not
 * only the one that moved. Each key comes from KeyBuilder.finish, given "prefRep7_", the page's
 * fragment.position and a field suffix.
 */
package com.abc.reproductor;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import unnamed.KeyBuilder;

public final class MetadataCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ConfiguracionVozActivity.VoiceSettingsFragment fragment;
    /**
     * CB1 to CB6 map, in order, to the suffixes _nombre, _título, _álbum, _intérprete, _compositor
     * and _género. RG only anchors the message.
     */
    public final CheckBox CB1, CB2, CB3, CB4, CB5, CB6;
    public final RadioGroup RG;

    public MetadataCheckedListener(ConfiguracionVozActivity.VoiceSettingsFragment fragment, CheckBox CB1, CheckBox CB2, CheckBox CB3, CheckBox CB4, CheckBox CB5, CheckBox CB6, RadioGroup RG) {
        this.fragment = fragment;
        this.CB1 = CB1;
        this.CB2 = CB2;
        this.CB3 = CB3;
        this.CB4 = CB4;
        this.CB5 = CB5;
        this.CB6 = CB6;
        this.RG = RG;

    }

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean c) {
        // At least one field must stay selected
        if (!CB1.isChecked() && !CB2.isChecked() && !CB3.isChecked() && !CB4.isChecked() && !CB5.isChecked() && !CB6.isChecked()) {
            // b is the box just cleared, and this listener is its own, so setChecked raises
            // onCheckedChanged again. That nested call finds a box checked and saves all six. This
            // outer call then returns without saving.
            b.setChecked(true);
            Global.showMessageById(fragment.getActivity(), RG, R.string.TostadaVoz);
            return;
        }
        // Each line opens its own editor and applies it, so one change makes six separate apply
        // calls.
        Global.displayPreferences.edit().putBoolean(KeyBuilder.finish(new StringBuilder("prefRep7_"), String.valueOf(fragment.position), "_nombre"), CB1.isChecked()).apply();
        Global.displayPreferences.edit().putBoolean(KeyBuilder.finish(new StringBuilder("prefRep7_"), String.valueOf(fragment.position), "_título"), CB2.isChecked()).apply();
        Global.displayPreferences.edit().putBoolean(KeyBuilder.finish(new StringBuilder("prefRep7_"), String.valueOf(fragment.position), "_álbum"), CB3.isChecked()).apply();
        Global.displayPreferences.edit().putBoolean(KeyBuilder.finish(new StringBuilder("prefRep7_"), String.valueOf(fragment.position), "_intérprete"), CB4.isChecked()).apply();
        Global.displayPreferences.edit().putBoolean(KeyBuilder.finish(new StringBuilder("prefRep7_"), String.valueOf(fragment.position), "_compositor"), CB5.isChecked()).apply();
        Global.displayPreferences.edit().putBoolean(KeyBuilder.finish(new StringBuilder("prefRep7_"), String.valueOf(fragment.position), "_género"), CB6.isChecked()).apply();
    }
}
