/*
 * Client-side binder proxy for the native ad view delegate interface named in its constructor.
 * Each method fills a parcel from obtainParcel with its arguments in a fixed order and sends it
 * with a numeric transaction code. Only getImage waits for a reply and reads a binder from it; all
 * the other methods are one-way calls. The argument order and the codes must match what the remote
 * side reads, or it will misread the data.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdViewProxy extends BinderStub implements NativeAdViewDelegate {
    public NativeAdViewProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    @Override
    public final AudioEffectRequest getImage(String str) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        // Code 2 with a reply; PlaybackUtils reads a binder from the reply parcel and recycles it.
        return PlaybackUtils.readBinderAndRecycle(transactWithReply(parcel, 2));
    }

    @Override
    public final void setCallToAction(AudioEffectRequest audioEffectRequest) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, audioEffectRequest);
        // One-way call with code 7; setMediaView, setClickHandler, setListener and setOverlay
        // follow the same single-interface pattern with codes 9, 6, 8 and 3.
        transactOneWay(parcel, 7);
    }

    @Override
    public final void setMediaView(AudioEffectRequest audioEffectRequest) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, audioEffectRequest);
        transactOneWay(parcel, 9);
    }

    @Override
    public final void setImageWithText(AudioEffectRequest audioEffectRequest, String str) {
        Parcel parcel = obtainParcel();
        // The string is written first, then the interface, and both go out under code 1.
        parcel.writeString(str);
        ParcelUtil.writeInterface(parcel, audioEffectRequest);
        transactOneWay(parcel, 1);
    }

    @Override
    public final void setImageDrawable(ObjectHandle handle, int i) {
        Parcel parcel = obtainParcel();
        // Writes the handle, then the int, and sends them under code 5.
        ParcelUtil.writeInterface(parcel, handle);
        parcel.writeInt(i);
        transactOneWay(parcel, 5);
    }

    @Override
    public final void setClickHandler(AudioEffectRequest audioEffectRequest) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, audioEffectRequest);
        transactOneWay(parcel, 6);
    }

    @Override
    public final void setListener(ViewDelegateCallback callback) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, callback);
        transactOneWay(parcel, 8);
    }

    @Override
    public final void setOverlay(AudioEffectRequest audioEffectRequest) {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, audioEffectRequest);
        transactOneWay(parcel, 3);
    }
}
