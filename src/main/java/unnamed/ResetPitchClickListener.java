/*
 * Resets the pitch to 1.0. It moves the third bar to a computed position and applies 1.0 through
 * applyPitch, and does nothing while there is no media controller.
 */
package unnamed;

import android.view.View;

/**
 * The pitch reset button: puts the bar back at pitch 1.00 and applies it.
 */
public final class ResetPitchClickListener implements View.OnClickListener {
    public final PlaybackSettingsClickListener listener;

    public ResetPitchClickListener(PlaybackSettingsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if (this.listener.activity.mediaController == null)
            return;
        // The position is (max - 4.75) / 4.75, truncated: a max of 38 gives 33.25 / 4.75 = 7.
        this.listener.activity.thirdSeekBar.setProgress((int) ((this.listener.activity.thirdSeekBar.getMax() - 4.75f) / 4.75f));
        PlaybackSettingsClickListener.applyPitch(this.listener, 1f);
    }
}
