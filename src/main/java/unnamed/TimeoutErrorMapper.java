/*
 * Maps a timeout failure to an already-completed future holding error result 5, through one shared
 * instance. A failure of any other type throws ClassCastException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.TimeoutException;

public final class TimeoutErrorMapper implements FailureMapper {
    public static final TimeoutErrorMapper INSTANCE = new TimeoutErrorMapper();

    @Override
    public final ListenableFuture map(Object failure) {
        TimeoutException timeoutException = (TimeoutException) failure;
        return new CompletedFuture(new ErrorResult(5));
    }

    private TimeoutErrorMapper() {
    }
}
