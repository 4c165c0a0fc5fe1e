/*
 * Snapshots a RemoteImage once, in the constructor. The drawable, URI, scale, width and height are
 * each fetched in their own try block, so a RemoteException on one property is logged and replaced
 * by a fallback without losing the others. The getters only return these stored values and never
 * call the remote object again, so later remote changes are not seen.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

public final class NativeImage extends BaseImage
{
    public final RemoteImage remoteImage;
    public final Drawable icon;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public NativeImage(final RemoteImage remoteImage) {
        this.remoteImage = remoteImage;
        Drawable drawable = null;
        try {
            // A null handle leaves the drawable null; otherwise the unwrapped object must be a
            // Drawable, or the cast throws.
            final ObjectHandle handle = remoteImage.getDrawableHandle();
            if (handle != null) {
                drawable = (Drawable) WrappedObject.unwrap(handle);
            }
        }
        catch (RemoteException ex) {
            // On failure the drawable falls back to null, the same result as when no handle
            // exists.
            LogUtils.error("", ex);
            drawable = null;
        }
        this.icon = drawable;
        Uri imageUri;
        try {
            imageUri = this.remoteImage.getUri();
        }
        catch (RemoteException ex) {
            LogUtils.error("", ex);
            imageUri = null;
        }
        this.uri = imageUri;
        double d;
        try {
            d = this.remoteImage.getScale();
        }
        catch (RemoteException ex) {
            LogUtils.error("", ex);
            // Scale falls back to 1.0, while width and height below fall back to -1 rather than 0.
            d = 1.0;
        }
        this.scale = d;
        int j;
        try {
            j = this.remoteImage.getWidth();
        }
        catch (RemoteException ex) {
            LogUtils.error("", ex);
            j = -1;
        }
        this.width = j;
        int e;
        try {
            e = this.remoteImage.getHeight();
        }
        catch (RemoteException ex) {
            LogUtils.error("", ex);
            e = -1;
        }
        this.height = e;
    }

    @Override
    public final Drawable getDrawable() {
        return this.icon;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getImageUri() {
        return this.uri;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
