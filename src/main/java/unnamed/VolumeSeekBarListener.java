package unnamed;

import android.widget.SeekBar;

/**
 * The volume bar: a move by the user sets the device volume through the controller and shows it.
 */
public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlaybackSettingsClickListener listener;

    public VolumeSeekBarListener(PlaybackSettingsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser || this.listener.activity.mediaController == null)
            return;
        this.listener.activity.mediaController.setDeviceVolume(progress, 0);
        this.listener.activity.auxText1.setText(String.format("%d", progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
