/*
 * Opens a playback settings dialog tied to the activity's media controller, with controls for
 * device volume, speed, pitch and left/right balance. onClick inflates the layout, stores its text
 * views and seek bars in fields on the activity, fills them from the controller's current state
 * and attaches listeners that hold this object. The static helpers read those activity fields, so
 * they only work after onClick has set them. In playback mode 3, a message is shown instead of the
 * dialog.
 */
package unnamed;

import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.PlaybackParameters;

import com.abc.reproductor.Global;
import com.abc.reproductor.MainActivity;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;

public final class PlaybackSettingsClickListener implements View.OnClickListener {

    public final MainActivity  activity;

    public PlaybackSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the pitch to two decimals in the default locale's format and sends it to the
     * controller with the current speed kept. Example: f = 1.2 displays 1.20 and leaves a 1.5x
     * speed unchanged.
     */
    public static void applyPitch(PlaybackSettingsClickListener playbackSettingsClickListener, float f) {
        playbackSettingsClickListener.activity.auxText3.setText(String.format("%.2f", f));
        playbackSettingsClickListener.activity.mediaController.setPlaybackParameters(new PlaybackParameters(playbackSettingsClickListener.activity.mediaController.getPlaybackParameters().speed, f));
    }

    /**
     * Turns the balance bar position into left and right levels between 0 and 1. The channel on
     * the side away from the knob is scaled down linearly while the other stays at 1.
     */
    public static void applyBalance(PlaybackSettingsClickListener playbackSettingsClickListener) {
        float f2;
        float f;
        // Example with max 100: progress 25 gives right = 2*25/100 = 0.5 and left = 1, so the
        // labels read 100% and 50%.
        if (playbackSettingsClickListener.activity.fourthSeekBar.getProgress() < playbackSettingsClickListener.activity.fourthSeekBar.getMax() / 2.0f) {
            f = 2.0f * ((float) playbackSettingsClickListener.activity.fourthSeekBar.getProgress()) / ((float) playbackSettingsClickListener.activity.fourthSeekBar.getMax());
            f2 = 1.0f;
        }
        else if (playbackSettingsClickListener.activity.fourthSeekBar.getProgress() > playbackSettingsClickListener.activity.fourthSeekBar.getMax() / 2.0f) {
            f = 1.0f;
            // Example with max 100: progress 80 gives left = 2*(100-80)/100 = 0.4, shown as 40%,
            // and right stays at 1.
            f2 = 2.0f * ((float) (playbackSettingsClickListener.activity.fourthSeekBar.getMax() - playbackSettingsClickListener.activity.fourthSeekBar.getProgress())) / ((float) playbackSettingsClickListener.activity.fourthSeekBar.getMax());
        }
        else {
            // Progress is an integer, so this branch runs only when max is even and the bar sits
            // exactly at max/2. Both channels then stay at full level.
            f2 = 1.0f;
            f = 1.0f;
        }
        // The cast truncates, so a level of 0.499 shows as 49% rather than 50%.
        playbackSettingsClickListener.activity.auxText4.setText(String.format("%d%%", (int) (f2 * 100.0f)));
        playbackSettingsClickListener.activity.auxText5.setText(String.format("%d%%", (int) (f * 100.0f)));
        // Both levels go to the playback service as float extras on an ajustarBalance intent.
        playbackSettingsClickListener.activity.getApplicationContext().startService(new Intent("ajustarBalance", null, playbackSettingsClickListener.activity.getApplicationContext(), ServicioReproduccionMedios.class).putExtra("nivelIzquierdo", f2).putExtra("nivelDerecho", f));
    }

