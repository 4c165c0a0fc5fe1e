/*
 * Drives the expander ratio slider of the compressor. While the thumb moves, it shows the ratio
 * with one decimal. On release, it stores that ratio in ProcesadorDinamicoActivity.Datos for the
 * selected band and calls CompressorFragment.sendSettings.
 */
package com.abc.reproductor;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

public final class ExpanderRatioSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ProcesadorDinamicoActivity.CompressorFragment fragment;

    public ExpanderRatioSeekListener(ProcesadorDinamicoActivity.CompressorFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) return;
        // Progress is offset by 2 tenths, so progress 0 shows 0.2 and progress 8 shows 1.0.
        // String.format uses the default locale, so some locales show a comma.
        fragment.TextoRatioExpansor.setText(String.format("%.1f", (progress + 2) / 10f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the same formula as the label, keyed by band, so band 1 with progress 8 stores 1.0
        // under PD_CompresorExpanderRatio_1.
        ProcesadorDinamicoActivity.Datos.putFloat("PD_CompresorExpanderRatio_" + fragment.SelectorBanda.getSelectedItemPosition(), (fragment.SelectorRatioExpansor.getProgress() + 2) / 10f);
        ProcesadorDinamicoActivity.CompressorFragment.sendSettings(fragment);
    }
}
