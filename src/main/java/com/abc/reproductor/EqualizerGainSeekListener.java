/*
 * Maps the pre-equalizer gain slider to decibels for the label while dragging. When the drag ends,
 * it stores that gain for the selected band and sends the pre-equalizer settings.
 */
package com.abc.reproductor;

import android.widget.SeekBar;

public final class EqualizerGainSeekListener
        implements SeekBar.OnSeekBarChangeListener {
    public final ProcesadorDinamicoActivity.PreEqualizerFragment tab;

    public EqualizerGainSeekListener(ProcesadorDinamicoActivity.PreEqualizerFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar,
                                        int progress, boolean isFromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }
        // Each step is 0.1 dB, shifted down by 100. Progress 0 shows -100 dB, progress 1000 shows
        // 0 dB and progress 1050 shows 5 dB.
        tab.TextoGanancia.setText(tab.c.getString(R.string.PD_dB,
                progress / 10f - 100));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // No necesitamos ningún listener aquí
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The dB value is recomputed with the label's formula, so what is saved matches what was
        // shown.
        ProcesadorDinamicoActivity.Datos.putFloat(
                "PD_PreEcualizadorGain_"
                        + tab.SelectorBanda.getSelectedItemPosition(),
                tab.SelectorGanancia.getProgress() / 10f - 100);
        ProcesadorDinamicoActivity.PreEqualizerFragment.sendSettings(tab);
    }
}
