package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.abc.reproductor.EfectosActivity;
import com.abc.reproductor.EspaciadorCanalesActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Switches one effect on or off. In the effects list the effect is the row's index; on the channel
 * spacer screen it is effect 2.
 */
public final class EffectSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final int effect;

    public EffectSwitchListener(EfectosActivity activity, int effect) {
        this.context = activity;
        this.effect = effect;
    }

    public EffectSwitchListener(EspaciadorCanalesActivity activity) {
        this.context = activity;
        this.effect = 2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Intent intent = new Intent("activarEfectoAudio", null, this.context.getApplicationContext(), ServicioReproduccionMedios.class);
        intent.putExtra("efecto", this.effect);
        intent.putExtra("activado", isChecked);
        this.context.getApplicationContext().startService(intent);
    }
}
