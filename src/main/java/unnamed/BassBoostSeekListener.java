/*
 * Drives the bass boost level from a seek bar. While the user drags, the level is stored on the
 * activity and shown as a percentage. On release, the level is sent to the playback service in an
 * intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.abc.reproductor.RefuerzoGravesActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

public final class BassBoostSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final RefuerzoGravesActivity activity;
    public final TextView label;
    public final SeekBar seekBar;

    public BassBoostSeekListener(
            RefuerzoGravesActivity activity,
            TextView label,
            SeekBar seekBar) {
        this.activity = activity;
        this.label = label;
        this.seekBar = seekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        RefuerzoGravesActivity refuerzoGravesActivity = this.activity;

        // While the activity's active flag is set, progress changes are ignored, and neither
        // pendingCount nor the label changes.
        if (refuerzoGravesActivity.active) {
            return;
        }

        refuerzoGravesActivity.pendingCount = progress;
        // Progress is in tenths of a percent: progress 125 becomes 12.5, and the label reads "12.5
        // %", since "%%" prints a literal percent sign.
        String text = String.format("%.1f %%", Float.valueOf(progress / 10.0F));
        this.label.setText(text);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        // The level is read again from the bar on release, so pendingCount is set even if
        // onProgressChanged skipped it while active was set.
        int i = this.seekBar.getProgress();
        this.activity.pendingCount = i;

        RefuerzoGravesActivity
                refuerzoGravesActivity = this.activity;

        Bundle bundle = new Bundle();
        bundle.putInt("RefuerzoGravesNivel", refuerzoGravesActivity.pendingCount);
        Intent intent = new Intent("configurarEfectosAudio", null,
                refuerzoGravesActivity.getApplicationContext(),
                ServicioReproduccionMedios.class);
        // The service receives effect id 1 and the level under "RefuerzoGravesNivel", started
        // through the application context.
        intent.putExtra("efecto", 1);
        intent.putExtras(bundle);
        refuerzoGravesActivity.getApplicationContext().startService(intent);
    }
}
