/*
 * Callback with one method, taking no arguments, that signals a finished load.
 */
package unnamed;

public interface LoadCallback {

    void onComplete();
}
