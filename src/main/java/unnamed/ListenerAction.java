package unnamed;

import android.text.TextUtils;

import com.abc.reproductor.Global;
import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * The player listener's follow-up work: 0 saves the recent categories, 1 resets the progress
 * after the library was reloaded, 2 reports the position of the new item.
 */
public final class ListenerAction implements Runnable {
    public final ServicePlayerListener listener;
    public final int action;

    public ListenerAction(ServicePlayerListener listener, int action) {
        this.listener = listener;
        this.action = action;
    }

    @Override
    public final void run() {
        ServicioReproduccionMedios service = this.listener.servicio;
        switch (this.action) {
            case 0:
                Global.preferences.edit().putString("categoríasRecientes",
                        TextUtils.join("\n", ServicioReproduccionMedios.recentCategories)).apply();
                break;
            case 1:
                service.updateProgress(0, service.duration, true);
                break;
            default:
                service.updateProgress(service.player.getCurrentPosition(), service.duration, true);
                break;
        }
    }
}
