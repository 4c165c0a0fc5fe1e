/*
 * When performed, sends the stored bundle with the task's timestamp through the client's current
 * service, which must be a SessionServiceProxy. A null service makes checkNotNull throw
 * NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import com.google.common.base.Preconditions;

public final class SessionCommandTask extends ClientTask {
    public final Bundle bundle;
    public final SessionClient client;

    public SessionCommandTask(SessionClient client, Bundle bundle) {
        super(client, true);
        this.client = client;
        this.bundle = bundle;
    }

    @Override
    public final void perform() {
        SessionService service = this.client.service;
        Preconditions.checkNotNull(service);
        ((SessionServiceProxy) service).sendBundle(this.bundle, this.timestamp);
    }
}
