/*
 * Saves whether the band picked in SelectorBanda is enabled in the compressor. The key ends in the
 * band's position, and sendSettings is called right after so the new state takes effect.
 */
package com.abc.reproductor;

import static com.abc.reproductor.ProcesadorDinamicoActivity.pendingUpdate;
import static com.abc.reproductor.ProcesadorDinamicoActivity.Datos;

import android.widget.CompoundButton;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompressorFragment;

public final class CompressorBandToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public final CompressorFragment compressor;

	public CompressorBandToggleListener(final CompressorFragment compressorFragment) { compressor = compressorFragment; }

	@Override
	public final void onCheckedChanged(final CompoundButton b, final boolean newValue)
	{
		// Check changes made while pendingUpdate is set are not written back to Datos and are not
		// sent.
		if (pendingUpdate) return;
		Datos.putBoolean("PD_CompresorBandaActivada_" + compressor.SelectorBanda.getSelectedItemPosition(), newValue);
		CompressorFragment.sendSettings(compressor);
	}
}
