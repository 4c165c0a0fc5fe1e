package unnamed;

import com.abc.reproductor.MainActivity;

/**
 * Holds the main activity for a task posted on its behalf.
 */
public final class MainActivityRef {
    public final MainActivity activity;

    public MainActivityRef(MainActivity activity) {
        this.activity = activity;
    }
}
