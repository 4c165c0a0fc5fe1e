/*
 * Resets every parameter of the compressor band selected in the spinner to the defaults in
 * ServicioReproduccionMedios, except its cutoff frequency, then calls
 * CompressorFragment.sendSettings. Clicks while pendingUpdate is set are ignored.
 */
package com.abc.reproductor;

import android.os.Bundle;
import android.view.View;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompressorFragment;

public final class ResetCompresorBandListener implements View.OnClickListener {

    public final CompressorFragment compresorSection;

    public ResetCompresorBandListener(final CompressorFragment compresorSection) {
        this.compresorSection = compresorSection;
    }

    @Override
    public void onClick(View v) {
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        final Bundle settingsBundle = ProcesadorDinamicoActivity.Datos;
        // The spinner position doubles as the index in the band's keys.
        final int selectedBandIndex = compresorSection.SelectorBanda.getSelectedItemPosition();

        // The cutoff key is not touched, so the band keeps its frequency position relative to the
        // others. The values written are the same defaults the add-band listener gives a new band.
        settingsBundle.putBoolean("PD_CompresorBandaActivada_" + selectedBandIndex, ServicioReproduccionMedios.mbcBandEnabled);

        settingsBundle.putFloat("PD_CompresorAttackTime_" + selectedBandIndex, ServicioReproduccionMedios.mbcAttackTime);

        settingsBundle.putFloat("PD_CompresorReleaseTime_" + selectedBandIndex, ServicioReproduccionMedios.mbcReleaseTime);

        settingsBundle.putFloat("PD_CompresorRatio_" + selectedBandIndex, ServicioReproduccionMedios.mbcRatio);

        settingsBundle.putFloat("PD_CompresorThreshold_" + selectedBandIndex, ServicioReproduccionMedios.mbcThreshold);

        settingsBundle.putFloat("PD_CompresorKneeWidth_" + selectedBandIndex, ServicioReproduccionMedios.mbcKneeWidth);

        settingsBundle.putFloat("PD_CompresorNoiseGateThreshold_" + selectedBandIndex, ServicioReproduccionMedios.mbcNoiseGateThreshold);

        settingsBundle.putFloat("PD_CompresorExpanderRatio_" + selectedBandIndex, ServicioReproduccionMedios.mbcExpanderRatio);

        settingsBundle.putFloat("PD_CompresorPreGain_" + selectedBandIndex, ServicioReproduccionMedios.mbcPreGain);
        settingsBundle.putFloat("PD_CompresorPostGain_" + selectedBandIndex, ServicioReproduccionMedios.mbcPostGain);

        CompressorFragment.sendSettings(compresorSection);
    }
}
