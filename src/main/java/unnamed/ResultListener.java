/*
 * onResult casts the incoming object to RequestResult, so any other type throws
 * ClassCastException.
 */
package unnamed;

public final class ResultListener implements ResultCallback {

    public ResultListener(PendingRequest request, Exception error) {
    }

    @Override
    public final void onResult(Object obj) {
        RequestResult result = (RequestResult) obj;
    }
}
