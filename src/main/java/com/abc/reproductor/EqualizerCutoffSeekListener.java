package com.abc.reproductor;

import android.os.Bundle;
import android.widget.SeekBar;

import com.abc.reproductor.ProcesadorDinamicoActivity.EqualizerSection;

/**
 * Sets the cutoff frequency of the selected post-equalizer band. Slider progress is an offset from
 * the section's bandLowerBound.
 */
public final class EqualizerCutoffSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EqualizerSection equalizerSection;

    public EqualizerCutoffSeekListener(final EqualizerSection equalizerSection) {
        this.equalizerSection = equalizerSection;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        final Bundle settingsBundle = ProcesadorDinamicoActivity.settingsBundle;
        // Hz equals progress plus bandLowerBound. With a lower bound of 250 and progress 100, 350
        // Hz is stored. Stored and sent only on release.
        settingsBundle.putFloat("PD_PostEcualizadorCutoffFrequency_" + equalizerSection.bandSpinner.getSelectedItemPosition(), equalizerSection.freqSeek.getProgress() + equalizerSection.bandLowerBound);

        EqualizerSection.sendSettings(equalizerSection);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // While pendingUpdate is set, the label is not rewritten.
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        // Uses the same offset as the stored value, so the label matches what release will store.
        equalizerSection.freqText.setText(equalizerSection.context.getString(R.string.PD_Hz, progress + equalizerSection.bandLowerBound));
    }
}
