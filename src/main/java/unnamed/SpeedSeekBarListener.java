package unnamed;

import android.widget.SeekBar;

import androidx.media3.common.PlaybackParameters;

/**
 * The speed bar: a move by the user sets the speed, keeping the pitch. Progress maps back to speed
 * as 4.75 * (progress + 1) / max, the inverse of PlaybackSettingsClickListener's mapping; with max
 * 19 that is 0.25 to 5.00 in steps of 0.25.
 */
public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlaybackSettingsClickListener listener;

    public SpeedSeekBarListener(PlaybackSettingsClickListener listener) {
        this.listener = listener;
    }

    /** Sets the speed through the controller and shows it in the dialog and on the main screen. */
    public static void applySpeed(PlaybackSettingsClickListener listener, float speed) {
        listener.activity.auxText2.setText(String.format("%.2fx", speed));
        listener.activity.realSpeedText.setText(String.format("%.2fx", speed));
        listener.activity.mediaController.setPlaybackParameters(new PlaybackParameters(speed, listener.activity.mediaController.getPlaybackParameters().pitch));
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser || this.listener.activity.mediaController == null || seekBar.getMax() <= 0)
            return;
        applySpeed(this.listener, 4.75f * (progress + 1) / seekBar.getMax());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
