/*
 * Shows and stores the compressor attack time for the band picked in SelectorBanda. Dragging only
 * relabels TextoTiempoAtaque in milliseconds. On release, the slider's progress is written to
 * Datos under a key that ends in the band position, so each band keeps its own value, and
 * sendSettings then applies it.
 */
package com.abc.reproductor;

import static com.abc.reproductor.ProcesadorDinamicoActivity.pendingUpdate;
import static com.abc.reproductor.ProcesadorDinamicoActivity.Datos;

import android.widget.SeekBar;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompressorFragment;

public final class CompressorAttackSeekListener implements SeekBar.OnSeekBarChangeListener
{
	public final CompressorFragment compressor;

	public CompressorAttackSeekListener(final CompressorFragment compressorFragment) { compressor = compressorFragment; }

	@Override
	public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser)
	{
		// While pendingUpdate is set, progress changes are ignored and the label is left
		// unchanged.
		if (pendingUpdate) return;
		compressor.TextoTiempoAtaque.setText(compressor.c.getString(R.string.PD_ms, progress));
	}

	@Override public final void onStartTrackingTouch(final SeekBar seekBar) { }

	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar)
	{
		// Progress is stored unscaled, so a progress of 25 is saved as 25.0 ms for the selected
		// band. This step has no pendingUpdate check.
		Datos.putFloat("PD_CompresorAttackTime_" + compressor.SelectorBanda.getSelectedItemPosition(), (float)compressor.SelectorTiempoAtaque.getProgress());
		CompressorFragment.sendSettings(compressor);
	}
}
