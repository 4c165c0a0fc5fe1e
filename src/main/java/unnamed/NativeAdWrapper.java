/*
 * Adapts a remote native ad delegate to the NativeAdMapper getters. The constructor reads the
 * image list, media contents, icon and image-list info once, turning each binder into a local
 * interface or a proxy. Headline, body, call to action, advertiser, price, rating, store, video
 * controller and AdChoices content are fetched from the delegate again on each call. Every remote
 * call catches RemoteException, logs it and falls back to null, an empty list or the unchanged
 * holder, so one failed call does not stop the others.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdWrapper extends NativeAdMapper {
    public final NativeAdDelegate delegate;
    public final ArrayList mediaContents;
    public final NativeImage mainImage;
    /**
     * Filled only in the constructor; getImages returns this same list object, so every caller
     * sees one shared list.
     */
    public final ArrayList images = new ArrayList();
    /**
     * Created up front so getVideoController has an object to return even when the delegate
     * supplies no controller.
     */
    public final VideoControllerHolder videoController = new VideoControllerHolder();

    public NativeAdWrapper(NativeAdDelegate nativeAd) {
        ArrayList mediaContents = new ArrayList();
        this.mediaContents = mediaContents;
        NativeImage image = null;
        this.delegate = nativeAd;
        try {
            // If images() fails, the list stays empty and the later blocks still run.
            List images = nativeAd.images();
            if (images != null) {
                for (Object obj : images) {
                    NativeImageInterface imageInterface = null;
                    // Entries that are not binders are skipped, because imageInterface stays null
                    // for them.
                    if (obj instanceof IBinder) {
                        IBinder binder = (IBinder) obj;
                        if (binder != null) {
                            // An in-process binder returns its local NativeImageInterface; any
                            // other binder is wrapped in a NativeImageProxy.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                            if (localInterface instanceof NativeImageInterface) {
                                imageInterface = (NativeImageInterface) localInterface;
                            } else {
                                imageInterface = new NativeImageProxy(binder);
                            }
                        }
                    }
                    if (imageInterface != null) {
                        this.images.add(new NativeImage(imageInterface));
                    }
                }
            }
        } catch (RemoteException e2) {

            LogUtils.e("", e2);
        }
        try {
            List mediaList = this.delegate.mediaContents();
            if (mediaList != null) {
                for (Object obj2 : mediaList) {
                    // Only binder entries are converted, and a null from asInterface is skipped
                    // rather than added.
                    MediaContentInterface media = obj2 instanceof IBinder ? MediaContentStub.asInterface((IBinder) obj2) : null;
                    if (media != null) {
                        // Each media interface is stored wrapped in a CachedToken.
                        this.mediaContents.add(new CachedToken(media));
                    }
                }
            }
        } catch (RemoteException e3) {
            LogUtils.e("", e3);
        }
        try {
            // mainImage is assigned once after this block, so a null icon or a failed call leaves
            // getIcon returning null.
            NativeImageInterface icon = this.delegate.icon();
            if (icon != null) {
                image = new NativeImage(icon);
            }
        } catch (RemoteException e4) {
            LogUtils.e("", e4);
        }
        this.mainImage = image;
        try {
            if (this.delegate.imageListInfo() != null) {
                new NativeAdImageList(this.delegate.imageListInfo());
            }
        } catch (RemoteException e5) {
            LogUtils.e("", e5);
        }
    }

    @Override
    public final String getHeadline() {
        try {
            // The text getters return null on remote failure, the same as an absent value.
            return this.delegate.headline();
        } catch (RemoteException e2) {
            LogUtils.e("", e2);
            return null;
        }
    }

    @Override
    public final String getBody() {
        try {
            return this.delegate.body();
        } catch (RemoteException e2) {
            LogUtils.e("", e2);
            return null;
        }
    }

    @Override
    public final String getCallToAction() {
        try {
            return this.delegate.callToAction();
        } catch (RemoteException e2) {
            LogUtils.e("", e2);
            return null;
        }
    }

    @Override
    public final String getAdvertiser() {
        try {
            return this.delegate.advertiser();
        } catch (RemoteException e2) {
            LogUtils.e("", e2);
            return null;
        }
    }

    @Override
    public final NativeImage getIcon() {
        return this.mainImage;
    }

    @Override
    public final ArrayList getImages() {
        return this.images;
    }

    @Override
    public final String getPrice() {
        try {
            return this.delegate.price();
        } catch (RemoteException e2) {
            LogUtils.e("", e2);
            return null;
        }
    }

    @Override
    public final Double getStarRating() {
        try {
            double rating = this.delegate.starRating();
            // -1.0 means no rating and maps to null; any other value, such as 4.5, is returned
            // boxed.
            if (rating == -1.0d) {
                return null;
            }
            return Double.valueOf(rating);
        } catch (RemoteException e2) {
            LogUtils.e("", e2);
            return null;
        }
    }

    @Override
    public final String getStore() {
        try {
            return this.delegate.store();
        } catch (RemoteException e2) {
            LogUtils.e("", e2);
            return null;
        }
    }

    @Override
    public final VideoControllerHolder getVideoController() {
        try {
            // A null controller leaves the holder's previous delegate in place, and the same
            // holder object is returned either way.
            if (this.delegate.videoController() != null) {
                this.videoController.setDelegate(this.delegate.videoController());
            }
        } catch (RemoteException e2) {
            LogUtils.e("Exception occurred while getting video controller", e2);
        }
        return this.videoController;
    }

    @Override
    public final Object getAdChoicesContent() {
        try {
            AudioEffectRequest wrapper = this.delegate.adChoicesContent();
            if (wrapper != null) {
                // The AdChoices content arrives wrapped and is unwrapped to a plain object; a null
                // wrapper or a remote failure returns null.
                return Wrappers.unwrap(wrapper);
            }
        } catch (RemoteException e2) {
            LogUtils.e("", e2);
        }
        return null;
    }
}
