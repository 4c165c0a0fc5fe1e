/*
 * A catching future whose fallback is asynchronous. doTransform hands the failure cause to an
 * AsyncFunction and returns the future it produces. setResult then makes this future follow that
 * returned future through setFuture, instead of completing with a plain value.
 */
package unnamed;

import android.os.RemoteException;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.IOException;

import org.json.JSONException;

public final class AsyncTransformFuture extends AbstractCatchingFuture {
    public AsyncTransformFuture(ListenableFuture input, Class inputType, AsyncFunction function) {
        super(input, inputType, function);
    }

    // doTransform为函数添加了一个合约，它的返回值必须是一个Future
    @Override
    public final Object doTransform(Object function, Throwable cause) throws RemoteException, IOException, JSONException, RequestFailedException, ParseFailedException, LoadFailedException, ServiceFailedException {
        AsyncFunction asyncFunction = (AsyncFunction) function;
        ListenableFuture apply = asyncFunction.apply(cause);
        // A null return is rejected here with a NullPointerException naming the function, because
        // setResult needs a future to follow.
        Preconditions.checkNotNull(apply, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncFunction);
        return apply;
    }

    @Override
    public final void setResult(Object result) {
        // doTransform返回的BrowserFuture的Value赋值给自身
        setFuture((ListenableFuture) result);
    }
}
