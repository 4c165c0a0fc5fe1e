/*
 * Requests query info for a format through one generator shared by the whole process, loaded on
 * first use. The request carries the identifier, the format's name() string and a parcel derived
 * from the optional request info. It goes to the generator with a listener wrapping the callback,
 * and that listener, not this class, delivers the outcome. If loading fails or the remote call
 * throws, the callback's onFailure gets a fixed message instead.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public final class SignalGenerator {

    public final FormatType format;

    public final Context context;

    public final RequestInfo requestInfo;

    public final String identifier;

    /**
     * Shared by all instances and guarded by the class lock in generate. It stays null if loading
     * fails, so a later call tries loading again.
     */
    public static QueryInfoGenerator queryInfoGenerator;

    public SignalGenerator(Context context, FormatType format, @Nullable RequestInfo requestInfo, @Nullable String identifier) {
        this.context = context;
        this.format = format;
        this.requestInfo = requestInfo;
        this.identifier = identifier;
    }

    public final void generate(final QueryInfoCallback callback) {
        String message;
        Context context = this.context;
        QueryInfoGenerator generator;
        // The generator is created lazily once and shared by all instances.
        synchronized (SignalGenerator.class) {
            if (queryInfoGenerator == null) {
                queryInfoGenerator = (QueryInfoGenerator) new GeneratorLoader(ClientRegistry.INSTANCE.factory, context, new AdapterCreator()).load(context, false);
            }
            // Copied to a local inside the lock so the remote call runs outside it and does not
            // block other callers.
            generator = queryInfoGenerator;
        }
        if (generator != null) {
            Context context2 = this.context;
            RequestInfo requestInfo = this.requestInfo;
            ObjectHandle handle = ObjectHandle.wrap(context2);
            // With no request info, an empty parcel from a default builder is sent instead.
            RequestParcel parcel = requestInfo == null ? new RequestParcelBuilder().build() : RequestParcelMapper.map(context2, requestInfo);
            try {
                // The format travels as its name() string, so renaming it changes what the
                // generator receives.
                generator.generateQueryInfo(handle, new QueryInfoRequest(this.identifier, this.format.name(), null, parcel), new QueryInfoListener(this, callback));
                // Returning here means the onFailure call below runs only on the two error paths.
                return;
            } catch (RemoteException unused) {
                message = "Internal Error.";
            }
        } else {
            message = "Internal Error, query info generator is null.";
        }
        callback.onFailure(message);
    }
}
