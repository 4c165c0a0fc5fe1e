/*
 * Rewrites the stored post-equalizer to the band defaults held by ServicioReproduccionMedios when
 * clicked, then calls sendSettings so the reset is applied. It uses one cutoff per entry of
 * postEqCutoffs.
 */
package com.abc.reproductor;

import static com.abc.reproductor.ProcesadorDinamicoActivity.Datos;

import android.view.View;

import unnamed.KeyBuilder;

public final class PostEqualizerSaveListener implements View.OnClickListener
{
	public final ProcesadorDinamicoActivity.PostEqualizerFragment owner;

	public PostEqualizerSaveListener(ProcesadorDinamicoActivity.PostEqualizerFragment owner) { this.owner = owner; }

	// Restores the default post-equalizer bands and clears every unused band slot.
	@Override
	public final void onClick(final View view)
	{
		// The count is set to the number of slots filled below, so readers of the count only reach
		// bands that have keys.
		Datos.putInt("PD_PostEcualizadorNumBandas", ServicioReproduccionMedios.postEqCutoffs.length);
		// All 30 possible slots are visited. Slots at or beyond the new count lose their keys, so
		// values left over from a larger band count cannot reappear.
		for (int band = 0; band < 30; band++)
		{
			if (band < ServicioReproduccionMedios.postEqCutoffs.length)
			{
				Datos.putBoolean(KeyBuilder.append("PD_PostEcualizadorBandaActivada_", band), ServicioReproduccionMedios.postEqBandEnabled);
				Datos.putFloat(KeyBuilder.append("PD_PostEcualizadorCutoffFrequency_", band), ServicioReproduccionMedios.postEqCutoffs[band]);
				Datos.putFloat(KeyBuilder.append("PD_PostEcualizadorGain_", band), ServicioReproduccionMedios.preEqBandGain);
			}
			else
			{
				Datos.remove("PD_PostEcualizadorBandaActivada_" + band);
				Datos.remove("PD_PostEcualizadorCutoffFrequency_" + band);
				Datos.remove("PD_PostEcualizadorGain_" + band);
			}
		}
		ProcesadorDinamicoActivity.PostEqualizerFragment.sendSettings(owner);
	}
}
