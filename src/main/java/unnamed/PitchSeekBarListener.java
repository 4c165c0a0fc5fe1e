package unnamed;

import android.widget.SeekBar;

/**
 * The pitch bar: a move by the user sets the pitch through PlaybackSettingsClickListener.applyPitch,
 * with the speed bar's mapping (4.75 * (progress + 1) / max).
 */
public final class PitchSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlaybackSettingsClickListener listener;

    public PitchSeekBarListener(PlaybackSettingsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser || this.listener.activity.mediaController == null || seekBar.getMax() <= 0)
            return;
        PlaybackSettingsClickListener.applyPitch(this.listener, 4.75f * (progress + 1) / seekBar.getMax());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
