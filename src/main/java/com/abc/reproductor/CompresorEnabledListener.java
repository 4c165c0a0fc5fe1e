package com.abc.reproductor;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompresorSection;

/**
 * Toggles the compressor as a whole. The key carries no band index.
 */
public final class CompresorEnabledListener implements CompoundButton.OnCheckedChangeListener {

    public final CompresorSection compresorSection;

    public CompresorEnabledListener(final CompresorSection compresorSection) {
        this.compresorSection = compresorSection;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes made while pendingUpdate is set are not stored or sent.
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        final Bundle settingsBundle = ProcesadorDinamicoActivity.settingsBundle;
        settingsBundle.putBoolean("PD_CompresorActivado", isChecked);
        CompresorSection.sendSettings(compresorSection);
    }
}
