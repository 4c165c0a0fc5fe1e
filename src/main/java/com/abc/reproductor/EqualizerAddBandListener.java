/*
 * Handles the post-equalizer's add-band button. It appends one band, with the default enabled
 * flag, the default gain and a cutoff just above the last band's, to the shared bundle and calls
 * PostEqualizerFragment.sendSettings. The limits are the same as for the compressor: at most 30
 * bands, and the last cutoff must be below 20000 Hz.
 */
package com.abc.reproductor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.abc.reproductor.ProcesadorDinamicoActivity.PostEqualizerFragment;

public final class EqualizerAddBandListener implements View.OnClickListener {

    public final PostEqualizerFragment equalizerSection;
    public final ImageButton button;

    public EqualizerAddBandListener(final PostEqualizerFragment equalizerSection, final ImageButton button) {
        this.equalizerSection = equalizerSection;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // While pendingUpdate is set, the click changes nothing.
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        final Bundle settingsBundle = ProcesadorDinamicoActivity.Datos;
        final int numBands = settingsBundle.getInt("PD_PostEcualizadorNumBandas");

        if (numBands < 30) {
            final float lastBandCutoffFrequency = settingsBundle.getFloat("PD_PostEcualizadorCutoffFrequency_" + (numBands - 1));
            // For example, a last cutoff of 8000 Hz gives the new band 8001 Hz. At 20000 Hz or
            // more, PD_TostadaLimiteBanda1 is shown instead.
            if (lastBandCutoffFrequency < 20000f) {
                // The new band starts just above the last band's cutoff
                settingsBundle.putInt("PD_PostEcualizadorNumBandas", numBands + 1);
                settingsBundle.putBoolean("PD_PostEcualizadorBandaActivada_" + numBands, ServicioReproduccionMedios.postEqBandEnabled);
                // EqualizerResetBandListener restores gain from the same preEqBandGain field, so
                // new bands and reset bands start at the same gain.
                settingsBundle.putFloat("PD_PostEcualizadorGain_" + numBands, ServicioReproduccionMedios.preEqBandGain);
                settingsBundle.putFloat("PD_PostEcualizadorCutoffFrequency_" + numBands, lastBandCutoffFrequency + 1f);

                PostEqualizerFragment.sendSettings(equalizerSection);
            } else {
                Global.showMessageById(equalizerSection.getContext(), button, R.string.PD_TostadaLimiteBanda1);
            }
        } else {
            Global.showMessage(equalizerSection.getContext(), button, equalizerSection.c.getString(R.string.PD_TostadaLimiteBanda2, 30));
        }
    }
}
