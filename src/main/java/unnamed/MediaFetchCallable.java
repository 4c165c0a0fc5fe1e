/*
 * Runs a media fetch on the service's fetcher with a FetchProgressListener tied to this callable.
 * An interrupt during the fetch is turned into a failure result that is returned instead of
 * thrown.
 */
package unnamed;

import com.abc.reproductor.ServicioReproduccionMedios;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class MediaFetchCallable implements Callable {
    public final ServicioReproduccionMedios service;
    public final MediaRequest request;

    public MediaFetchCallable(ServicioReproduccionMedios service, MediaRequest request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final Object call() throws IOException {
        FetchResult resultado;
        try {
            resultado = service.mediaFetcher.fetch(request, new FetchProgressListener(this));
        } catch (InterruptedException e) {
            // The failure result carries null first and last values, -1, zero and the label
            // ExcepcionInterrupcion, so callers must inspect the result rather than catch.
            resultado = new FetchResult(null, -1, 0L, null, "ExcepcionInterrupcion");
        }
        return resultado;
    }
}
