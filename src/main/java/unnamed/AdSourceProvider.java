/*
 * Produces an asynchronous value registered under the fixed key 21 by submitting a new
 * SourceCallback, built from this provider, to the ad source.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class AdSourceProvider implements Provider2 {
    public final TaskSource adSource;
    public final AdConfiguration configSource;

    public AdSourceProvider(TaskSource adSource, AdConfiguration configSource) {
        this.adSource = adSource;
        this.configSource = configSource;
    }

    @Override
    public final int key() {
        return 21;
    }

    @Override
    public final ListenableFuture produce() {
        // The callback gets this provider, so it can reach both adSource and configSource; the
        // cast requires adSource to be a TaskClient.
        SourceCallback listener = new SourceCallback(this);
        return ((TaskClient) this.adSource).submit(listener);
    }
}
