/*
 * Declares a Binder-style callback interface (it extends IInterface) that a remote side calls on
 * tab events. The events are navigation, named extra callbacks with or without a Bundle reply,
 * message-channel readiness, posted messages and relationship validation results. Every call may
 * throw RemoteException.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BrowserTabCallback extends IInterface {
    void onNavigationEvent(int navigationEvent, Bundle extras) throws RemoteException;

    void extraCallback(String callbackName, Bundle args) throws RemoteException;

    /**
     * This is the only member that returns a value: the Bundle goes back to the caller.
     */
    Bundle extraCallbackWithResult(String callbackName, Bundle args) throws RemoteException;

    void onMessageChannelReady(Bundle extras) throws RemoteException;

    void onPostMessage(String message, Bundle extras) throws RemoteException;

    void onRelationshipValidationResult(int relationship, Uri requestedOrigin, boolean result, Bundle extras) throws RemoteException;
}
