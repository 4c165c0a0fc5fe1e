/*
 * Stores the pre-equalizer's master on/off state under a single key that is not tied to any band,
 * then applies it through sendSettings.
 */
package com.abc.reproductor;

import static com.abc.reproductor.ProcesadorDinamicoActivity.pendingUpdate;
import static com.abc.reproductor.ProcesadorDinamicoActivity.Datos;

import android.widget.CompoundButton;

import com.abc.reproductor.ProcesadorDinamicoActivity.PreEqualizerFragment;

public final class PreEqualizerToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public final PreEqualizerFragment preEqualizer;

	public PreEqualizerToggleListener(final PreEqualizerFragment preEqualizerFragment) { preEqualizer = preEqualizerFragment; }

	@Override
	public final void onCheckedChanged(final CompoundButton b, final boolean newValue)
	{
		// Ignored while pendingUpdate is set, so setting the switch during a refresh does not
		// write back.
		if (pendingUpdate) return;
		Datos.putBoolean("PD_PreEcualizadorActivado", newValue);
		PreEqualizerFragment.sendSettings(preEqualizer);
	}
}
