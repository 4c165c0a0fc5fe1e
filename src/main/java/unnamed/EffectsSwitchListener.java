package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.abc.reproductor.EfectosActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Master switch of the effects list: asks the service to switch all effects on or off. The
 * controls wait for the service's answer behind the loading view.
 */
public final class EffectsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EfectosActivity activity;

    public EffectsSwitchListener(EfectosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.activity.progresoCarga.setVisibility(View.VISIBLE);
        this.activity.layout.setVisibility(View.INVISIBLE);
        Intent intent = new Intent("activarEfectosAudio", null, this.activity.getApplicationContext(), ServicioReproduccionMedios.class);
        intent.putExtra("activado", isChecked);
        this.activity.getApplicationContext().startService(intent);
    }
}
