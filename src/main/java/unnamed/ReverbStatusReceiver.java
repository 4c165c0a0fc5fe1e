/*
 * Keeps the reverb screen in step with the service's broadcasts. A status for effect 3 sets the
 * toolbar subtitle to the profile name, then copies every reverb value from the extras into the
 * activity's fields. Next it moves each bar and label to match those fields, and only then swaps
 * the loading layout for the spinner and content. While the bars move, the activity's flag is
 * raised so the seek listeners neither store nor relabel the programmatic changes.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.abc.reproductor.R;
import com.abc.reproductor.ReverberacionActivity;

/**
 * Fills the reverb screen from the state of effect 3. The values use the keys and units of
 * ReverberacionActivity.sendSettings; each bar shows the value minus its minimum. The state of
 * all effects closes the screen.
 */
public final class ReverbStatusReceiver extends BroadcastReceiver {
    public final ReverberacionActivity activity;
    public final Toolbar toolbar;
    public final TextView frequencyRatioText;
    public final TextView attenuationTimeText;
    public final TextView densityText;
    public final TextView diffusionText;
    public final TextView reflectionDelayText;
    public final TextView reflectionLevelText;
    public final TextView reverbDelayText;
    public final TextView reverbLevelText;
    public final TextView roomLevelText;
    public final TextView masterLevelText;
    public final SeekBar frequencyRatioBar;
    public final SeekBar attenuationTimeBar;
    public final SeekBar densityBar;
    public final SeekBar diffusionBar;
    public final SeekBar reflectionDelayBar;
    public final SeekBar reflectionLevelBar;
    public final SeekBar reverbDelayBar;
    public final SeekBar reverbLevelBar;
    public final SeekBar roomLevelBar;
    public final SeekBar masterLevelBar;
    public final LinearLayout parameters;

