package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder read from a parcel into an object wrapper.
 */
public final class BinderStubFactory {

    public static AudioEffectRequest asInterface(IBinder binder) {
        // A null binder gives null, as the parcel held no object.
        if (binder == null) {
            return null;
        }
        // Prefer the in-process implementation, else talk to the binder remotely.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        if (local instanceof AudioEffectRequest) {
            return (AudioEffectRequest) local;
        }
        return new ObjectWrapperProxy(binder);
    }
}
