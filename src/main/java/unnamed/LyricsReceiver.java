package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.abc.reproductor.ServicioReproduccionMedios;

import java.util.TreeMap;

/**
 * Keeps in the service the lyrics that the player found for the current item ("LetrasDisponiblesRep").
 */
public final class LyricsReceiver extends BroadcastReceiver {
    public final ServicioReproduccionMedios service;

    public LyricsReceiver(ServicioReproduccionMedios service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.service.lyrics = intent.getStringExtra("letras");
        this.service.syncedLyrics = (TreeMap<Long, String>) intent.getSerializableExtra("letrasSinc");
    }
}
