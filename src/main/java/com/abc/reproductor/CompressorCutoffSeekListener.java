/*
 * Shows and stores the compressor cutoff frequency for the band picked in SelectorBanda. Dragging
 * only updates the Hz label. On release, the offset value is saved per band in Datos and
 * sendSettings applies it.
 */
package com.abc.reproductor;

import static com.abc.reproductor.ProcesadorDinamicoActivity.pendingUpdate;
import static com.abc.reproductor.ProcesadorDinamicoActivity.Datos;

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
		// The slider starts at zero, so minimoFrecuencia is added. Progress 0 therefore shows
		// minimoFrecuencia Hz, and each further step adds 1 Hz.
		compressor.TextoFrecuenciaCorte.setText(compressor.c.getString(R.string.PD_Hz, progress + compressor.minimoFrecuencia));
	}

	@Override public final void onStartTrackingTouch(final SeekBar seekBar) { }

	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar)
	{
		// The same offset as the label is applied, so the saved cutoff matches the value the user
		// last saw.
		Datos.putFloat("PD_CompresorCutoffFrequency_" + compressor.SelectorBanda.getSelectedItemPosition(),
				(float)(compressor.SelectorFrecuenciaCorte.getProgress() + compressor.minimoFrecuencia));
		CompressorFragment.sendSettings(compressor);
	}
}
