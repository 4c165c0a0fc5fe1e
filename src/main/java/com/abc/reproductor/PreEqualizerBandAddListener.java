/*
 * Appends a band to the pre-equalizer stored in Datos when the button is clicked, then calls
 * sendSettings. It refuses, with a message anchored on the button, when the 30-band ceiling or the
 * 20000 Hz ceiling is reached.
 */
package com.abc.reproductor;

import static com.abc.reproductor.ProcesadorDinamicoActivity.pendingUpdate;
import static com.abc.reproductor.ProcesadorDinamicoActivity.Datos;

import android.view.View;
import android.widget.ImageButton;

import com.abc.reproductor.ProcesadorDinamicoActivity.PreEqualizerFragment;

import unnamed.KeyBuilder;

public final class PreEqualizerBandAddListener implements View.OnClickListener
{
	public final PreEqualizerFragment preEqualizer;
	public final ImageButton button;

	public PreEqualizerBandAddListener(final PreEqualizerFragment preEqualizerFragment, final ImageButton someButton)
	{
		preEqualizer = preEqualizerFragment;
		button = someButton;
	}

	@Override
	public final void onClick(final View view)
	{
		if (pendingUpdate) return;

		// At most 30 bands; a new band goes just above the last cutoff frequency.
		final int numBands = Datos.getInt("PD_PreEcualizadorNumBandas");
		// The count check comes first, so with 30 bands the last cutoff is never read.
		if (numBands < 30)
		{
			final float lastCutoffFreq = Datos.getFloat("PD_PreEcualizadorCutoffFrequency_" + (numBands - 1));
			// Once the last band sits at 20000 Hz or above, nothing can go above it, and the first
			// limit message is shown instead.
			if (lastCutoffFreq < 20000f)
			{
				// Bands are indexed 0 to count - 1, so the new band's keys use the old count. For
				// example, with 10 bands and band 9 at 5000 Hz, the count becomes 11 and band 10
				// is created at 5001 Hz with the default enable state and gain.
				Datos.putInt("PD_PreEcualizadorNumBandas", numBands + 1);
				Datos.putBoolean(KeyBuilder.append("PD_PreEcualizadorBandaActivada_", numBands), ServicioReproduccionMedios.preEqBandEnabled);
				Datos.putFloat(KeyBuilder.append("PD_PreEcualizadorGain_", numBands), ServicioReproduccionMedios.preEqBandGain);
				Datos.putFloat(KeyBuilder.append("PD_PreEcualizadorCutoffFrequency_", numBands), lastCutoffFreq + 1f);
				// Settings are sent only after all three keys of the new band exist.
				PreEqualizerFragment.sendSettings(preEqualizer);
			}
			else Global.showMessageById(preEqualizer.getContext(), button, R.string.PD_TostadaLimiteBanda1);
		}
		else Global.showMessage(preEqualizer.getContext(), button, preEqualizer.c.getString(R.string.PD_TostadaLimiteBanda2, 30));
	}
}
