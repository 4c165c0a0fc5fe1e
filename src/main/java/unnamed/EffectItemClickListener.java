package unnamed;

import android.content.Intent;
import android.view.View;

import com.abc.reproductor.EcualizadorActivity;
import com.abc.reproductor.EfectosActivity;
import com.abc.reproductor.EspaciadorCanalesActivity;
import com.abc.reproductor.ProcesadorDinamicoActivity;
import com.abc.reproductor.RefuerzoGravesActivity;
import com.abc.reproductor.ReverberacionActivity;

/**
 * Opens the screen of one effect. The index is the position in ItemsEfectos, which is also the
 * "efecto" number each screen sends to the service.
 */
public final class EffectItemClickListener implements View.OnClickListener {
    public final EfectosActivity activity;
    public final int effect;

    public EffectItemClickListener(EfectosActivity activity, int effect) {
        this.activity = activity;
        this.effect = effect;
    }

    @Override
    public final void onClick(View view) {
        Class<?> screen;
        switch (this.effect) {
            case 0:
                screen = EcualizadorActivity.class;
                break;
            case 1:
                screen = RefuerzoGravesActivity.class;
                break;
            case 2:
                screen = EspaciadorCanalesActivity.class;
                break;
            case 3:
                screen = ReverberacionActivity.class;
                break;
            case 4:
                screen = ProcesadorDinamicoActivity.class;
                break;
            default:
                // Entries without a screen of their own are only switched on and off.
                return;
        }
        this.activity.startActivity(new Intent(this.activity.self, screen));
    }
}
