package unnamed;

import androidx.media3.common.MediaItem;

import com.abc.reproductor.ServicioReproduccionMedios;

import java.util.ArrayList;
import java.util.Collections;

public final class NotificationRefreshTask implements Runnable {
    public final ServicioReproduccionMedios service;

    /**
     * Constructs a new {@code NotificationRefreshTask} for the given service.
     *
     * @param servicioReproduccionMedios The service whose lists and names are published.
     */
    public NotificationRefreshTask(ServicioReproduccionMedios servicioReproduccionMedios) {
        this.service = servicioReproduccionMedios;
    }

    /**
     * Publishes an entry for each playing list and for each remaining name.
     */
    @Override
    public final void run() {
        ArrayList<Integer> playingListsAux;
        ArrayList<String> tracksWithoutListNames;
        // The ids and names are copied under the service lock, so publishing runs without holding
        // it.
        synchronized (this.service.lock) {
            playingListsAux = new ArrayList<>(ServicioReproduccionMedios.listNames.keySet());
            tracksWithoutListNames = new ArrayList<>(ServicioReproduccionMedios.artistNames);
            tracksWithoutListNames.addAll(ServicioReproduccionMedios.albumNames);
        }
        for (Integer listId : playingListsAux) {
            // Id -1 is never published.
            if (listId == -1) continue;
            // These maps are read outside the lock. Each list must hold at least one item, or
            // get(0) throws.
            String name = (String) ServicioReproduccionMedios.listNames.get(listId);
            CharSequence dataAux = ((ArrayList<MediaItem>) ServicioReproduccionMedios.listItems.get(listId)).get(0).mediaMetadata.artist;
            name += " " + dataAux;
            // Lists publish with type 0 and their id as key; names below use type 1 with the name
            // itself as key.
            ServicioReproduccionMedios.publishEntry(this.service, name, 0, String.valueOf(listId));
        }
        // Remove the data that shouldn't be displayed.
        tracksWithoutListNames.removeAll(Collections.singleton("<unknown>"));
        // removeAll() drops every occurrence of each value.
        tracksWithoutListNames.removeAll(Collections.singleton(""));
        for (int j = 0; j < tracksWithoutListNames.size(); j++) {
            String nombreAux = tracksWithoutListNames.get(j);
            ServicioReproduccionMedios.publishEntry(this.service, nombreAux, 1, nombreAux);
        }
    }
}
