package com.abc.reproductor;

import android.os.Bundle;
import android.view.View;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompresorSection;

/**
 * Restores compressor defaults for the band selected in the spinner. The band count and the band's
 * cutoff frequency are left as they are, so band boundaries don't move.
 */
public final class ResetCompresorBandListener implements View.OnClickListener {

    public final CompresorSection compresorSection;

    public ResetCompresorBandListener(final CompresorSection compresorSection) {
        this.compresorSection = compresorSection;
    }

    @Override
    public void onClick(View v) {
        // Clicks made while pendingUpdate is set are ignored.
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        final Bundle settingsBundle = ProcesadorDinamicoActivity.settingsBundle;
        // Every key below uses this index, so only the displayed band changes.
        final int selectedBandIndex = compresorSection.bandSpinner.getSelectedItemPosition();

        // Each parameter written here must have a matching key read by the compressor. A parameter
        // added elsewhere needs a line here too, or reset leaves it unchanged.
        settingsBundle.putBoolean("PD_CompresorBandaActivada_" + selectedBandIndex, ServicioReproduccionMedios.defaultCompresorBandEnabled);

        settingsBundle.putFloat("PD_CompresorAttackTime_" + selectedBandIndex, ServicioReproduccionMedios.defaultCompresorAttackTime);

        settingsBundle.putFloat("PD_CompresorReleaseTime_" + selectedBandIndex, ServicioReproduccionMedios.defaultCompresorReleaseTime);

        settingsBundle.putFloat("PD_CompresorRatio_" + selectedBandIndex, ServicioReproduccionMedios.defaultCompresorRatio);

        settingsBundle.putFloat("PD_CompresorThreshold_" + selectedBandIndex, ServicioReproduccionMedios.defaultCompresorThreshold);

        settingsBundle.putFloat("PD_CompresorKneeWidth_" + selectedBandIndex, ServicioReproduccionMedios.defaultCompresorKneeWidth);

        settingsBundle.putFloat("PD_CompresorNoiseGateThreshold_" + selectedBandIndex, ServicioReproduccionMedios.defaultCompresorNoiseGateThreshold);

        settingsBundle.putFloat("PD_CompresorExpanderRatio_" + selectedBandIndex, ServicioReproduccionMedios.defaultCompresorExpanderRatio);

        settingsBundle.putFloat("PD_CompresorPreGain_" + selectedBandIndex, ServicioReproduccionMedios.defaultCompresorPreGain);
        settingsBundle.putFloat("PD_CompresorPostGain_" + selectedBandIndex, ServicioReproduccionMedios.defaultCompresorPostGain);

        // Sent once after all keys are written.
        CompresorSection.sendSettings(compresorSection);
    }
}
