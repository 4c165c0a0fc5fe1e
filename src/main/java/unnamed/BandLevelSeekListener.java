package unnamed;

import android.widget.SeekBar;

import com.abc.reproductor.EcualizadorActivity;

/**
 * One equalizer band: the level follows the slider in the label and in the activity's level array,
 * and the levels are sent to the service when the drag ends.
 */
public final class BandLevelSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EcualizadorActivity activity;
    public final int band;
    public final int rango;

    public BandLevelSeekListener(EcualizadorActivity activity, int band, int rango) {
        this.activity = activity;
        this.band = band;
        this.rango = rango;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.noInicio || !fromUser || this.activity.números_bandas == null
                || this.band >= this.activity.números_bandas.length) {
            return;
        }
        // Progress is offset by half the span: with a span of 3000, progress 1200 is -300 mB.
        short nivel = (short) (progress - this.rango / 2);
        this.activity.números_bandas[this.band] = nivel;
        this.activity.niveles[this.band].setText(String.valueOf(nivel / 100.0F));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (this.activity.etiquetasBandas == null || this.activity.etiquetasBandas.length == 0) {
            return;
        }
        // Moved bands make the last preset entry, the user's own levels, the selected one.
        int usuario = this.activity.etiquetasBandas.length - 1;
        this.activity.presetInit = usuario;
        this.activity.selectorPresets.setSelection(usuario);
        EcualizadorActivity.sendPreset(this.activity, usuario, true);
    }
}
