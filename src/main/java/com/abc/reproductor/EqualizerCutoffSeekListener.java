/*
 * Drives the cutoff seek bar for the selected post-equalizer band. While dragging, only the Hz
 * label changes. On release, the cutoff is stored and sent.
 */
package com.abc.reproductor;

import android.os.Bundle;
import android.widget.SeekBar;

import com.abc.reproductor.ProcesadorDinamicoActivity.PostEqualizerFragment;

public final class EqualizerCutoffSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final PostEqualizerFragment equalizerSection;

    public EqualizerCutoffSeekListener(final PostEqualizerFragment equalizerSection) {
        this.equalizerSection = equalizerSection;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        final Bundle settingsBundle = ProcesadorDinamicoActivity.Datos;
        // The seek bar starts at zero, so the fragment's minimoFrecuencia is added to the
        // progress. For example, with a minimum of 20 and progress 980, the stored cutoff is 1000
        // Hz.
        settingsBundle.putFloat("PD_PostEcualizadorCutoffFrequency_" + equalizerSection.SelectorBanda.getSelectedItemPosition(), equalizerSection.SelectorFrecuenciaCorte.getProgress() + equalizerSection.minimoFrecuencia);

        PostEqualizerFragment.sendSettings(equalizerSection);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the label is affected here; nothing is stored until the thumb is released.
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        equalizerSection.TextoFrecuenciaCorte.setText(equalizerSection.c.getString(R.string.PD_Hz, progress + equalizerSection.minimoFrecuencia));
    }
}
