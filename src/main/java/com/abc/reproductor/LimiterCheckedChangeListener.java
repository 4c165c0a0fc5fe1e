/*
 * Stores the limiter's on/off state from its switch and sends the limiter settings. While
 * pendingUpdate is true, the change is neither saved nor sent.
 */
package com.abc.reproductor;

import android.widget.CompoundButton;

public final class LimiterCheckedChangeListener
        implements CompoundButton.OnCheckedChangeListener{
    public final ProcesadorDinamicoActivity.LimiterFragment tab;

    public LimiterCheckedChangeListener(
            ProcesadorDinamicoActivity.LimiterFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked) {
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }
        // Programmatic setChecked calls reach this method as well as user taps, so only the
        // pendingUpdate flag separates them.
        ProcesadorDinamicoActivity.Datos.putBoolean("PD_LimitadorActivado", isChecked);
        ProcesadorDinamicoActivity.LimiterFragment.sendSettings(tab);
    }
}
