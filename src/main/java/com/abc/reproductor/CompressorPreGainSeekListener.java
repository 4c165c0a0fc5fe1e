/*
 * Shows and stores the compressor pre-gain in dB for the band picked in SelectorBanda. The label
 * follows the drag, and on release the converted value is saved per band and sent with
 * sendSettings.
 */
package com.abc.reproductor;

import static com.abc.reproductor.ProcesadorDinamicoActivity.pendingUpdate;
import static com.abc.reproductor.ProcesadorDinamicoActivity.Datos;

import android.widget.SeekBar;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompressorFragment;

public final class CompressorPreGainSeekListener implements SeekBar.OnSeekBarChangeListener
{
	public final CompressorFragment compressor;

	public CompressorPreGainSeekListener(final CompressorFragment compressorFragment) { compressor = compressorFragment; }

	@Override
	public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser)
	{
		if (pendingUpdate) return;
		// Progress counts tenths of a dB above -100. For example, progress 1000 shows 0 dB,
		// progress 1250 shows 25 dB, and progress 0 shows -100 dB.
		compressor.TextoPreAmplificación.setText(compressor.c.getString(R.string.PD_dB, (float)progress / 10f - 100f));
	}

	@Override public final void onStartTrackingTouch(final SeekBar seekBar) { }

	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar)
	{
		// Uses the same mapping as the label, so the stored dB value equals the one displayed.
		Datos.putFloat("PD_CompresorPreGain_" + compressor.SelectorBanda.getSelectedItemPosition(), (float)compressor.SelectorPreAmplificación.getProgress() / 10f - 100f);
		CompressorFragment.sendSettings(compressor);
	}
}