    @Override
    public final void onClick(View view) {
        // Without a media controller the click is ignored, because every value below is read from
        // it.
        if(activity.mediaController == null) return;

        // In playback mode 3 the dialog is not built, and a message resource is shown instead.
        if(ServicioReproduccionMedios.playbackMode == 3) {
            Global.showMessageById(activity.activity, activity.mainFlipper, R.string.TostadaCast7);
        }
        else {
            final View customView = activity.layoutInflater.inflate(R.layout.dialogo_ajustes_reproduccion, null);
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity.activity);
            alertBuilder.setTitle(R.string.DiálogoAjustesReproducciónTítulo);
            alertBuilder.setView(customView);
            // The positive button gets its own listener holding this object, and the controls get
            // separate listeners below.
            alertBuilder.setPositiveButton(R.string.DiálogoAjustesReproducciónBotón, new PlaybackSettingsConfirmListener(PlaybackSettingsClickListener.this));
            // Dialog views are stored on the activity rather than in locals, so code holding only
            // the activity can reach them later. The static helpers above read auxText3, auxText4,
            // auxText5 and fourthSeekBar this way.
            activity.auxText1 = ((TextView) customView.findViewById(R.id.tVolumen));
            activity.auxText1.setText(String.format("%d", activity.mediaController.getDeviceVolume()));
            AudioManager audioManager  = (AudioManager) activity.getSystemService("audio");
            activity.auxSeekBar = ((SeekBar) customView.findViewById(R.id.barraAjusteVolumen));
            // The volume bar runs from 0 to the music stream's maximum and starts at the
            // controller's current device volume.
            activity.auxSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            activity.auxSeekBar.setProgress(activity.mediaController.getDeviceVolume());
            activity.auxSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(PlaybackSettingsClickListener.this));
            final PlaybackParameters playbackParameters = activity.mediaController.getPlaybackParameters();
            Button centrarVelocidadButton =customView.findViewById(R.id.CentrarVelocidad);
            centrarVelocidadButton.setText(String.format("%.2fx", 1f));
            centrarVelocidadButton.setEnabled(true);
            centrarVelocidadButton.setOnClickListener(new ResetSpeedClickListener(PlaybackSettingsClickListener.this));
            activity.auxText2 = (customView.findViewById(R.id.tVelocidad));
            activity.auxText2.setText(String.format("%.2fx", playbackParameters.speed));
            // The activity's realSpeedText is updated too, so it matches the dialog's speed label
            // as the dialog opens.
            activity.realSpeedText.setText(String.format("%.2fx", playbackParameters.speed));
            activity.secondarySeekBar = customView.findViewById(R.id.barraAjusteVelocidad);
            // Maps the speed onto the bar as (max*speed - 4.75)/4.75, truncated, where max is
            // whatever the layout sets, because setMax is not called on this bar. Example: max 19
            // and speed 1.0 give (19 - 4.75)/4.75 = 3.
            activity.secondarySeekBar.setProgress((int) ((activity.secondarySeekBar.getMax() * playbackParameters.speed - 4.75f) / 4.75f));
            activity.secondarySeekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(PlaybackSettingsClickListener.this));
            Button centrarTonoButton = customView.findViewById(R.id.CentrarTono);
            centrarTonoButton.setText(String.format("%.2f", 1f));
            centrarTonoButton.setEnabled(true);
            centrarTonoButton.setOnClickListener(new ResetPitchClickListener(PlaybackSettingsClickListener.this));
            activity.auxText3 = (customView.findViewById(R.id.tTono));
            activity.auxText3.setText(String.format("%.2f", playbackParameters.pitch));
            activity.thirdSeekBar = customView.findViewById(R.id.barraAjusteTono);
            // Pitch uses the same mapping as speed, with this bar's max also taken from the
            // layout.
            activity.thirdSeekBar.setProgress((int) ((activity.thirdSeekBar.getMax() * playbackParameters.pitch - 4.75f) / 4.75f));
            activity.thirdSeekBar.setOnSeekBarChangeListener(new PitchSeekBarListener(PlaybackSettingsClickListener.this));
            // An ajustarBalance intent with no level extras is sent to the service while the
            // dialog is being set up.
            activity.getApplicationContext().startService(new Intent("ajustarBalance", null, activity.getApplicationContext(), ServicioReproduccionMedios.class));
            activity.auxText4 = customView.findViewById(R.id.balanceI);
            activity.auxText5 = customView.findViewById(R.id.balanceD);
            activity.fourthSeekBar = customView.findViewById(R.id.barraBalance);
            // The balance bar's progress and its two labels are not set here, so they keep the
            // layout's values until applyBalance runs.
            activity.fourthSeekBar.setOnSeekBarChangeListener(new BalanceSeekBarListener(PlaybackSettingsClickListener.this));
            ImageButton centrarBalance = customView.findViewById(R.id.CentrarBalance);
            centrarBalance.setOnClickListener(new ResetBalanceClickListener(PlaybackSettingsClickListener.this));
            // The dialog is created and shown last, so every activity field above is set before
            // the user can touch a control.
            alertBuilder.create().show();
        }
    }
}
