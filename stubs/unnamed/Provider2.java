// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface Provider2 {
    default int getType() {
        return 0;
    }

    default ListenableFuture fetch() {
        return null;
    }

    default int key() {
        return 0;
    }

    default ListenableFuture produce() {
        return null;
    }

    default int getId() {
        return 0;
    }

    default ListenableFuture createFuture() {
        return null;
    }

    default int getFlags() {
        return 0;
    }

    default ListenableFuture get() {
        return null;
    }

    default int getTaskType() {
        return 0;
    }

    default ListenableFuture createTask() {
        return null;
    }

    default ListenableFuture getFuture() {
        return null;
    }
}
