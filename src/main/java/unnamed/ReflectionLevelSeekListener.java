package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.abc.reproductor.R;
import com.abc.reproductor.ReverberacionActivity;

/**
 * Level of the early reflections in mB, -9000 to 1000; shown in dB. The bar starts at 0, so the value is the progress minus 9000.
 */
public final class ReflectionLevelSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ReverberacionActivity activity;
    public final TextView valueView;
    public final SeekBar seekBar;

    public ReflectionLevelSeekListener(ReverberacionActivity activity, TextView valueView, SeekBar seekBar) {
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
        short value = (short) (progress - 9000);
        this.activity.reflectionLevel = value;
        this.valueView.setText(this.activity.getString(R.string.Reverberación_dB, value / 100.0F));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress = this.seekBar.getProgress();
        this.activity.reflectionLevel = (short) (progress - 9000);
        ReverberacionActivity.sendSettings(this.activity);
    }
}
