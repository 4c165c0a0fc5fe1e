/*
 * ResultCallback whose onResult only casts the delivered object to OperationResult.
 */
package unnamed;

public final class ResultCallback3 implements ResultCallback {
    public ResultCallback3(final ApiClientHandle client, final PendingOperation operation) {
    }

    @Override
    public final void onResult(final Object o) {
        final OperationResult result = (OperationResult) o;
    }
}
