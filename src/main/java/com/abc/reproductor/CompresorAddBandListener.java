/*
 * Handles clicks on the compressor's add-band button by appending one band to the shared settings
 * bundle ProcesadorDinamicoActivity.Datos and then calling CompressorFragment.sendSettings. Bands
 * are stored as keys suffixed with their index 0..n-1, with the count under
 * "PD_CompresorNumBandas". A new band takes the default parameters held in static fields of
 * ServicioReproduccionMedios, and its cutoff is placed just above the last band's. Clicks are
 * ignored while pendingUpdate is set.
 */
package com.abc.reproductor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompressorFragment;

public final class CompresorAddBandListener implements View.OnClickListener {

    public final CompressorFragment compresorSection;
    public final ImageButton button;

    public CompresorAddBandListener(final CompressorFragment compresorSection, final ImageButton button) {
        this.compresorSection = compresorSection;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // Nothing in the bundle is changed or sent while the activity's pendingUpdate flag is set.
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        final Bundle settingsBundle = ProcesadorDinamicoActivity.Datos;
        final int numBands = settingsBundle.getInt("PD_CompresorNumBandas");

        // The count is capped at 30 bands; at the cap the PD_TostadaLimiteBanda2 message is shown
        // with 30 filled in.
        if (numBands < 30) {
            final float lastBandCutoffFrequency = settingsBundle.getFloat("PD_CompresorCutoffFrequency_" + (numBands - 1));
            // The cutoff of the last band, index numBands - 1, must be below 20000 Hz to leave
            // room above it. At 20000 or more, PD_TostadaLimiteBanda1 is shown and nothing
            // changes.
            if (lastBandCutoffFrequency < 20000f) {
                // The new band starts just above the last band's cutoff
                settingsBundle.putInt("PD_CompresorNumBandas", numBands + 1);
                // The new band's index equals the old count: with 5 bands at indices 0..4, its
                // keys end in "_5" and the count becomes 6. Every key is written, so values left
                // over from a band removed earlier are overwritten.
                settingsBundle.putBoolean("PD_CompresorBandaActivada_" + numBands, ServicioReproduccionMedios.mbcBandEnabled);
                // Example: a last cutoff of 15000 Hz gives the new band 15001 Hz.
                settingsBundle.putFloat("PD_CompresorCutoffFrequency_" + numBands, lastBandCutoffFrequency + 1f);
                settingsBundle.putFloat("PD_CompresorAttackTime_" + numBands, ServicioReproduccionMedios.mbcAttackTime);
                settingsBundle.putFloat("PD_CompresorReleaseTime_" + numBands, ServicioReproduccionMedios.mbcReleaseTime);
                settingsBundle.putFloat("PD_CompresorRatio_" + numBands, ServicioReproduccionMedios.mbcRatio);
                settingsBundle.putFloat("PD_CompresorThreshold_" + numBands, ServicioReproduccionMedios.mbcThreshold);
                settingsBundle.putFloat("PD_CompresorKneeWidth_" + numBands, ServicioReproduccionMedios.mbcKneeWidth);
                settingsBundle.putFloat("PD_CompresorNoiseGateThreshold_" + numBands, ServicioReproduccionMedios.mbcNoiseGateThreshold);
                settingsBundle.putFloat("PD_CompresorExpanderRatio_" + numBands, ServicioReproduccionMedios.mbcExpanderRatio);
                settingsBundle.putFloat("PD_CompresorPreGain_" + numBands, ServicioReproduccionMedios.mbcPreGain);
                settingsBundle.putFloat("PD_CompresorPostGain_" + numBands, ServicioReproduccionMedios.mbcPostGain);

                // sendSettings is called only after the new count and all of the new band's keys
                // have been written.
                CompressorFragment.sendSettings(compresorSection);
            } else {
                Global.showMessageById(compresorSection.getContext(), button, R.string.PD_TostadaLimiteBanda1);
            }
        } else {
            Global.showMessage(compresorSection.getContext(), button, compresorSection.c.getString(R.string.PD_TostadaLimiteBanda2, 30));
        }
    }
}
