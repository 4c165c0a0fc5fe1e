/*
 * Handles the compressor's remove-band button by lowering "PD_CompresorNumBandas" by one and
 * calling sendSettings. The count is never taken below 5 this way.
 */
package com.abc.reproductor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompressorFragment;

public final class CompresorRemoveBandListener implements View.OnClickListener {

    public final CompressorFragment compresorSection;
    public final ImageButton button;

    public CompresorRemoveBandListener(final CompressorFragment compresorSection, final ImageButton button) {
        this.compresorSection = compresorSection;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }

        final Bundle settingsBundle = ProcesadorDinamicoActivity.Datos;
        final int numBands = settingsBundle.getInt("PD_CompresorNumBandas");
        // With 6 bands the count becomes 5. At 5 or fewer, PD_TostadaLimiteBanda3 is shown with 5
        // filled in.
        if (numBands > 5) {
            // Only the count shrinks, so the dropped band's keys stay in the bundle until the
            // add-band listener overwrites them or reset-all removes them.
            settingsBundle.putInt("PD_CompresorNumBandas", numBands - 1);

            CompressorFragment.sendSettings(compresorSection);
        } else {
            Global.showMessage(compresorSection.getContext(), button, compresorSection.c.getString(R.string.PD_TostadaLimiteBanda3, 5));
        }
    }
}
