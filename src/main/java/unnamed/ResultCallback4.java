/*
 * Single-method callback that receives an OperationResult.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(OperationResult result);
}
