/*
 * Each click raises the stored limiter link group by one, up to ProcesadorDinamicoActivity.Canal,
 * and sends the limiter settings after each change.
 */
package com.abc.reproductor;

import android.view.View;

public final class LimiterLinkIncrementClickListener
        implements View.OnClickListener {
    public final ProcesadorDinamicoActivity.LimiterFragment tab;

    public LimiterLinkIncrementClickListener(
            ProcesadorDinamicoActivity.LimiterFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        // Clicks are ignored while pendingUpdate is true.
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }
        int intValue = ProcesadorDinamicoActivity.Datos.getInt("PD_LimitadorLinkGroup");
        // Capped at ProcesadorDinamicoActivity.Canal, and an absent key reads as 0. At the cap,
        // nothing is stored or sent.
        if (intValue < ProcesadorDinamicoActivity.Canal) {
            // With Canal at 2, a stored 1 becomes 2 and the next click does nothing.
            ProcesadorDinamicoActivity.Datos.putInt("PD_LimitadorLinkGroup",
                    intValue + 1);
            ProcesadorDinamicoActivity.LimiterFragment.sendSettings(tab);
        }
    }
}
