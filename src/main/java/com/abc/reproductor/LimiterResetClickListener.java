/*
 * Restores all six limiter settings on click. It copies the static limiter fields of
 * ServicioReproduccionMedios into ProcesadorDinamicoActivity.Datos, then pushes them with
 * LimiterFragment.sendSettings. Unlike the slider listeners, it has no pendingUpdate check, so it
 * acts on every click.
 */
package com.abc.reproductor;

import android.view.View;

public final class LimiterResetClickListener implements View.OnClickListener {
    public final ProcesadorDinamicoActivity.LimiterFragment fragment;

    public LimiterResetClickListener(ProcesadorDinamicoActivity.LimiterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProcesadorDinamicoActivity.Datos.putInt("PD_LimitadorLinkGroup", ServicioReproduccionMedios.limiterLinkGroup);
        ProcesadorDinamicoActivity.Datos.putFloat("PD_LimitadorAttackTime", ServicioReproduccionMedios.limiterAttackTime);
        ProcesadorDinamicoActivity.Datos.putFloat("PD_LimitadorReleaseTime", ServicioReproduccionMedios.limiterReleaseTime);
        ProcesadorDinamicoActivity.Datos.putFloat("PD_LimitadorRatio", ServicioReproduccionMedios.limiterRatio);
        ProcesadorDinamicoActivity.Datos.putFloat("PD_LimitadorThreshold", ServicioReproduccionMedios.limiterThreshold);
        ProcesadorDinamicoActivity.Datos.putFloat("PD_LimitadorPostGain", ServicioReproduccionMedios.limiterPostGain);
        // sendSettings runs once, after all six values are stored, rather than once per value.
        ProcesadorDinamicoActivity.LimiterFragment.sendSettings(fragment);
    }
}
