package com.abc.reproductor;

import android.view.View;

public final class LimiterResetClickListener implements View.OnClickListener {
    public final ProcesadorDinamicoActivity.LimiterFragment fragment;

    public LimiterResetClickListener(ProcesadorDinamicoActivity.LimiterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Resets all six limiter values in the bundle, then sends once. The link group is stored
        // as an int and the others as floats. Keys must match the ones the limiter seek listeners
        // write.
        ProcesadorDinamicoActivity.settingsBundle.putInt("PD_LimitadorLinkGroup", ServicioReproduccionMedios.defaultLimiterLinkGroup);
        ProcesadorDinamicoActivity.settingsBundle.putFloat("PD_LimitadorAttackTime", ServicioReproduccionMedios.defaultLimiterAttackTime);
        ProcesadorDinamicoActivity.settingsBundle.putFloat("PD_LimitadorReleaseTime", ServicioReproduccionMedios.defaultLimiterReleaseTime);
        ProcesadorDinamicoActivity.settingsBundle.putFloat("PD_LimitadorRatio", ServicioReproduccionMedios.defaultLimiterRatio);
        ProcesadorDinamicoActivity.settingsBundle.putFloat("PD_LimitadorThreshold", ServicioReproduccionMedios.defaultLimiterThreshold);
        ProcesadorDinamicoActivity.settingsBundle.putFloat("PD_LimitadorPostGain", ServicioReproduccionMedios.defaultLimiterPostGain);
        ProcesadorDinamicoActivity.LimiterFragment.sendSettings(fragment);
    }
}
