/*
 * Drives the limiter release-time slider. While the thumb moves, the label shows milliseconds. On
 * release, PD_LimitadorReleaseTime receives the value and LimiterFragment.sendSettings pushes it.
 */
package com.abc.reproductor;

import android.widget.SeekBar;

public final class LimiterReleaseSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ProcesadorDinamicoActivity.LimiterFragment fragment;

    public LimiterReleaseSeekListener(ProcesadorDinamicoActivity.LimiterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) return;
        // Progress is shown as milliseconds unchanged, so progress 150 shows 150 ms.
        fragment.TextoTiempoDecaimiento.setText(fragment.c.getString(R.string.PD_ms, progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The int progress is stored as a float, so 150 becomes 150.0.
        ProcesadorDinamicoActivity.Datos.putFloat("PD_LimitadorReleaseTime", fragment.SelectorTiempoDecaimiento.getProgress());
        ProcesadorDinamicoActivity.LimiterFragment.sendSettings(fragment);
    }
}
