/*
 * On click, sets the stored input gain to 0 dB and sends the audio settings through
 * sendAudioSettings with the tab's context. It runs even while pendingUpdate is set.
 */
package com.abc.reproductor;

import android.view.View;

public final class InputGainResetClickListener implements View.OnClickListener {
    public final ProcesadorDinamicoActivity.InputGainFragment tab;

    public InputGainResetClickListener(ProcesadorDinamicoActivity.InputGainFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        ProcesadorDinamicoActivity.Datos.putFloat("PD_InputGain", 0.0f);
        ProcesadorDinamicoActivity.sendAudioSettings(tab.c);
    }
}
