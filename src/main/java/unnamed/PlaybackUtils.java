/*
 * Groups stateless static helpers for string joining, binder reads from Parcels, listener event
 * queueing, logging and error reporting, SharedPreferences lookups under joined keys, and small
 * integer sums. Each method works only on its arguments and holds no state between calls.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.session.PlayerInfo;
import androidx.mediarouter.media.MediaRoute2ProviderServiceAdapter;

public abstract class PlaybackUtils {
    /**
     * Only the first argument goes through IntMathUtils, and the other two are added unchanged.
     */
    public static int sumOfTransformed(int i, int i3, int i5) {
        return i3 + IntMathUtils.transform(i) + i5;
    }

    /**
     * Reads one strong binder, wraps it as an AudioEffectRequest and recycles the parcel, so the
     * caller must not use the parcel afterwards.
     */
    public static AudioEffectRequest readBinderAndRecycle(Parcel parcel) {
        AudioEffectRequest request = BinderStubFactory.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return request;
    }

    /**
     * Unlike the method above, the parcel that is read is left alone, and the second parcel is
     * passed to ParcelUtil.release.
     */
    public static AudioEffectRequest readBinderWithReply(Parcel parcel, Parcel parcel2) {
        AudioEffectRequest request = BinderStubFactory.asInterface(parcel.readStrongBinder());
        ParcelUtil.release(parcel2);
        return request;
    }

    public static IBinder bindAdapter(MediaRoute2ProviderServiceAdapter mediaRoute2ProviderServiceAdapter, Intent intent) {
        return mediaRoute2ProviderServiceAdapter.onBind(intent);
    }

    /**
     * Logs the message and cause, then returns a new RemoteException with no cause attached for
     * the caller to throw.
     */
    public static RemoteException logRemoteException(String str, Throwable th) {
        LogUtils.e(str, th);
        return new RemoteException();
    }

    /**
     * Example: ("a", 1, "b", 2) yields a1b2.
     */
    public static String concatWithInts(String str, int i, String str2, int i3) {
        return new StringBuilder(str).append(i).append(str2).append(i3).toString();
    }

    public static String concatTwo(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    /**
     * Appends to the caller's own builder, so the builder keeps the added text after the call.
     */
    public static String appendToBuilder(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Returns the builder itself rather than a String, and the caller calls toString when it needs
     * the text.
     */
    public static StringBuilder concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Throws ClassCastException for any non-null wrapper and returns normally only for null.
     */
    public static void throwIfNotNull(ObjectWrapper objectWrapper) {
        if (objectWrapper != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The event is only queued for code i3, and ListenerSet delivers it when its queued events are
     * flushed.
     */
    public static void queueStateEvent(SimpleBasePlayer.State state, int i, ListenerSet listenerSet, int i3) {
        listenerSet.queueEvent(i3, new StateChangedEvent(state, i));
    }

    /**
     * Same queueing as above, but with an event built from PlayerInfo.
     */
    public static void queuePlayerInfoEvent(PlayerInfo playerInfo, int i, ListenerSet listenerSet, int i3) {
        listenerSet.queueEvent(i3, new androidx.media3.session.x(playerInfo, i));
    }

    /**
     * Always throws, whatever the argument is, null included.
     */
    public static void throwCastFailure(Object obj) {
        throw new ClassCastException();
    }

    /**
     * The code i is appended to str, and str2 is passed as the first argument to
     * ErrorReporter.report.
     */
    public static void reportError(String str, int i, String str2) {
        ErrorReporter.report(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * str3 is the log tag, and the message is str followed by str2.
     */
    public static void logWarning(String str, String str2, String str3) {
        Log.w(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * The key is the three strings joined with no separator, so ("ab","c","d") and ("a","bc","d")
     * both name the key abcd.
     */
    public static boolean hasPreference(String str, String str2, String str3, SharedPreferences sharedPreferences) {
        return sharedPreferences.contains(new StringBuilder(str).append(str2).append(str3).toString());
    }

    /**
     * Uses the same joined key, and returns the default z when SharedPreferences has no such key.
     */
    public static boolean getPreferenceBoolean(String str, String str2, String str3, SharedPreferences sharedPreferences, boolean z) {
        return sharedPreferences.getBoolean(new StringBuilder(str).append(str2).append(str3).toString(), z);
    }

    /**
     * Only the first argument goes through IntArithmeticHelper.wrap.
     */
    public static int sumOfWrapped(int i, int i3, int i5) {
        return i3 + IntArithmeticHelper.wrap(i) + i5;
    }

    /**
     * Only the first argument goes through IntSizeHelper.transform.
     */
    public static int sumOfSizeTransformed(int i, int i3, int i5) {
        return i3 + IntSizeHelper.transform(i) + i5;
    }
}
