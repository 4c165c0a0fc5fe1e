/*
 * Callbacks for playback stopping and for a new music stream volume level.
 */
package unnamed;

public interface PlaybackListener {
	void onStop();
	void onVolumeChanged(int streamMusicVolume);
}
