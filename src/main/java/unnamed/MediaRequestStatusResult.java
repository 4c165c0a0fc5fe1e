/*
 * Wraps a Status as a StatusHolder, and getStatus returns that same object every time it is
 * called.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class MediaRequestStatusResult implements StatusHolder {
        public final Status status;

        public MediaRequestStatusResult(RemoteMediaRequestResult request, Status status) {
            this.status = status;
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }
    }
