/*
 * Under the owner's lock, flushes the target of the owner's current callback handle if one is set;
 * a null handle does nothing.
 */
package unnamed;

public final class SynchronizedFlushTask
        implements Runnable
{
    public final LockedCallbackHolder owner;

    public SynchronizedFlushTask(LockedCallbackHolder owner1) {
        owner = owner1;
    }

    @Override
    public final void run()
    {
        synchronized (owner.lock)
        {
            CallbackHandle handle = owner.callback;
            if (handle != null)
            {
                // The handle is cast to CallbackHandleImpl, so any other implementation fails with
                // ClassCastException.
                CallbackHandleImpl handleImpl = (CallbackHandleImpl) handle;
                handleImpl.target.flush();
            }
            return;
        }
    }
}
