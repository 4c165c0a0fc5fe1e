/*
 * Drives the compressor threshold slider. While the thumb moves, only the dB label updates. On
 * release, the converted value is stored in ProcesadorDinamicoActivity.Datos for the selected band
 * and sent with CompressorFragment.sendSettings.
 */
package com.abc.reproductor;

import android.widget.SeekBar;

public final class CompressorThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ProcesadorDinamicoActivity.CompressorFragment fragment;

    public CompressorThresholdSeekListener(ProcesadorDinamicoActivity.CompressorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) return;
        // The slider is offset by 1000 tenths. Progress 700 gives (700 - 1000) / 10 = -30.0 dB,
        // and progress 1000 gives 0 dB.
        fragment.TextoUmbral.setText(fragment.c.getString(R.string.PD_dB, (progress - 1000) / 10f));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the same conversion as the label, keyed by band, so band 0 writes
        // PD_CompresorThreshold_0.
        ProcesadorDinamicoActivity.Datos.putFloat("PD_CompresorThreshold_" + fragment.SelectorBanda.getSelectedItemPosition(), (fragment.SelectorUmbral.getProgress() - 1000) / 10f);
        ProcesadorDinamicoActivity.CompressorFragment.sendSettings(fragment);
    }
}
