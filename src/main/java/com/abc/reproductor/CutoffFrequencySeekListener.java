/*
 * Drives the pre-equalizer cutoff slider. The label shows progress offset by the tab's
 * minimoFrecuencia, in hertz. Releasing the slider stores that same offset value for the selected
 * band, then sends the pre-equalizer settings.
 */
package com.abc.reproductor;

import android.widget.SeekBar;

public final class CutoffFrequencySeekListener
        implements SeekBar.OnSeekBarChangeListener {
    public final ProcesadorDinamicoActivity.PreEqualizerFragment tab;

    public CutoffFrequencySeekListener(ProcesadorDinamicoActivity.PreEqualizerFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar,
                                        int progress, boolean isFromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }
        // The slider counts from zero, so the offset shifts it to the real frequency. With
        // minimoFrecuencia at 20, progress 980 displays 1000 Hz.
        tab.TextoFrecuenciaCorte.setText(tab.c.getString(R.string.PD_Hz,
                progress + tab.minimoFrecuencia));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // No necesitamos ningún listener aquí
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // This uses the same offset as the label, so the stored and displayed frequencies match.
        // The band index becomes the key suffix.
        ProcesadorDinamicoActivity.Datos.putFloat(
                "PD_PreEcualizadorCutoffFrequency_"
                        + tab.SelectorBanda.getSelectedItemPosition(),
                tab.SelectorFrecuenciaCorte.getProgress() + tab.minimoFrecuencia);
        ProcesadorDinamicoActivity.PreEqualizerFragment.sendSettings(tab);
    }
}
