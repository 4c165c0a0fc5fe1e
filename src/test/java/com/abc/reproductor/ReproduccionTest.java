package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playback through the service's intent actions, on the real player (MediaLibrary) and files. */
@RunWith(RobolectricTestRunner.class)
public class ReproduccionTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ServiceHost host;
    private ServicioReproduccionMedios service;

    @Before
    public void setUp() throws Exception {
        Global.preferences = null;
        Global.displayPreferences = null;
        host = new ServiceHost(TestMedia.library(temp.getRoot()));
        service = host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void send(String action, Intent extras) {
        Intent intent = (extras != null ? extras : new Intent()).setAction(action).setClass(host.app, ServicioReproduccionMedios.class);
        host.controller.withIntent(intent).startCommand(0, 1);
    }

    @Test
    public void playsAListAndPausesIt() {
        Intent list = new Intent();
        list.putExtra("comenzarReproducción", true);
        list.putExtra("mediaId", ServicioReproduccionMedios.buildMediaId(2, "Ana"));
        list.putExtra("códigoCategoría", 2);
        list.putExtra("nombreCategoría", "Ana");
        send("nuevaLista", list);
        ServiceHost.waitFor(() -> service.player.isPlaying());
        assertEquals(2, service.player.getMediaItemCount());
        long start = service.player.getCurrentPosition();
        ServiceHost.waitFor(() -> service.player.getCurrentPosition() > start + 300);
        assertEquals(2, ServicioReproduccionMedios.estadoReproductor);

        send("PLAY_PAUSA", null);
        ServiceHost.waitFor(() -> !service.player.isPlaying());
        assertEquals(3, ServicioReproduccionMedios.estadoReproductor);

        // Paused, the item stays put while the commands move through the list (repeat all).
        int index = service.player.getCurrentMediaItemIndex();
        send("PISTA_SIGUIENTE", null);
        ServiceHost.waitFor(() -> service.player.getCurrentMediaItemIndex() == (index + 1) % 2);
        send("PISTA_ANTERIOR", null);
        ServiceHost.waitFor(() -> service.player.getCurrentMediaItemIndex() == index);
        send("REPLAY", null);
        ServiceHost.waitFor(() -> service.player.getCurrentPosition() == 0);

        send("PLAY_PAUSA", null);
        ServiceHost.waitFor(() -> service.player.isPlaying());
    }

    @Test
    public void shuffleCommandSetsTheModeAndThePlayer() {
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("TIPO_ALEATORIO", 2);
        service.handleCustomCommand(args, "TIPO_ALEATORIO");
        assertEquals(2, ServicioReproduccionMedios.shuffleSetting);
        assertTrue(service.player.getShuffleModeEnabled());
        args.putInt("TIPO_ALEATORIO", 1);
        service.handleCustomCommand(args, "TIPO_ALEATORIO");
        assertFalse(service.player.getShuffleModeEnabled());
    }
}
