/*
 * Saves the enabled state of the pre-equalizer band picked in SelectorBanda under a key ending in
 * its position, then applies it through sendSettings.
 */
package com.abc.reproductor;

import static com.abc.reproductor.ProcesadorDinamicoActivity.pendingUpdate;
import static com.abc.reproductor.ProcesadorDinamicoActivity.Datos;

import android.widget.CompoundButton;

import com.abc.reproductor.ProcesadorDinamicoActivity.PreEqualizerFragment;

public final class PreEqualizerBandToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public final PreEqualizerFragment preEqualizer;

	public PreEqualizerBandToggleListener(final PreEqualizerFragment preEqualizerFragment) { preEqualizer = preEqualizerFragment; }

	@Override
	public final void onCheckedChanged(final CompoundButton b, final boolean isChecked)
	{
		// Toggles that happen while pendingUpdate is set are neither saved nor sent.
		if (pendingUpdate) return;
		// The band is read from the spinner at the moment of the toggle, so the switch must
		// already reflect the selected band.
		Datos.putBoolean("PD_PreEcualizadorBandaActivada_" + preEqualizer.SelectorBanda.getSelectedItemPosition(), isChecked);
		PreEqualizerFragment.sendSettings(preEqualizer);
	}
}
