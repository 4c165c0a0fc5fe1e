/*
 * Keeps the reverb screen's diffusion in step with its seek bar. Each move stores the value in the
 * activity and updates the label, unless the activity's flag is set. Releasing the bar stores the
 * value again and calls ReverberacionActivity.sendSettings.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.abc.reproductor.ReverberacionActivity;

/**
 * Diffusion in permille, 0 to 1000; 500 shows "50.0 %". The bar starts at 0, so the value is the progress itself.
 */
public final class DiffusionSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ReverberacionActivity activity;
    public final TextView valueView;
    public final SeekBar seekBar;

    public DiffusionSeekListener(ReverberacionActivity activity, TextView valueView, SeekBar seekBar) {
        this.activity = activity;
        this.valueView = valueView;
        this.seekBar = seekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Set while the state receiver fills the controls.
        if (this.activity.flag) {
            return;
        }
        // The short cast keeps the value because progress stays within 0 to 1000. For example,
        // progress 734 becomes 73.4 and shows "73.4 %".
        short value = (short) (progress);
        this.activity.diffusion = value;
        this.valueView.setText(String.format("%.1f %%", value / 10.0F));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The bar is read again instead of relying on onProgressChanged. That callback returns
        // early while flag is set, so diffusion might not hold the bar's current position.
        int progress = this.seekBar.getProgress();
        this.activity.diffusion = (short) (progress);
        ReverberacionActivity.sendSettings(this.activity);
    }
}
