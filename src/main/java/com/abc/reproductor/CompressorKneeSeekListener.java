/*
 * Drives the compressor knee-width slider. While the thumb moves, only the label changes. On
 * release, the value goes into ProcesadorDinamicoActivity.Datos under a per-band key, and
 * CompressorFragment.sendSettings pushes it.
 */
package com.abc.reproductor;

import android.widget.SeekBar;

public final class CompressorKneeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ProcesadorDinamicoActivity.CompressorFragment fragment;

    public CompressorKneeSeekListener(ProcesadorDinamicoActivity.CompressorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) return;
        // Progress counts tenths of a dB, so 35 shows as 3.5 dB. The label is left alone while
        // ProcesadorDinamicoActivity.pendingUpdate is set.
        fragment.TextoAnchoRótula.setText(fragment.c.getString(R.string.PD_dB, progress / 10f));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The key ends in the band spinner's selected position, so band 2 stores under
        // PD_CompresorKneeWidth_2. The value is read back from the slider itself.
        ProcesadorDinamicoActivity.Datos.putFloat("PD_CompresorKneeWidth_" + fragment.SelectorBanda.getSelectedItemPosition(), fragment.SelectorAnchoRótula.getProgress() / 10f);
        ProcesadorDinamicoActivity.CompressorFragment.sendSettings(fragment);
    }
}