    public ReverbStatusReceiver(ReverberacionActivity activity, Toolbar toolbar, TextView frequencyRatioText,
            TextView attenuationTimeText, TextView densityText, TextView diffusionText, TextView reflectionDelayText,
            TextView reflectionLevelText, TextView reverbDelayText, TextView reverbLevelText, TextView roomLevelText,
            TextView masterLevelText, SeekBar frequencyRatioBar, SeekBar attenuationTimeBar, SeekBar densityBar,
            SeekBar diffusionBar, SeekBar reflectionDelayBar, SeekBar reflectionLevelBar, SeekBar reverbDelayBar,
            SeekBar reverbLevelBar, SeekBar roomLevelBar, SeekBar masterLevelBar, LinearLayout parameters) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.frequencyRatioText = frequencyRatioText;
        this.attenuationTimeText = attenuationTimeText;
        this.densityText = densityText;
        this.diffusionText = diffusionText;
        this.reflectionDelayText = reflectionDelayText;
        this.reflectionLevelText = reflectionLevelText;
        this.reverbDelayText = reverbDelayText;
        this.reverbLevelText = reverbLevelText;
        this.roomLevelText = roomLevelText;
        this.masterLevelText = masterLevelText;
        this.frequencyRatioBar = frequencyRatioBar;
        this.attenuationTimeBar = attenuationTimeBar;
        this.densityBar = densityBar;
        this.diffusionBar = diffusionBar;
        this.reflectionDelayBar = reflectionDelayBar;
        this.reflectionLevelBar = reflectionLevelBar;
        this.reverbDelayBar = reverbDelayBar;
        this.reverbLevelBar = reverbLevelBar;
        this.roomLevelBar = roomLevelBar;
        this.masterLevelBar = masterLevelBar;
        this.parameters = parameters;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        ReverberacionActivity activity = this.activity;
        // getIntExtra defaults to -1, so an intent without "efecto" never counts as effect 3.
        if ("servicioEstadoEfectoAudio".equals(intent.getAction()) && intent.getIntExtra("efecto", -1) == 3) {
            // This is set before the extras check, so it runs for any effect-3 status; a missing
            // "perfil" extra prints as "null".
            this.toolbar.setSubtitle(activity.getString(R.string.EfectosAudioPerfilDefecto) + ": " + intent.getStringExtra("perfil"));
            Bundle extras = intent.getExtras();
            // With no extras, no field or bar changes and the loading layout stays shown.
            if (extras == null) {
                return;
            }
            // getBoolean defaults to false, so a missing key reads as disabled.
            activity.enabled = extras.getBoolean("ReverberacionHabilitado");
            // The field is updated even when the switch is absent, and the switch is synced only
            // when it exists.
            if (activity.enableSwitch != null) {
                activity.enableSwitch.setChecked(activity.enabled);
            }
            // The listeners ignore the controls while flag is set.
            activity.flag = true;
            // A missing preset keeps the current one. Only an index inside the spinner's count is
            // selected, so -1 or a too-large value leaves the spinner where it is.
            activity.preset = extras.getShort("ReverberacionPresetSeleccionado", activity.preset);
            if (activity.preset >= 0 && activity.preset < activity.presetSpinner.getCount()) {
                activity.presetSpinner.setSelection(activity.preset);
            }
            // A missing key reads as 0, the getShort and getInt default, and the bar below is then
            // set to 0 minus its offset.
            activity.frequencyRatio = extras.getShort("ReverberacionRatioFrecuencias");
            activity.attenuationTime = extras.getInt("ReverberacionTiempoAtenuacion");
            activity.density = extras.getShort("ReverberacionDensidad");
            activity.diffusion = extras.getShort("ReverberacionDifusion");
            activity.reflectionDelay = extras.getInt("ReverberacionRetardoReflexiones");
            activity.reflectionLevel = extras.getShort("ReverberacionNivelReflexiones");
            activity.reverbDelay = extras.getInt("ReverberacionRetardoReverberacion");
            activity.reverbLevel = extras.getShort("ReverberacionNivelReverberacion");
            activity.roomLevel = extras.getShort("ReverberacionNivelRoom");
            activity.masterLevel = extras.getShort("ReverberacionNivelMaestro");

            // The frequency ratio is in thousandths: 500 sits at progress 400 and shows as 0.50 in
            // the default locale's format.
            this.frequencyRatioBar.setProgress(activity.frequencyRatio - 100);
            this.frequencyRatioText.setText(String.format("%.2f", activity.frequencyRatio / 1000.0F));
            // The attenuation time offset is also 100: 1490 ms sits at progress 1390.
            this.attenuationTimeBar.setProgress(activity.attenuationTime - 100);
            this.attenuationTimeText.setText(activity.getString(R.string.Reverberación_ms, activity.attenuationTime));
            this.densityBar.setProgress(activity.density);
            // Density and diffusion are in tenths of a percent with no offset: 1000 shows as 100.0
            // %, and %% prints the percent sign.
            this.densityText.setText(String.format("%.1f %%", activity.density / 10.0F));
            this.diffusionBar.setProgress(activity.diffusion);
            this.diffusionText.setText(String.format("%.1f %%", activity.diffusion / 10.0F));
            this.reflectionDelayBar.setProgress(activity.reflectionDelay);
            this.reflectionDelayText.setText(activity.getString(R.string.Reverberación_ms, activity.reflectionDelay));
            // The level bars are offset by 9000 and labelled in dB: -1200 mB sits at progress 7800
            // and shows as -12.0.
            this.reflectionLevelBar.setProgress(activity.reflectionLevel + 9000);
            this.reflectionLevelText.setText(activity.getString(R.string.Reverberación_dB, activity.reflectionLevel / 100.0F));
            this.reverbDelayBar.setProgress(activity.reverbDelay);
            this.reverbDelayText.setText(activity.getString(R.string.Reverberación_ms, activity.reverbDelay));
            this.reverbLevelBar.setProgress(activity.reverbLevel + 9000);
            this.reverbLevelText.setText(activity.getString(R.string.Reverberación_dB, activity.reverbLevel / 100.0F));
            this.roomLevelBar.setProgress(activity.roomLevel + 9000);
            this.roomLevelText.setText(activity.getString(R.string.Reverberación_dB, activity.roomLevel / 100.0F));
            this.masterLevelBar.setProgress(activity.masterLevel + 9000);
            this.masterLevelText.setText(activity.getString(R.string.Reverberación_dB, activity.masterLevel / 100.0F));
            // This is cleared only after the last setProgress, whose listener callbacks run
            // synchronously and so all saw the flag set.
            activity.flag = false;

            // Without environmental reverb on the device only the environments can be chosen.
            this.parameters.setVisibility(extras.getBoolean("ReverberacionParametrosSoportados", true) ? View.VISIBLE : View.GONE);
            // This is reached only after a complete fill, so the controls appear already holding
            // the received values.
            activity.loadingLayout.setVisibility(View.GONE);
            activity.presetSpinner.setVisibility(View.VISIBLE);
            activity.contentScroll.setVisibility(View.VISIBLE);
        } else if ("servicioEstadoEfectosAudio".equals(intent.getAction())) {
            // Any all-effects status closes the reverb screen, whatever its extras.
            activity.finish();
        }
    }
}
