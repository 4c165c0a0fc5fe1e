/*
 * Stores the post-equalizer on/off state in ProcesadorDinamicoActivity.Datos as
 * PD_PostEcualizadorActivado and pushes it with PostEqualizerFragment.sendSettings on each change.
 */
package com.abc.reproductor;

import android.widget.CompoundButton;

public final class EqualizerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ProcesadorDinamicoActivity.PostEqualizerFragment fragment;

    public EqualizerToggleListener(ProcesadorDinamicoActivity.PostEqualizerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean c) {
        // Changes made while pendingUpdate is set are neither stored nor sent.
        if (ProcesadorDinamicoActivity.pendingUpdate) return;
        ProcesadorDinamicoActivity.Datos.putBoolean("PD_PostEcualizadorActivado", c);
        ProcesadorDinamicoActivity.PostEqualizerFragment.sendSettings(fragment);
    }
}
