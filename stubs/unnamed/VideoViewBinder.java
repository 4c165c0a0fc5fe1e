// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class VideoViewBinder {
    public String getName() {
        return null;
    }

    public AudioEffectRequest getWrappedContext() {
        return null;
    }

    public boolean attachPrimary(AudioEffectRequest wrapper) {
        return false;
    }

    public boolean attachSecondary(AudioEffectRequest wrapper) {
        return false;
    }
}
