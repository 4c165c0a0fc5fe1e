/*
 * Binder stub that decodes incoming transactions by code. Code 1 reads two strings and does
 * nothing further, code 2 passes an error code to onFailure, and code 3 passes the signals, a
 * Bundle and a second string to onSignals. Each handled code checks that no data is left and
 * writes a no-exception reply, while any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/** Stub implementation for {@link SignalCallbackInterface}. */
public abstract class SignalCallbackStub extends BinderStub implements SignalCallbackInterface {

  public SignalCallbackStub() {
    super("com.google.android.gms.ads.internal.signals.ISignalCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
    switch (code) {
      case 1:
        data.readString();
        data.readString();
        ParcelUtil.enforceNoDataAvail(data);
        reply.writeNoException();
        return true;

      case 2:
        String errorCode = data.readString();
        ParcelUtil.enforceNoDataAvail(data);
        ((SignalCallbackImpl) this).onFailure(errorCode);
        reply.writeNoException();
        return true;

      case 3:
        String signals = data.readString();
        String errorCode2 = data.readString();
        Bundle bundle = (Bundle) ParcelUtil.createParcelable(data, Bundle.CREATOR);
        ParcelUtil.enforceNoDataAvail(data);
        ((SignalCallbackImpl) this).onSignals(signals, bundle, errorCode2);
        reply.writeNoException();
        return true;

      default:
        return false;
    }
  }
}
