/*
 * Resets the speed to 1.0. It moves the secondary bar to a computed position and applies 1.0
 * through SpeedSeekBarListener.applySpeed, and does nothing without a media controller.
 */
package unnamed;

import android.view.View;

/**
 * The speed reset button: puts the bar back at speed 1.00 and applies it.
 */
public final class ResetSpeedClickListener implements View.OnClickListener {
    public final PlaybackSettingsClickListener listener;

    public ResetSpeedClickListener(PlaybackSettingsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if (this.listener.activity.mediaController == null)
            return;
        // The position is (max - 4.75) / 4.75, truncated: a max of 38 gives 33.25 / 4.75 = 7.
        this.listener.activity.secondarySeekBar.setProgress((int) ((this.listener.activity.secondarySeekBar.getMax() - 4.75f) / 4.75f));
        SpeedSeekBarListener.applySpeed(this.listener, 1f);
    }
}
