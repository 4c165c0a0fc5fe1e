/*
 * Keeps the activity's frequencyRatio in step with the bar. A move made while flag is clear
 * updates the value and its label. Releasing the bar stores the value again and passes the
 * activity to ReverberacionActivity.sendSettings.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.abc.reproductor.ReverberacionActivity;

/**
 * High-frequency decay ratio in permille, 100 to 2000; 1000 shows "1.00". The bar starts at 0, so the value is the progress plus 100.
 */
public final class FrequencyRatioSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ReverberacionActivity activity;
    public final TextView valueView;
    public final SeekBar seekBar;

    public FrequencyRatioSeekListener(ReverberacionActivity activity, TextView valueView, SeekBar seekBar) {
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
        // For example, progress 900 gives 1000, which shows "1.00".
        short value = (short) (progress + 100);
        this.activity.frequencyRatio = value;
        // String.format uses the default locale, so a locale with a decimal comma shows "1,00".
        this.valueView.setText(String.format("%.2f", value / 1000.0F));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The value is read from the bar again on release, so what is sent matches the bar even if
        // a change arrived while flag was set.
        int progress = this.seekBar.getProgress();
        this.activity.frequencyRatio = (short) (progress + 100);
        ReverberacionActivity.sendSettings(this.activity);
    }
}
