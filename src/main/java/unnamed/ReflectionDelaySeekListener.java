package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.abc.reproductor.R;
import com.abc.reproductor.ReverberacionActivity;

/**
 * Delay of the early reflections in ms, 0 to 300. The bar starts at 0, so the value is the progress itself.
 */
public final class ReflectionDelaySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ReverberacionActivity activity;
    public final TextView valueView;
    public final SeekBar seekBar;

    public ReflectionDelaySeekListener(ReverberacionActivity activity, TextView valueView, SeekBar seekBar) {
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
        int value = progress;
        this.activity.reflectionDelay = value;
        this.valueView.setText(this.activity.getString(R.string.Reverberación_ms, value));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress = this.seekBar.getProgress();
        this.activity.reflectionDelay = progress;
        ReverberacionActivity.sendSettings(this.activity);
    }
}
