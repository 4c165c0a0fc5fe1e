/*
 * Drives the limiter threshold slider. While the thumb moves, only the dB label changes. On
 * release, PD_LimitadorThreshold receives the converted value and LimiterFragment.sendSettings
 * pushes it.
 */
package com.abc.reproductor;

import android.widget.SeekBar;

public final class LimiterThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ProcesadorDinamicoActivity.LimiterFragment fragment;

    public LimiterThresholdSeekListener(ProcesadorDinamicoActivity.LimiterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) return;
        // The slider is offset by 1000 tenths, so progress 940 shows (940 - 1000) / 10 = -6.0 dB.
        fragment.TextoUmbral.setText(fragment.c.getString(R.string.PD_dB, (progress - 1000) / 10f));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the same conversion as the label, under one key shared by all bands.
        ProcesadorDinamicoActivity.Datos.putFloat("PD_LimitadorThreshold", (fragment.SelectorUmbral.getProgress() - 1000) / 10f);
        ProcesadorDinamicoActivity.LimiterFragment.sendSettings(fragment);
    }
}
