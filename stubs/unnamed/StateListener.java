// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public interface StateListener {
    default void onPlaybackStateChanged(int state) {
    }

    default void onPlayWhenReadyChanged() {
    }

    default void onSeek() {
    }

    default void onPrepare() {
    }

    default void onStop() {
    }

    default void onRelease() {
    }
}
