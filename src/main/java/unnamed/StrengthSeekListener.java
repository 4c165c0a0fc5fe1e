package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.abc.reproductor.EspaciadorCanalesActivity;

/**
 * Channel spacer strength: the label follows the drag, and the strength is sent when it ends.
 */
public final class StrengthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EspaciadorCanalesActivity activity;
    public final TextView label;
    public final SeekBar seekBar;

    public StrengthSeekListener(EspaciadorCanalesActivity activity, TextView label, SeekBar seekBar) {
        this.activity = activity;
        this.label = label;
        this.seekBar = seekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Cleared while the state receiver sets the bar.
        if (!this.activity.strengthControlsEnabled) {
            return;
        }
        this.activity.strength = progress;
        // Tenths of a percent, as for the bass boost: 125 shows "12.5 %".
        this.label.setText(String.format("%.1f %%", progress / 10.0F));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        this.activity.strength = this.seekBar.getProgress();
        EspaciadorCanalesActivity.sendEffectSettings(this.activity);
    }
}
