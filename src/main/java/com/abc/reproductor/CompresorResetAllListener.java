/*
 * Restores the compressor's default layout in the shared bundle. The band count becomes the length
 * of ServicioReproduccionMedios.mbcCutoffs. Each band in that range gets its cutoff from that
 * array, and every band gets the same default values for the other parameters. Keys for the
 * remaining slots up to index 29 are removed. The result is then sent through
 * CompressorFragment.sendSettings. Unlike the other compressor listeners, this one does not check
 * pendingUpdate.
 */
package com.abc.reproductor;

import android.os.Bundle;
import android.view.View;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompressorFragment;

public final class CompresorResetAllListener implements View.OnClickListener {

    public final CompressorFragment compresorSection;

    public CompresorResetAllListener(final CompressorFragment compresorSection) {
        this.compresorSection = compresorSection;
    }

    @Override
    public void onClick(View v) {
        final Bundle settingsBundle = ProcesadorDinamicoActivity.Datos;
        settingsBundle.putInt("PD_CompresorNumBandas", ServicioReproduccionMedios.mbcCutoffs.length);
        // The loop covers all 30 slots the add-band cap allows, so keys left behind by added or
        // removed bands are cleared. For example, with 5 default cutoffs, indices 0..4 are written
        // and 5..29 are removed.
        for (int i=0;i<30;i++) {
            if (i < ServicioReproduccionMedios.mbcCutoffs.length) {
                settingsBundle.putBoolean("PD_CompresorBandaActivada_" + i, ServicioReproduccionMedios.mbcBandEnabled);
                // The cutoff is the only value that differs from band to band.
                settingsBundle.putFloat("PD_CompresorCutoffFrequency_" + i, ServicioReproduccionMedios.mbcCutoffs[i]);
                settingsBundle.putFloat("PD_CompresorAttackTime_" + i, ServicioReproduccionMedios.mbcAttackTime);
                settingsBundle.putFloat("PD_CompresorReleaseTime_" + i, ServicioReproduccionMedios.mbcReleaseTime);
                settingsBundle.putFloat("PD_CompresorRatio_" + i, ServicioReproduccionMedios.mbcRatio);
                settingsBundle.putFloat("PD_CompresorThreshold_" + i, ServicioReproduccionMedios.mbcThreshold);
                settingsBundle.putFloat("PD_CompresorKneeWidth_" + i, ServicioReproduccionMedios.mbcKneeWidth);
                settingsBundle.putFloat("PD_CompresorNoiseGateThreshold_" + i, ServicioReproduccionMedios.mbcNoiseGateThreshold);
                settingsBundle.putFloat("PD_CompresorExpanderRatio_" + i, ServicioReproduccionMedios.mbcExpanderRatio);
                settingsBundle.putFloat("PD_CompresorPreGain_" + i, ServicioReproduccionMedios.mbcPreGain);
                settingsBundle.putFloat("PD_CompresorPostGain_" + i, ServicioReproduccionMedios.mbcPostGain);
            } else {
                // Bundle.remove does nothing for a key that is absent, so slots that were never
                // used need no check.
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
        CompressorFragment.sendSettings(compresorSection);
    }
}
