package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Follows the player through the browser and keeps the mini player current: on every batch of
 * player events it copies the service and player states and the current metadata, then lets
 * updateMiniPlayer act on them.
 */
public final class SelectionHandler implements Player.Listener {

    public final BibliotecaActivity activity;

    public SelectionHandler(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        if (this.activity.isFinishing() || this.activity.isDestroyed())
            return;
        this.activity.playbackState = ServicioReproduccionMedios.estadoServicio;
        this.activity.playerState = ServicioReproduccionMedios.estadoReproductor;
        MediaMetadata metadata = ServicioReproduccionMedios.currentMetadata;
        this.activity.currentMetadata = metadata != null ? metadata : player.getMediaMetadata();
        BibliotecaActivity.updateMiniPlayer(this.activity);
    }
}
