/*
 * Drives the post-gain seek bar for the compressor band chosen in the band spinner. While the
 * thumb moves, only the dB label is updated. When it is released, the value is stored under that
 * band's key and sent.
 */
package com.abc.reproductor;

import android.os.Bundle;
import android.widget.SeekBar;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompressorFragment;

public final class CompresorPostGainListener implements SeekBar.OnSeekBarChangeListener {

    public final CompressorFragment compresorSection;

    public CompresorPostGainListener(final CompressorFragment compresorSection) {
        this.compresorSection = compresorSection;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        final Bundle settingsBundle = ProcesadorDinamicoActivity.Datos;
        // Progress counts tenths of a dB offset by 100 dB. For example, progress 1000 gives 0 dB
        // and 1250 gives 25 dB. The key suffix is the spinner position, which is the band index.
        settingsBundle.putFloat("PD_CompresorPostGain_" + compresorSection.SelectorBanda.getSelectedItemPosition(), compresorSection.SelectorPostAmplificación.getProgress() / 10f - 100f);
        CompressorFragment.sendSettings(compresorSection);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }
        // Uses the same progress-to-dB formula as onStopTrackingTouch, so the label always matches
        // the value that is stored on release.
        compresorSection.TextoPostAmplificación.setText(compresorSection.c.getString(R.string.PD_dB, progress / 10f - 100f));
    }
}
