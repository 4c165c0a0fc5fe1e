package com.abc.reproductor;

import static com.abc.reproductor.ProcesadorDinamicoActivity.settingsBundle;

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
		settingsBundle.putInt("PD_PostEcualizadorNumBandas", ServicioReproduccionMedios.defaultCutoffFrequencies.length);
		for (int band = 0; band < 30; band++)
		{
			if (band < ServicioReproduccionMedios.defaultCutoffFrequencies.length)
			{
				settingsBundle.putBoolean(KeyBuilder.withIndex("PD_PostEcualizadorBandaActivada_", band), ServicioReproduccionMedios.defaultPostEqualizerBandEnabled);
				settingsBundle.putFloat(KeyBuilder.withIndex("PD_PostEcualizadorCutoffFrequency_", band), ServicioReproduccionMedios.defaultCutoffFrequencies[band]);
				settingsBundle.putFloat(KeyBuilder.withIndex("PD_PostEcualizadorGain_", band), ServicioReproduccionMedios.defaultBandGain);
			}
			else
			{
				settingsBundle.remove("PD_PostEcualizadorBandaActivada_" + band);
				settingsBundle.remove("PD_PostEcualizadorCutoffFrequency_" + band);
				settingsBundle.remove("PD_PostEcualizadorGain_" + band);
			}
		}
		// Sent once, after every slot has been rewritten.
		ProcesadorDinamicoActivity.PostEqualizerFragment.sendSettings(owner);
	}
}
