package unnamed;

import android.view.View;

/**
 * The balance reset button: centres the balance bar, which gives both sides full level.
 */
public final class ResetBalanceClickListener implements View.OnClickListener {
    public final PlaybackSettingsClickListener listener;

    public ResetBalanceClickListener(PlaybackSettingsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.activity.fourthSeekBar.setProgress(this.listener.activity.fourthSeekBar.getMax() / 2);
        PlaybackSettingsClickListener.applyBalance(this.listener);
    }
}
