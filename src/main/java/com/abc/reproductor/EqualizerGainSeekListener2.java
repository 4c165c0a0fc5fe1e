/*
 * Drives the gain seek bar for the selected post-equalizer band. The label follows the thumb while
 * it moves, and the gain is written to that band's key and sent when the thumb is released.
 */
package com.abc.reproductor;

import android.os.Bundle;
import android.widget.SeekBar;

import com.abc.reproductor.ProcesadorDinamicoActivity.PostEqualizerFragment;

public final class EqualizerGainSeekListener2 implements SeekBar.OnSeekBarChangeListener {

    public final PostEqualizerFragment equalizerSection;

    public EqualizerGainSeekListener2(final PostEqualizerFragment fragment) {
        this.equalizerSection = fragment;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        final Bundle settingsBundle = ProcesadorDinamicoActivity.Datos;
        // Progress counts tenths of a dB offset by 100 dB. For example, progress 900 gives -10 dB
        // and 1000 gives 0 dB.
        settingsBundle.putFloat("PD_PostEcualizadorGain_" + equalizerSection.SelectorBanda.getSelectedItemPosition(),  equalizerSection.SelectorGanancia.getProgress() / 10f - 100f);

        PostEqualizerFragment.sendSettings(equalizerSection);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        // Uses the same formula as onStopTrackingTouch, so the label shows the exact value that
        // will be stored.
        equalizerSection.TextoGanancia.setText(equalizerSection.c.getString(R.string.PD_dB, progress / 10f - 100f));
    }
}
