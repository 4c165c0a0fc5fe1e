/*
 * Copies the compressor on/off switch into the shared bundle under "PD_CompresorActivado" and
 * passes the fragment to CompressorFragment.sendSettings.
 */
package com.abc.reproductor;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompressorFragment;

public final class CompresorEnabledListener implements CompoundButton.OnCheckedChangeListener {

    public final CompressorFragment compresorSection;

    public CompresorEnabledListener(final CompressorFragment compresorSection) {
        this.compresorSection = compresorSection;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked changes that arrive while pendingUpdate is set are neither stored nor sent.
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        final Bundle settingsBundle = ProcesadorDinamicoActivity.Datos;
        settingsBundle.putBoolean("PD_CompresorActivado", isChecked);
        CompressorFragment.sendSettings(compresorSection);
    }
}
