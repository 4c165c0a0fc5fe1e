/*
 * One receiver serves two screens, and the constructor used decides which activity field is
 * non-null. That choice selects effect 1 or 2, the context used for the subtitle string, the fill
 * method and which screen is finished. For a matching single-effect broadcast, the subtitle shows
 * the profile and the fill method copies the values into the controls. The fill method then swaps
 * the loading view for the content. Fields the other screen does not use stay null.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.abc.reproductor.EspaciadorCanalesActivity;
import com.abc.reproductor.R;
import com.abc.reproductor.RefuerzoGravesActivity;

/**
 * State of the bass boost (effect 1) or of the channel spacer (effect 2) from the service. The
 * state of all effects means they changed elsewhere, and the screen closes.
 */
public final class EffectStatusReceiver extends BroadcastReceiver {
    public final RefuerzoGravesActivity bassBoost;
    public final EspaciadorCanalesActivity spacer;
    public final Toolbar toolbar;
    public final TextView strengthText;
    public final TextView azimuthText;
    public final TextView elevationText;
    public final ConstraintLayout angles;
    public final SeekBar strengthBar;

    /**
     * Bass boost form: the angle views are null, and only showSpacer reads them.
     */
    public EffectStatusReceiver(RefuerzoGravesActivity bassBoost, Toolbar toolbar, TextView strengthText, SeekBar strengthBar) {
        this.bassBoost = bassBoost;
        this.spacer = null;
        this.toolbar = toolbar;
        this.strengthText = strengthText;
        this.azimuthText = null;
        this.elevationText = null;
        this.angles = null;
        this.strengthBar = strengthBar;
    }

    /**
     * Channel spacer form: it also takes the azimuth and elevation labels and their container.
     */
    public EffectStatusReceiver(EspaciadorCanalesActivity spacer, Toolbar toolbar, TextView strengthText, TextView azimuthText,
            TextView elevationText, ConstraintLayout angles, SeekBar strengthBar) {
        this.bassBoost = null;
        this.spacer = spacer;
        this.toolbar = toolbar;
        this.strengthText = strengthText;
        this.azimuthText = azimuthText;
        this.elevationText = elevationText;
        this.angles = angles;
        this.strengthBar = strengthBar;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // The effect number depends only on which activity is set, so it matches the "efecto"
        // numbering of the effects list.
        int effect = this.bassBoost != null ? 1 : 2;
        // A missing "efecto" extra reads as -1, which never matches. Broadcasts about other
        // effects fall through to the all-effects check.
        if ("servicioEstadoEfectoAudio".equals(intent.getAction()) && intent.getIntExtra("efecto", -1) == effect) {
            Context activity = this.bassBoost != null ? this.bassBoost : this.spacer;
            this.toolbar.setSubtitle(activity.getString(R.string.EfectosAudioPerfilDefecto) + ": " + intent.getStringExtra("perfil"));
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            if (this.bassBoost != null) {
                showBassBoost(extras);
            } else {
                showSpacer(extras);
            }
        } else if ("servicioEstadoEfectosAudio".equals(intent.getAction())) {
            // Any all-effects broadcast closes the screen, whatever it carries.
            if (this.bassBoost != null) {
                this.bassBoost.finish();
            } else {
                this.spacer.finish();
            }
        }
    }

    public final void showBassBoost(Bundle extras) {
        RefuerzoGravesActivity activity = this.bassBoost;
        if (activity.enableSwitch != null) {
            activity.enableSwitch.setChecked(extras.getBoolean("RefuerzoGravesHabilitado"));
        }
        // The level is in permille, so 655 shows "65.5 %".
        int nivel = extras.getInt("RefuerzoGravesNivel");
        // The seek listener ignores the bar while active is set.
        activity.active = true;
        activity.pendingCount = nivel;
        this.strengthBar.setProgress(nivel);
        this.strengthText.setText(String.format("%.1f %%", nivel / 10.0F));
        // active is cleared only after the bar and label are set, so later user moves are handled
        // again.
        activity.active = false;
        // The loading view is hidden only once the received values are in place.
        activity.loadingLayout.setVisibility(View.GONE);
        activity.contentScroll.setVisibility(View.VISIBLE);
    }

    public final void showSpacer(Bundle extras) {
        EspaciadorCanalesActivity activity = this.spacer;
        if (activity.effectSwitch != null) {
            activity.effectSwitch.setChecked(extras.getBoolean("EspaciadorCanalesHabilitado"));
        }
        // The mode is stored before the selection, so PresetSelectedListener does not send it back.
        activity.mode = extras.getInt("EspaciadorCanalesModo");
        // A mode outside the spinner's entries, such as -1 or one past the last entry, leaves the
        // current selection unchanged.
        if (activity.mode >= 0 && activity.mode < activity.presetSpinner.getCount()) {
            activity.presetSpinner.setSelection(activity.mode);
        }
        activity.strength = extras.getInt("EspaciadorCanalesNivelFuerza");
        // strengthControlsEnabled is false only while the received strength is written into the
        // bar and label.
        activity.strengthControlsEnabled = false;
        this.strengthBar.setProgress(activity.strength);
        this.strengthText.setText(String.format("%.1f %%", activity.strength / 10.0F));
        activity.strengthControlsEnabled = true;
        // Devices that cannot set the strength keep the bar disabled.
        this.strengthBar.setEnabled(extras.getBoolean("EspaciadorCanalesFuerzaSoportada", true));
        // The speaker angles of the current mode, in degrees, when the service reports them.
        activity.angleControlsEnabled = extras.containsKey("EspaciadorCanalesAzimut") && extras.containsKey("EspaciadorCanalesElevación");
        // Both keys must be present; if only one arrives, the angles panel is hidden.
        if (activity.angleControlsEnabled) {
            // The angles arrive as whole degrees, so 30 shows "30°".
            this.azimuthText.setText(extras.getInt("EspaciadorCanalesAzimut") + "°");
            this.elevationText.setText(extras.getInt("EspaciadorCanalesElevación") + "°");
            this.angles.setVisibility(View.VISIBLE);
        } else {
            this.angles.setVisibility(View.GONE);
        }
        // The spinner is made visible together with the content, once the mode has been applied.
        activity.loadingProgress.setVisibility(View.GONE);
        activity.presetSpinner.setVisibility(View.VISIBLE);
        activity.contentScroll.setVisibility(View.VISIBLE);
    }
}
