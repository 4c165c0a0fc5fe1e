/*
 * Drives the limiter attack-time slider. While the thumb moves, the label shows milliseconds. On
 * release, one shared key, PD_LimitadorAttackTime, receives the value and
 * LimiterFragment.sendSettings pushes it.
 */
package com.abc.reproductor;

import android.widget.SeekBar;

public final class LimiterAttackSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ProcesadorDinamicoActivity.LimiterFragment fragment;

    public LimiterAttackSeekListener(ProcesadorDinamicoActivity.LimiterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) return;
        // Progress is used as milliseconds unchanged, so progress 25 shows 25 ms.
        fragment.TextoTiempoAtaque.setText(fragment.c.getString(R.string.PD_ms, progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The int progress is widened to a float, so 25 is stored as 25.0. No band index is
        // involved.
        ProcesadorDinamicoActivity.Datos.putFloat("PD_LimitadorAttackTime", fragment.SelectorTiempoAtaque.getProgress());
        ProcesadorDinamicoActivity.LimiterFragment.sendSettings(fragment);
    }
}
