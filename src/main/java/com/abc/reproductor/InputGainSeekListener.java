/*
 * Shows the input gain in decibels while its slider moves. When the drag ends, it stores the gain
 * under PD_InputGain and sends the audio settings.
 */
package com.abc.reproductor;

import android.widget.SeekBar;

public final class InputGainSeekListener
        implements SeekBar.OnSeekBarChangeListener {
    public final ProcesadorDinamicoActivity.InputGainFragment tab;

    public InputGainSeekListener(ProcesadorDinamicoActivity.InputGainFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar,
                                        int progress, boolean isFromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }
        // The value is progress / 10 - 100 dB, so progress 1000 reads 0 dB and progress 900 reads
        // -10 dB. This step is skipped while pendingUpdate is true.
        tab.textoGanancia.setText(tab.c.getString(R.string.PD_dB,
                progress / 10f - 100));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // No necesitamos ningún listener aquí
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // This is one global key with no band suffix, unlike the equalizer and compressor sliders.
        ProcesadorDinamicoActivity.Datos.putFloat("PD_InputGain",
                tab.selectorGanancia.getProgress() / 10f - 100);
        ProcesadorDinamicoActivity.sendAudioSettings(tab.c);
    }
}
