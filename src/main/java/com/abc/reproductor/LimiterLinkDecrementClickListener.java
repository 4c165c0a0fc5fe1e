/*
 * Each click lowers the stored limiter link group by one and sends the limiter settings. Clicks do
 * nothing while pendingUpdate is true.
 */
package com.abc.reproductor;

import android.view.View;

public final class LimiterLinkDecrementClickListener
        implements View.OnClickListener {
    public final ProcesadorDinamicoActivity.LimiterFragment tab;

    public LimiterLinkDecrementClickListener(
            ProcesadorDinamicoActivity.LimiterFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }
        int intValue = ProcesadorDinamicoActivity.Datos.getInt("PD_LimitadorLinkGroup");
        // The floor is 0: a value of 2 becomes 1, but at 0 nothing is stored or sent, so the group
        // never goes negative.
        if (intValue > 0) {
            ProcesadorDinamicoActivity.Datos.putInt("PD_LimitadorLinkGroup",
                    intValue - 1);
            ProcesadorDinamicoActivity.LimiterFragment.sendSettings(tab);
        }
    }
}
