/*
 * Drives the compressor noise-gate threshold slider. While the thumb moves, only the dB label
 * updates. On release, the value is stored per band in ProcesadorDinamicoActivity.Datos and
 * CompressorFragment.sendSettings pushes it.
 */
package com.abc.reproductor;

import android.widget.SeekBar;

public final class NoiseGateThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ProcesadorDinamicoActivity.CompressorFragment fragment;

    public NoiseGateThresholdSeekListener(ProcesadorDinamicoActivity.CompressorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) return;
        // The slider is offset by 1000 tenths, so progress 400 shows (400 - 1000) / 10 = -60.0 dB.
        fragment.TextoUmbralPuertaRuido.setText(fragment.c.getString(R.string.PD_dB, (progress - 1000) / 10f));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the same conversion as the label, so band 3 at progress 400 stores -60.0 under
        // PD_CompresorNoiseGateThreshold_3.
        ProcesadorDinamicoActivity.Datos.putFloat("PD_CompresorNoiseGateThreshold_" + fragment.SelectorBanda.getSelectedItemPosition(), (fragment.SelectorUmbralPuertaRuido.getProgress() - 1000) / 10f);
        ProcesadorDinamicoActivity.CompressorFragment.sendSettings(fragment);
    }
}
