/*
 * Lowers the post-equalizer band count by one per click, down to a floor of 5 bands. At the floor
 * it shows a message instead of changing anything.
 */
package com.abc.reproductor;

import android.view.View;
import android.widget.ImageButton;

public final class EqualizerBandDecrementClickListener implements View.OnClickListener {
    public final ProcesadorDinamicoActivity.PostEqualizerFragment fragment;
    public final ImageButton minusButton;

    public EqualizerBandDecrementClickListener(ProcesadorDinamicoActivity.PostEqualizerFragment fragment, ImageButton minusButton) {
        this.fragment = fragment;
        this.minusButton = minusButton;
    }

    @Override
    public final void onClick(View v) {
        // Clicks made while pendingUpdate is set are dropped and leave the count unchanged.
        if (ProcesadorDinamicoActivity.pendingUpdate) return;
        int i = ProcesadorDinamicoActivity.Datos.getInt("PD_PostEcualizadorNumBandas");
        // With 6 bands, the count becomes 5 and sendSettings pushes it. At 5 or fewer, nothing is
        // stored and the message text receives 5 as its argument.
        if (i > 5) {
            ProcesadorDinamicoActivity.Datos.putInt("PD_PostEcualizadorNumBandas", i - 1);
            ProcesadorDinamicoActivity.PostEqualizerFragment.sendSettings(fragment);
        } else
            Global.showMessage(fragment.getContext(), minusButton, fragment.c.getString(R.string.PD_TostadaLimiteBanda3, 5));
    }
}
