/*
 * Drives the limiter post-gain slider. While the thumb moves, only the dB label changes. On
 * release, PD_LimitadorPostGain receives the converted value and LimiterFragment.sendSettings
 * pushes it.
 */
package com.abc.reproductor;

import android.widget.SeekBar;

public final class LimiterPostGainSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ProcesadorDinamicoActivity.LimiterFragment fragment;

    public LimiterPostGainSeekListener(ProcesadorDinamicoActivity.LimiterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) return;
        // Progress counts tenths of a dB with a -100 offset. Progress 1000 shows 0 dB, 1050 shows
        // 5.0 dB, and 0 shows -100 dB.
        fragment.TextoPostAmplificación.setText(fragment.c.getString(R.string.PD_dB, progress / 10f - 100));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the same formula as the label, so the stored value matches what was last displayed.
        ProcesadorDinamicoActivity.Datos.putFloat("PD_LimitadorPostGain", fragment.SelectorPostAmplificación.getProgress() / 10f - 100);
        ProcesadorDinamicoActivity.LimiterFragment.sendSettings(fragment);
    }
}
