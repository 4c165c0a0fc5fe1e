package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.abc.reproductor.EcualizadorActivity;
import com.abc.reproductor.EspaciadorCanalesActivity;

/**
 * Preset selector of the equalizer, or mode selector of the channel spacer. A position equal to
 * the one the state receiver stored is not sent again.
 */
public final class PresetSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EcualizadorActivity equalizer;
    public final EspaciadorCanalesActivity spacer;

    public PresetSelectedListener(EcualizadorActivity equalizer) {
        this.equalizer = equalizer;
        this.spacer = null;
    }

    public PresetSelectedListener(EspaciadorCanalesActivity spacer) {
        this.equalizer = null;
        this.spacer = spacer;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.equalizer != null) {
            if (this.equalizer.noInicio || position == this.equalizer.presetInit) {
                return;
            }
            this.equalizer.presetInit = position;
            // A preset chosen here is applied by the service, which answers with its band levels.
            EcualizadorActivity.sendPreset(this.equalizer, position, false);
        } else {
            if (position == this.spacer.mode) {
                return;
            }
            this.spacer.mode = position;
            EspaciadorCanalesActivity.sendEffectSettings(this.spacer);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
