/*
 * Seek bar listener for reverb decay time. While the bar moves, it writes progress plus 100 into
 * the activity and shows it with the millisecond string. On release, it stores the value again and
 * sends the activity's settings through ReverberacionActivity.sendSettings.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.abc.reproductor.R;
import com.abc.reproductor.ReverberacionActivity;

/**
 * Decay time in ms, 100 to 20000. The bar starts at 0, so the value is the progress plus 100.
 */
public final class AttenuationTimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ReverberacionActivity activity;
    public final TextView valueView;
    public final SeekBar seekBar;

    public AttenuationTimeSeekListener(ReverberacionActivity activity, TextView valueView, SeekBar seekBar) {
        this.activity = activity;
        this.valueView = valueView;
        this.seekBar = seekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Set while the state receiver fills the controls.
        if (this.activity.flag) {
            // Returning here leaves attenuationTime and the label untouched, so filling the
            // controls does not overwrite activity state.
            return;
        }
        // Progress 0 gives 100 ms; progress 900 gives 1000 ms.
        int value = progress + 100;
        this.activity.attenuationTime = value;
        this.valueView.setText(this.activity.getString(R.string.Reverberación_ms, value));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The value is recomputed from the held bar, so the sent value matches the bar even when
        // earlier changes were skipped while the flag was set.
        int progress = this.seekBar.getProgress();
        this.activity.attenuationTime = progress + 100;
        ReverberacionActivity.sendSettings(this.activity);
    }
}
