/*
 * A single-method callback that is handed one value of type R.
 */
package unnamed;

public interface ResultCallback<R> {
    void onResult(R result);
}
