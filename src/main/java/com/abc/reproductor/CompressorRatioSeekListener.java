/*
 * Keeps the compressor tab's ratio label in step with its slider. When a drag ends, it stores the
 * ratio for the selected band and sends the compressor settings. Slider progress maps to a ratio
 * as (progress + 2) / 10.
 */
package com.abc.reproductor;

import android.widget.SeekBar;

public final class CompressorRatioSeekListener
        implements SeekBar.OnSeekBarChangeListener {
    public final ProcesadorDinamicoActivity.CompressorFragment tab;

    public CompressorRatioSeekListener(ProcesadorDinamicoActivity.CompressorFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar,
                                        int progress, boolean isFromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }
        // The label shows one decimal: progress 8 gives 1.0 and progress 18 gives 2.0. It is left
        // unchanged while pendingUpdate is true.
        tab.TextoRatio.setText(String.format("%.1f", (progress + 2) / 10f));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // No necesitamos ningún listener aquí
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // This reads the slider again and appends the band index to the key, so band 1 lands under
        // PD_CompresorRatio_1. There is no pendingUpdate check here.
        ProcesadorDinamicoActivity.Datos.putFloat(
                "PD_CompresorRatio_"
                        + tab.SelectorBanda.getSelectedItemPosition(),
                (tab.SelectorRatio.getProgress() + 2) / 10f);
        ProcesadorDinamicoActivity.CompressorFragment.sendSettings(tab);
    }
}
