package com.abc.reproductor;

import static com.abc.reproductor.ProcesadorDinamicoActivity.pendingUpdate;
import static com.abc.reproductor.ProcesadorDinamicoActivity.settingsBundle;

import android.widget.SeekBar;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompressorFragment;

public final class CompressorCutoffSeekListener implements SeekBar.OnSeekBarChangeListener
{
	public final CompressorFragment compressor;

	public CompressorCutoffSeekListener(final CompressorFragment compressorFragment) { compressor = compressorFragment; }

	@Override
	public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser)
	{
		if (pendingUpdate) return;
		// Progress is an offset from bandLowerBound; progress 80 with a lower bound of 20 shows
		// 100 Hz. While dragging, only the label changes.
		compressor.freqText.setText(compressor.context.getString(R.string.PD_Hz, progress + compressor.bandLowerBound));
	}

	@Override public final void onStartTrackingTouch(final SeekBar seekBar) { }

	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar)
	{
		// Stored and sent only when the drag ends, using the same offset as the label.
		settingsBundle.putFloat("PD_CompresorCutoffFrequency_" + compressor.bandSpinner.getSelectedItemPosition(),
				(float)(compressor.freqSeek.getProgress() + compressor.bandLowerBound));
		CompressorFragment.sendSettings(compressor);
	}
}
