package com.abc.reproductor;

import android.os.Bundle;
import android.view.View;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompresorSection;

/**
 * Restores the whole compressor to its default band layout.
 */
public final class CompresorResetAllListener implements View.OnClickListener {

    public final CompresorSection compresorSection;

    public CompresorResetAllListener(final CompresorSection compresorSection) {
        this.compresorSection = compresorSection;
    }

    @Override
    public void onClick(View v) {
        final Bundle settingsBundle = ProcesadorDinamicoActivity.settingsBundle;
        // The count comes from the default cutoff list and is written before the slots are filled.
        // That list is expected to hold at most 30 entries, the loop bound.
        settingsBundle.putInt("PD_CompresorNumBandas", ServicioReproduccionMedios.defaultCompresorCutoffFrequencies.length);
        // All 30 possible slots are visited. With 5 defaults, slots 0 to 4 get full default values
        // including cutoff, and slots 5 to 29 have every key removed.
        for (int i=0;i<30;i++) {
            if (i < ServicioReproduccionMedios.defaultCompresorCutoffFrequencies.length) {
                // Unlike the single-band reset, the cutoff frequency is reset here from the
                // default list.
                settingsBundle.putBoolean("PD_CompresorBandaActivada_" + i, ServicioReproduccionMedios.defaultCompresorBandEnabled);
                settingsBundle.putFloat("PD_CompresorCutoffFrequency_" + i, ServicioReproduccionMedios.defaultCompresorCutoffFrequencies[i]);
                settingsBundle.putFloat("PD_CompresorAttackTime_" + i, ServicioReproduccionMedios.defaultCompresorAttackTime);
                settingsBundle.putFloat("PD_CompresorReleaseTime_" + i, ServicioReproduccionMedios.defaultCompresorReleaseTime);
                settingsBundle.putFloat("PD_CompresorRatio_" + i, ServicioReproduccionMedios.defaultCompresorRatio);
                settingsBundle.putFloat("PD_CompresorThreshold_" + i, ServicioReproduccionMedios.defaultCompresorThreshold);
                settingsBundle.putFloat("PD_CompresorKneeWidth_" + i, ServicioReproduccionMedios.defaultCompresorKneeWidth);
                settingsBundle.putFloat("PD_CompresorNoiseGateThreshold_" + i, ServicioReproduccionMedios.defaultCompresorNoiseGateThreshold);
                settingsBundle.putFloat("PD_CompresorExpanderRatio_" + i, ServicioReproduccionMedios.defaultCompresorExpanderRatio);
                settingsBundle.putFloat("PD_CompresorPreGain_" + i, ServicioReproduccionMedios.defaultCompresorPreGain);
                settingsBundle.putFloat("PD_CompresorPostGain_" + i, ServicioReproduccionMedios.defaultCompresorPostGain);
            } else {
                // Removal means keys left by earlier added bands no longer linger above the new
                // count. The key list must match the one written above.
                settingsBundle.remove("PD_CompresorBandaActivada_" + i);
                settingsBundle.remove("PD_CompresorCutoffFrequency_" + i);
                settingsBundle.remove("PD_CompresorAttackTime_" + i);
                settingsBundle.remove("PD_CompresorReleaseTime_" + i);
                settingsBundle.remove("PD_CompresorRatio_" + i);
                settingsBundle.remove("PD_CompresorThreshold_" + i);
                settingsBundle.remove("PD_CompresorKneeWidth_" + i);
                settingsBundle.remove("PD_CompresorNoiseGateThreshold_" + i);
                settingsBundle.remove("PD_CompresorExpanderRatio_" + i);
                settingsBundle.remove("PD_CompresorPreGain_" + i);
                settingsBundle.remove("PD_CompresorPostGain_" + i);
            }
        }
        // Sent once after every slot is rewritten or cleared.
        CompresorSection.sendSettings(compresorSection);
    }
}
