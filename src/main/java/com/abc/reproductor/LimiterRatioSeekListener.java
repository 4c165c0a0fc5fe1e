/*
 * Drives the limiter ratio slider. While the thumb moves, it shows the ratio with one decimal. On
 * release, PD_LimitadorRatio receives the same value and LimiterFragment.sendSettings pushes it.
 */
package com.abc.reproductor;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

public final class LimiterRatioSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ProcesadorDinamicoActivity.LimiterFragment fragment;

    public LimiterRatioSeekListener(ProcesadorDinamicoActivity.LimiterFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) return;
        // Progress is offset by 2 tenths, so progress 0 shows 0.2 and 38 shows 4.0. The default
        // locale decides the decimal separator.
        fragment.TextoRatio.setText(String.format("%.1f", (progress + 2) / 10f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the same formula as the label, so progress 38 stores 4.0.
        ProcesadorDinamicoActivity.Datos.putFloat("PD_LimitadorRatio", (fragment.SelectorRatio.getProgress() + 2) / 10f);
        ProcesadorDinamicoActivity.LimiterFragment.sendSettings(fragment);
    }
}
