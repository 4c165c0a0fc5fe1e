package unnamed;

import java.util.concurrent.Future;

public class ImmediateResult extends ForwardingFutureBase {

    public final BrowserFuture result;

    public ImmediateResult(BrowserFuture browserFuture) {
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
    public final BrowserFuture getListenableFuture() {
        return result;
    }
}
