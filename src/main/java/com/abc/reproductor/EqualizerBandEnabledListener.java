package com.abc.reproductor;

import android.os.BaseBundle;
import android.widget.CompoundButton;

import com.abc.reproductor.ProcesadorDinamicoActivity.EqualizerSection;

/**
 * Stores the enabled flag of the post-equalizer band selected in the spinner, then pushes the
 * settings.
 */
public final class EqualizerBandEnabledListener implements CompoundButton.OnCheckedChangeListener {

    public final EqualizerSection equalizerSection;

    public EqualizerBandEnabledListener(final EqualizerSection equalizerSection) {
        this.equalizerSection = equalizerSection;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked changes made while pendingUpdate is set are neither stored nor sent.
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        final BaseBundle settingsBundle = ProcesadorDinamicoActivity.settingsBundle;
        // The key index is the spinner position, so it refers to the band currently shown.
        settingsBundle.putBoolean("PD_PostEcualizadorBandaActivada_" + equalizerSection.bandSpinner.getSelectedItemPosition(), isChecked);

        EqualizerSection.sendSettings(equalizerSection);
    }
}
