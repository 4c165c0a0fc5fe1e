/*
 * On click, overwrites the selected pre-equalizer band's enabled flag and gain with the static
 * values held by ServicioReproduccionMedios, then sends the pre-equalizer settings. The band's
 * cutoff frequency is left untouched.
 */
package com.abc.reproductor;

import android.view.View;

import unnamed.KeyBuilder;

public final class EqualizerBandSaveClickListener
        implements View.OnClickListener {
    public final ProcesadorDinamicoActivity.PreEqualizerFragment tab;

    public EqualizerBandSaveClickListener(ProcesadorDinamicoActivity.PreEqualizerFragment tab) {
        this.tab = tab;
    }

    /**
     * Restablece la banda seleccionada a sus valores por defecto.
     *
     * @param v La vista clickeada.
     */
    @Override
    public final void onClick(View v) {
        // While pendingUpdate is true the click is ignored entirely, so nothing is stored or sent.
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }
        // The spinner's band index picks which pair of keys is overwritten.
        int position = tab.SelectorBanda.getSelectedItemPosition();
        ProcesadorDinamicoActivity.Datos.putBoolean(KeyBuilder.append(
                        "PD_PreEcualizadorBandaActivada_", position),
                ServicioReproduccionMedios.preEqBandEnabled);
        ProcesadorDinamicoActivity.Datos.putFloat(KeyBuilder.append(
                        "PD_PreEcualizadorGain_", position),
                ServicioReproduccionMedios.preEqBandGain);
        ProcesadorDinamicoActivity.PreEqualizerFragment.sendSettings(tab);
    }
}
