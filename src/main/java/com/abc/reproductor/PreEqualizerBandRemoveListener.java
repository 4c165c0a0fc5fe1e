/*
 * Drops the highest pre-equalizer band when clicked by lowering the stored band count, then calls
 * sendSettings. It refuses with a message once only 5 bands remain.
 */
package com.abc.reproductor;

import static com.abc.reproductor.ProcesadorDinamicoActivity.pendingUpdate;
import static com.abc.reproductor.ProcesadorDinamicoActivity.Datos;

import android.view.View;
import android.widget.ImageButton;

import com.abc.reproductor.ProcesadorDinamicoActivity.PreEqualizerFragment;

public final class PreEqualizerBandRemoveListener implements View.OnClickListener
{
	public final PreEqualizerFragment preEqualizer;
	public final ImageButton button;

	public PreEqualizerBandRemoveListener(final PreEqualizerFragment preEqualizerFragment, final ImageButton someButton)
	{
		preEqualizer = preEqualizerFragment;
		button = someButton;
	}

	@Override
	public final void onClick(final View view)
	{
		// Clicks are ignored while pendingUpdate is set.
		if (pendingUpdate) return;

		// At least 5 bands must remain.
		final int numBands = Datos.getInt("PD_PreEcualizadorNumBandas");
		if (numBands > 5)
		{
			// Only the count changes. The dropped band's keys stay in Datos, and the next add at
			// that index overwrites them. For example, going from 6 to 5 bands hides band 5.
			Datos.putInt("PD_PreEcualizadorNumBandas", numBands - 1);
			PreEqualizerFragment.sendSettings(preEqualizer);
		}
		else Global.showMessage(preEqualizer.getContext(), button, preEqualizer.c.getString(R.string.PD_TostadaLimiteBanda3, 5));
	}
}
