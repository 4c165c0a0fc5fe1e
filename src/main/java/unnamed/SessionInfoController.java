/*
 * Returns a copy of the cached session-info bundle on each call. When sanitizing yields null, the
 * empty Bundle is returned and the next call fetches again.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat$Token;

public final class SessionInfoController extends android.support.v4.media.session.f {
    public SessionInfoController(Context context, MediaSessionCompat$Token token) {
        super(context, token);
    }

    @Override
    public final Bundle Y() {
        if (e != null) {
            return new Bundle(e);
        }
        // Session info is fetched once and cached.
        e = a.getSessionInfo();
        e = BundleSanitizer.sanitize(e);
        return e == null ? Bundle.EMPTY : new Bundle(e);
    }
}
