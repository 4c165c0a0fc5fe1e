/*
 * Result implementation that only reports the Status it was built with; the request argument is
 * not kept.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements com.google.android.gms.common.api.Result {

    public final Status status;

    public StatusResult(StatusRequest key, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
