/*
 * Callback for playback start, state, progress, errors, failures and video size changes.
 */
package unnamed;

public interface Callback3 {
    void onStart();

    void onState(int playbackState);

    void onProgress(long currentTime, boolean fromSeek);

    void onError(Exception exception);

    void onFailure(String state, Exception exception);

    void onSize(int width, int height);
}
