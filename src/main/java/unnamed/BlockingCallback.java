/*
 * Task listener that releases a one-count latch on either success or failure, so a thread awaiting
 * the latch wakes once the task completes either way.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingCallback implements com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnFailureListener {
    public final CountDownLatch latch;

    private BlockingCallback() {
        this.latch = new CountDownLatch(1);
    }

    public BlockingCallback(final TaskSyncHelper helper) {
        this();
    }

    @Override
    public final void onFailure(Exception e) {
        this.latch.countDown();
    }


    @Override
    public final void onSuccess(final Object o) {
        this.latch.countDown();
    }

}
