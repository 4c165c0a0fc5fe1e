/*
 * Takes one of five cast player readings, chosen by mode, on whichever thread runs it. Each branch
 * checks that casting is active and a player exists, then stores either the reading or a fallback
 * in result[0]. Only after that does it notify under the lock, so a waiter that reacquires the
 * lock sees the stored value.
 */
package unnamed;

import androidx.media3.cast.CastPlayer;

/**
 * Reads one playback value from the cast player, stores it in {@code result[0]}
 * and wakes the thread waiting on {@code lock}.
 */
public final class PositionReaderTask implements Runnable {
    /**
     * Selects the reading: 0 current position, 1 content position, 2 buffered position, 3 total
     * buffered duration, and any other value the content buffered position.
     */
    public final int mode;
    /**
     * Shared with the waiting caller, and only index 0 is written.
     */
    public final long[] result;
    public final Object lock;

    public PositionReaderTask(long[] result, Object lock, int mode) {
        this.mode = mode;
        this.result = result;
        this.lock = lock;
    }

    private final void readCurrentPosition() {
        long[] result = this.result;
        Object lock = this.lock;
        CastPlayer player;
        long value;
        // The player field is read into a local once, so the null check and the call use the same
        // reference.
        if (MediaLibrary.castActive && (player = MediaLibrary.castPlayer) != null) {
            value = player.getCurrentPosition();
        } else {
            // Position readings fall back to -9223372036854775807 when no player is available,
            // while duration readings fall back to 0.
            value = -9223372036854775807L;
        }

        result[0] = value;
        synchronized (lock) {
            // notify wakes a single thread waiting on this lock, not all of them.
            lock.notify();
        }
    }

    private final void readContentPosition() {
        long[] result = this.result;
        Object lock = this.lock;
        CastPlayer player;
        long value;
        if (MediaLibrary.castActive && (player = MediaLibrary.castPlayer) != null) {
            value = player.getContentPosition();
        } else {
            value = -9223372036854775807L;
        }

        result[0] = value;
        synchronized (lock) {
            lock.notify();
        }
    }

    private final void readBufferedPosition() {
        long[] result = this.result;
        Object lock = this.lock;
        CastPlayer player;
        long value;
        if (MediaLibrary.castActive && (player = MediaLibrary.castPlayer) != null) {
            value = player.getBufferedPosition();
        } else {
            value = -9223372036854775807L;
        }

        result[0] = value;
        synchronized (lock) {
            lock.notify();
        }
    }

    private final void readTotalBufferedDuration() {
        long[] result = this.result;
        Object lock = this.lock;
        CastPlayer player;
        long value;
        if (MediaLibrary.castActive && (player = MediaLibrary.castPlayer) != null) {
            value = player.getTotalBufferedDuration();
        } else {
            value = 0L;
        }

        result[0] = value;
        synchronized (lock) {
            lock.notify();
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: 
                this.readCurrentPosition();
                break;
            case 1: 
                this.readContentPosition();
                break;
            case 2: 
                this.readBufferedPosition();
                break;
            case 3: 
                this.readTotalBufferedDuration();
                break;
            // Mode 7, for example, lands here, so unknown modes read the content buffered position
            // and fall back to 0.
            default: 
                // content buffered position
                long[] result = this.result;
                Object lock = this.lock;
                CastPlayer player;
                long value;
                if (MediaLibrary.castActive && (player = MediaLibrary.castPlayer) != null) {
                    value = player.getContentBufferedPosition();
                } else {
                    value = 0L;
                }

                result[0] = value;
                synchronized (lock) {
                    lock.notify();
                }
                break;
        }
    }
}
