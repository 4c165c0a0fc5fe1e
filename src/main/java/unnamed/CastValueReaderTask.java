package unnamed;

import androidx.media3.cast.CastPlayer;

/**
 * Reads one value from the cast player into {@code result[0]} and wakes the thread waiting on
 * {@code lock}: mode 9 the volume (a float[]), 10 whether the device is muted (a boolean[]) and
 * 11 the device volume (an int[]). Without an active cast player the array is left as it is.
 */
public final class CastValueReaderTask implements Runnable {
    public final MediaLibrary library;
    public final Object result;
    public final Object lock;
    public final int mode;

    public CastValueReaderTask(MediaLibrary library, Object result, Object lock, int mode) {
        this.library = library;
        this.result = result;
        this.lock = lock;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (MediaLibrary.castActive && player != null) {
            switch (this.mode) {
                case 9:
                    ((float[]) this.result)[0] = player.getVolume();
                    break;
                case 10:
                    ((boolean[]) this.result)[0] = player.isDeviceMuted();
                    break;
                default:
                    ((int[]) this.result)[0] = player.getDeviceVolume();
                    break;
            }
        }
        synchronized (this.lock) {
            this.lock.notify();
        }
    }
}
