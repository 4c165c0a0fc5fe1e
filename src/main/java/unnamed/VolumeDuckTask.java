/*
 * Saves the player's current volume in the handler and lowers the player to a fifth of it, so a
 * volume of 1.0 becomes 0.2.
 */
package unnamed;

public final class VolumeDuckTask
        implements Runnable
{
    public final AudioFocusHandler state;

    public VolumeDuckTask(AudioFocusHandler state) {
        this.state = state;
    }

    @Override
    public final void run()
    {
        AudioFocusHandler state = this.state;
        AudioFocusHandler g0 = this.state;
        state.savedVolume = g0.service.player.getVolume();
        // Because the volume is saved first, savedVolume holds the level from before the
        // reduction.
        this.state.service.player.setVolume(this.state.savedVolume * 0.2f);
    }
}
