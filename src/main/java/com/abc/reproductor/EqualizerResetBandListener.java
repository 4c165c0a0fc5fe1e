/*
 * Resets the selected post-equalizer band's enabled flag and gain to the defaults used for new
 * bands, then calls PostEqualizerFragment.sendSettings. The band's cutoff frequency is left
 * unchanged.
 */
package com.abc.reproductor;

import android.os.Bundle;
import android.view.View;

import com.abc.reproductor.ProcesadorDinamicoActivity.PostEqualizerFragment;

public final class EqualizerResetBandListener implements View.OnClickListener {

    public final PostEqualizerFragment equalizerSection;

    public EqualizerResetBandListener(final PostEqualizerFragment equalizerSection) {
        this.equalizerSection = equalizerSection;
    }

    @Override
    public void onClick(View v) {
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        final Bundle settingsBundle = ProcesadorDinamicoActivity.Datos;
        // The spinner position is the index used in the band's keys.
        final int selectedBandIndex = equalizerSection.SelectorBanda.getSelectedItemPosition();

        settingsBundle.putBoolean("PD_PostEcualizadorBandaActivada_" + selectedBandIndex, ServicioReproduccionMedios.postEqBandEnabled);
        settingsBundle.putFloat("PD_PostEcualizadorGain_" + selectedBandIndex, ServicioReproduccionMedios.preEqBandGain);

        PostEqualizerFragment.sendSettings(equalizerSection);
    }
}
