/*
 * Stores the on/off state of the band selected in the post-equalizer spinner under that band's key
 * and calls PostEqualizerFragment.sendSettings. Changes arriving while pendingUpdate is set are
 * ignored.
 */
package com.abc.reproductor;

import android.os.BaseBundle;
import android.widget.CompoundButton;

import com.abc.reproductor.ProcesadorDinamicoActivity.PostEqualizerFragment;

public final class EqualizerBandEnabledListener implements CompoundButton.OnCheckedChangeListener {

    public final PostEqualizerFragment equalizerSection;

    public EqualizerBandEnabledListener(final PostEqualizerFragment equalizerSection) {
        this.equalizerSection = equalizerSection;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        // This is the same Datos object, typed as BaseBundle, which declares putBoolean.
        final BaseBundle settingsBundle = ProcesadorDinamicoActivity.Datos;
        // The spinner position is used directly as the band index, so spinner items must line up
        // with bands 0..n-1.
        settingsBundle.putBoolean("PD_PostEcualizadorBandaActivada_" + equalizerSection.SelectorBanda.getSelectedItemPosition(), isChecked);

        PostEqualizerFragment.sendSettings(equalizerSection);
    }
}
