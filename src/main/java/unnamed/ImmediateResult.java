package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Future;

public class ImmediateResult extends ForwardingFutureBase {

    public final ListenableFuture result;

    public ImmediateResult(ListenableFuture browserFuture) {
        result = browserFuture;
    }

    @Override
    public final Object getValue() {
        return result;
    }

    @Override
    public final Future asFuture() {
        return result;
    }

    @Override
    public final ListenableFuture getListenableFuture() {
        return result;
    }
}
