/*
 * Registers at most one back-navigation callback at a time with a View's OnBackInvokedDispatcher,
 * keeping it in callback so the same object can later be unregistered. registerCallback does
 * nothing if a callback is already held or the view has no dispatcher. unregisterCallback removes
 * the held callback and clears the field.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public class BackCallbackHelper {
    public OnBackInvokedCallback callback;

    private BackCallbackHelper() {
    }

    public OnBackInvokedCallback createCallback(@NonNull BackCallbackOwner listener) {
        // Each call yields a new callback object, so unregistering needs the instance stored in
        // callback rather than a fresh one.
        return listener::onBackInvoked;
    }

    @DoNotInline
    public void registerCallback(@NonNull BackCallbackOwner listener, @NonNull View view, boolean isMenuOpen) {
        if (callback != null) {
            return; // already registered
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return; // no dispatcher available
        }
        // true -> overlay priority, false -> default
        int priority = isMenuOpen ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT;
        callback = createCallback(listener);
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    @DoNotInline
    public void unregisterCallback(@NonNull View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // If no dispatcher is found the field stays set, so a later registerCallback returns early
        // without registering.
        if (dispatcher == null) {
            return; // no dispatcher available
        }
        dispatcher.unregisterOnBackInvokedCallback(callback);
        callback = null;
    }

    public BackCallbackHelper(BackCallbackHelperToken token) {
        this();
    }
}
