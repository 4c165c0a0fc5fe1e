/*
 * Static helpers for AtomicReference slots that hold a Disposable, with the single DISPOSED
 * constant marking a slot that has been disposed.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    /**
     * Swaps the DISPOSED marker in and disposes whatever the slot held before. Because of
     * getAndSet, only one of several racing callers receives the old value and disposes it. A null
     * old value is skipped.
     */
    public static void disposeIn(AtomicReference atomicReference) {
        Disposable current = (Disposable) atomicReference.get();
        DisposableHelper disposableHelper = DISPOSED;
        if (current != disposableHelper) {
            Disposable previous = (Disposable) atomicReference.getAndSet(disposableHelper);
            if (previous != disposableHelper && previous != null) {
                previous.dispose();
            }
        }
    }

    /**
     * Stores disposable only into an empty slot and returns true. If the slot is taken, the new
     * disposable is disposed and false is returned. A taken slot holding anything other than
     * DISPOSED is also reported to RxJavaPlugins as a protocol violation.
     */
    public static boolean setOnce(AtomicReference atomicReference, Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        while (!atomicReference.compareAndSet(null, disposable)) {
            if (atomicReference.get() != null) {
                disposable.dispose();
                if (atomicReference.get() != DISPOSED) {
                    RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public final void dispose() {
    }
}
