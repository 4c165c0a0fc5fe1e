/*
 * Toggles the service's player: it pauses the player if it is playing, and otherwise starts
 * playback.
 */
package unnamed;

import com.abc.reproductor.ServicioReproduccionMedios;

public final class PlaybackToggleTask
        implements Runnable
{
    public final PlayButtonListener owner;

    public PlaybackToggleTask(PlayButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        ServicioReproduccionMedios service;

        service = owner.service;
        if (service.player.isPlaying())
        {
            service.player.pause();
        }
        else
        {
            // When the playback state equals 1, prepare is called before play; in any other state
            // play is called directly.
            if (service.player.getPlaybackState() == 1)
            {
                service.player.prepare();
            }
            service.player.play();
        }
    }
}
