package com.abc.reproductor;

import android.os.Bundle;
import android.view.View;

import com.abc.reproductor.ProcesadorDinamicoActivity.EqualizerSection;

/**
 * Restores the enabled flag and gain of the selected post-equalizer band to defaults.
 */
public final class EqualizerResetBandListener implements View.OnClickListener {

    public final EqualizerSection equalizerSection;

    public EqualizerResetBandListener(final EqualizerSection equalizerSection) {
        this.equalizerSection = equalizerSection;
    }

    @Override
    public void onClick(View v) {
        // Clicks made while pendingUpdate is set are ignored.
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        final Bundle settingsBundle = ProcesadorDinamicoActivity.settingsBundle;
        final int selectedBandIndex = equalizerSection.bandSpinner.getSelectedItemPosition();

        settingsBundle.putBoolean("PD_PostEcualizadorBandaActivada_" + selectedBandIndex, ServicioReproduccionMedios.defaultPostEcualizadorBandEnabled);
        // The cutoff frequency is not touched, so band boundaries stay as they were.
        settingsBundle.putFloat("PD_PostEcualizadorGain_" + selectedBandIndex, ServicioReproduccionMedios.defaultPostEcualizadorGain);

        EqualizerSection.sendSettings(equalizerSection);
    }
}
