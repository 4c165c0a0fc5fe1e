/*
 * Restores the whole pre-equalizer to defaults. The band count becomes the length of
 * ServicioReproduccionMedios.preEqCutoffs. Each of those bands gets the default enabled flag, its
 * own default cutoff and the default gain. Keys for higher band indexes are removed, then the
 * settings are sent for the tab.
 */
package com.abc.reproductor;

import android.view.View;

import unnamed.KeyBuilder;

public final class EqualizerResetClickListener implements View.OnClickListener {
    public final ProcesadorDinamicoActivity.PreEqualizerFragment tab;

    public EqualizerResetClickListener(
            ProcesadorDinamicoActivity.PreEqualizerFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        // The count is stored first. Unlike the per-band click handler, this one has no
        // pendingUpdate check.
        ProcesadorDinamicoActivity.Datos.putInt("PD_PreEcualizadorNumBandas",
                ServicioReproduccionMedios.preEqCutoffs.length);
        // Indexes 0 to 29 are visited. With 10 default cutoffs, bands 0 to 9 are rewritten and the
        // keys for 10 to 29 are deleted, so no stale band values remain.
        for (int i = 0; i < 30; ++i) {
            if (i < ServicioReproduccionMedios.preEqCutoffs.length) {
                ProcesadorDinamicoActivity.Datos.putBoolean(
                        KeyBuilder.append("PD_PreEcualizadorBandaActivada_", i),
                        ServicioReproduccionMedios.preEqBandEnabled);
                ProcesadorDinamicoActivity.Datos.putFloat(
                        KeyBuilder.append("PD_PreEcualizadorCutoffFrequency_", i),
                        ServicioReproduccionMedios.preEqCutoffs[i]);
                ProcesadorDinamicoActivity.Datos.putFloat(
                        KeyBuilder.append("PD_PreEcualizadorGain_", i),
                        ServicioReproduccionMedios.preEqBandGain);
            } else {
                ProcesadorDinamicoActivity.Datos.remove(
                        "PD_PreEcualizadorBandaActivada_" + i);
                ProcesadorDinamicoActivity.Datos.remove(
                        "PD_PreEcualizadorCutoffFrequency_" + i);
                ProcesadorDinamicoActivity.Datos.remove(
                        "PD_PreEcualizadorGain_" + i);
            }
        }
        ProcesadorDinamicoActivity.PreEqualizerFragment.sendSettings(tab);
    }
}
