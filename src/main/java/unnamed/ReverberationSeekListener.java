/*
 * Seek bar listener for a reverberation delay setting. While the bar moves, it stores the progress
 * in the activity and shows it in milliseconds. On release, it stores the bar's final value and
 * sends the settings.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.abc.reproductor.R;
import com.abc.reproductor.ReverberacionActivity;

public final class ReverberationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ReverberacionActivity activity;
    public final TextView valueView;
    public final SeekBar seekBar;

    public ReverberationSeekListener(
            ReverberacionActivity activity, TextView valueView, SeekBar seekBar) {
        this.activity = activity;
        this.valueView = valueView;
        this.seekBar = seekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // While the activity's flag is set, progress changes are ignored entirely: they are
        // neither stored nor shown.
        if (activity.flag) {
            return;
        }
        activity.reverbDelay = progress;
        String vText = activity.getString(R.string.Reverberación_ms, Integer.valueOf(progress));
        valueView.setText(vText);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Reads the bar held by this listener rather than the callback argument, then stores the
        // value before sending.
        int progress = this.seekBar.getProgress();
        activity.reverbDelay = progress;
        ReverberacionActivity.sendSettings(activity);
    }
}
