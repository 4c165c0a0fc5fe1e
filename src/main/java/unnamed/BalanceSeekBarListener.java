/*
 * Forwards every progress change of the balance bar, whether from the user or from code, to
 * PlaybackSettingsClickListener.applyBalance. Touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

/**
 * The balance bar: every change sends the left and right levels through
 * PlaybackSettingsClickListener.applyBalance.
 */
public final class BalanceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlaybackSettingsClickListener listener;

    public BalanceSeekBarListener(PlaybackSettingsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress and fromUser arguments are not passed on; applyBalance receives only the
        // held listener.
        PlaybackSettingsClickListener.applyBalance(this.listener);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
