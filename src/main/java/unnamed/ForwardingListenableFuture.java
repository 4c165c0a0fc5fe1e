package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Listenable future that forwards listener registration to a delegate.
 */

public abstract class ForwardingListenableFuture extends AbstractFuture implements ListenableFuture
{
    /**
     * Adds a listener to be executed on completion
     *
     * @param listener The listener to be executed
     * @param executor The executor on which the listener should be executed
     */
    @Override
    public final void addListener(Runnable listener, Executor executor)
    {
        // Listeners are registered on the delegate, so they run when the delegate completes,
        // whatever state this future is in.
        delegate().addListener(listener, executor);
    }


    @Override
    public Future asFuture(){
        throw null;
    }

  /**
     This should return a listenablefuture that it wraps.
   */
  public abstract ListenableFuture delegate();
}
