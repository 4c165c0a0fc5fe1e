/*
 * Shows the compressor release time in milliseconds as the slider moves. Once the drag stops, it
 * saves the raw progress as a float for the selected band and sends the compressor settings.
 */
package com.abc.reproductor;

import android.widget.SeekBar;

public final class CompressorReleaseSeekListener
        implements SeekBar.OnSeekBarChangeListener {
    public final ProcesadorDinamicoActivity.CompressorFragment tab;

    public CompressorReleaseSeekListener(ProcesadorDinamicoActivity.CompressorFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar,
                                        int progress, boolean isFromUser) {
        if (ProcesadorDinamicoActivity.pendingUpdate) {
            return;
        }
        // Progress is taken as milliseconds unchanged and formatted through the PD_ms string. This
        // step is skipped while pendingUpdate is true.
        tab.TextoTiempoDecaimiento.setText(tab.c.getString(R.string.PD_ms, progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // No necesitamos ningún listener aquí
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The key suffix is the band position, for example PD_CompresorReleaseTime_0 for the first
        // band. The value is stored without any scaling.
        ProcesadorDinamicoActivity.Datos.putFloat(
                "PD_CompresorReleaseTime_"
                        + tab.SelectorBanda.getSelectedItemPosition(),
                tab.SelectorTiempoDecaimiento.getProgress());
        ProcesadorDinamicoActivity.CompressorFragment.sendSettings(tab);
    }
}
