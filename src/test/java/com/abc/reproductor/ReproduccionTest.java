/*
 * Drives ServicioReproduccionMedios as other parts of the app do: start intents with actions such
 * as "nuevaLista", "PLAY_PAUSA" or "temporizador" through send(), custom session commands and list
 * moves through a MediaBrowser, system broadcasts and audio device changes. Checks read the
 * service's player, its static settings and state fields, its notifications and the local
 * broadcasts it sends. Each test starts the service over TestMedia's library in a temporary
 * folder, and the statics a test changes are reset in setUp or tearDown; some tests stop and start
 * the host to check what the service restores.
 */
package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerImpl;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.SessionCommand;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.MediaLibrary;

/** Playback through the service's intent actions, on the real player (MediaLibrary) and files. */
@RunWith(RobolectricTestRunner.class)
public class ReproduccionTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ServiceHost host;
    private ServicioReproduccionMedios service;

    @Before
    public void setUp() throws Exception {
        // Cleared so that the service's start sets them anew for this test.
        Global.preferences = null;
        Global.displayPreferences = null;
        // As in a new process: the last item is saved again.
        ServicioReproduccionMedios.lastMediaId = null;
        host = new ServiceHost(TestMedia.library(temp.getRoot()));
        service = host.start();
    }

    @After
    public void tearDown() {
        host.stop();
        // The floating player test sets this static, so it is reset to keep later tests without
        // premium.
        Global.effectsAvailable = false;
    }

    private void send(String action, Intent extras) {
        // A given extras intent is reused: its action and target class are set on it before it is
        // delivered as a start command.
        Intent intent = (extras != null ? extras : new Intent()).setAction(action).setClass(host.app, ServicioReproduccionMedios.class);
        host.controller.withIntent(intent).startCommand(0, 1);
    }

    @Test
    public void playsAListAndPausesIt() {
        playList(2, "Ana");
        // Ana's category holds two songs.
        assertEquals(2, service.player.getMediaItemCount());
        long start = service.player.getCurrentPosition();
        // The position must pass 300 ms beyond where it was, which shows playback running.
        ServiceHost.waitFor(() -> service.player.getCurrentPosition() > start + 300);
        // The service keeps state 2 while playing and 3 once paused.
        assertEquals(2, ServicioReproduccionMedios.estadoReproductor);

        send("PLAY_PAUSA", null);
        ServiceHost.waitFor(() -> !service.player.isPlaying());
        assertEquals(3, ServicioReproduccionMedios.estadoReproductor);

        // Paused, the item stays put while the commands move through the list (repeat all).
        int index = service.player.getCurrentMediaItemIndex();
        send("PISTA_SIGUIENTE", null);
        // With two items and repeat all, (index + 1) % 2 is the other item, so next wraps from the
        // last to the first.
        ServiceHost.waitFor(() -> service.player.getCurrentMediaItemIndex() == (index + 1) % 2);
        send("PISTA_ANTERIOR", null);
        ServiceHost.waitFor(() -> service.player.getCurrentMediaItemIndex() == index);
        // Rewind "1" (prefSer7) on the speaker plays the previous track.
        Global.displayPreferences.edit().putInt("prefSer7_0", 1).commit();
        // With this setting seekBack goes to the previous track; with two items that is again
        // (index + 1) % 2.
        service.player.seekBack();
        ServiceHost.waitFor(() -> service.player.getCurrentMediaItemIndex() == (index + 1) % 2);
        send("REPLAY", null);
        // REPLAY returns to the start of the current item.
        ServiceHost.waitFor(() -> service.player.getCurrentPosition() == 0);

        send("PLAY_PAUSA", null);
        ServiceHost.waitFor(() -> service.player.isPlaying());
    }

    @Test
    public void shuffleSessionCommandSetsTheModeAndThePlayer() {
        MediaBrowser browser = host.browser();
        android.os.Bundle args = new android.os.Bundle();
        // The mode travels in the command's arguments; the command's own extras are empty.
        args.putInt("TIPO_ALEATORIO", 2);
        // ServiceHost.get waits for the command's result, so the checks after it see the new mode.
        ServiceHost.get(browser.sendCustomCommand(new SessionCommand("TIPO_ALEATORIO", android.os.Bundle.EMPTY), args));
        assertEquals(2, ServicioReproduccionMedios.shuffleSetting);
        assertTrue(service.player.getShuffleModeEnabled());
        args.putInt("TIPO_ALEATORIO", 1);
        ServiceHost.get(browser.sendCustomCommand(new SessionCommand("TIPO_ALEATORIO", android.os.Bundle.EMPTY), args));
        // Mode 2 turns the player's shuffle on, mode 1 turns it off.
        assertFalse(service.player.getShuffleModeEnabled());
        browser.release();
    }

    private void playList(int type, String key) {
        Intent list = new Intent();
        list.putExtra("comenzarReproducción", true);
        list.putExtra("mediaId", ServicioReproduccionMedios.buildMediaId(type, key));
        // The category code and name go along with the media id.
        list.putExtra("códigoCategoría", type);
        list.putExtra("nombreCategoría", key);
        send("nuevaLista", list);
        ServiceHost.waitFor(() -> service.player.isPlaying());
    }

    @Test
    public void aControllerMovesASongAfterTheNextOne() {
        playList(2, "Ana");
        MediaBrowser browser = host.browser();
        String first = service.player.getMediaItemAt(0).mediaId;
        browser.moveMediaItem(0, 1);
        // The service's own list and the player's move alike.
        ServiceHost.waitFor(() -> first.equals(((MediaItem) MediaLibrary.playlist.get(1)).mediaId));
        assertEquals(first, service.player.exoPlayer.getMediaItemAt(1).mediaId);
        browser.release();
    }

    @Test
    public void nextAndPreviousListPlayTheNeighbouringArtist() {
        playList(2, "Ana");
        send("LISTA_SIGUIENTE", null);
        // The artist after Ana is Bruno, whose list holds one song, Tercera.
        ServiceHost.waitFor(() -> service.player.getMediaItemCount() == 1);
        assertEquals("Bruno", ServicioReproduccionMedios.categoryName);
        assertEquals("Tercera", service.player.getCurrentMediaItem().mediaMetadata.title.toString());
        send("LISTA_ANTERIOR", null);
        ServiceHost.waitFor(() -> service.player.getMediaItemCount() == 2);
        assertEquals("Ana", ServicioReproduccionMedios.categoryName);
    }

    @Test
    public void sleepTimerBalanceAndClose() {
        playList(2, "Ana");
        // "tiempo" 1 with 61 s of idling below; "acciónFinTemporizador" 1 stops playback when the
        // timer ends, as the second run shows.
        Intent timer = new Intent().putExtra("tiempo", 1).putExtra("acciónFinTemporizador", 1);
        send("temporizador", timer);
        // "tiempo" 0 cancels the timer just set, so playback goes on past the 61 s.
        send("temporizador", new Intent().putExtra("tiempo", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(service.player.isPlaying());
        send("temporizador", timer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ServiceHost.waitFor(() -> !service.player.isPlaying());

        send("ajustarBalance", new Intent().putExtra("nivelIzquierdo", 1f).putExtra("nivelDerecho", 0.5f));
        // The balance goes to the player's right channel and is saved under "nivelVolumenDerecho".
        assertEquals(0.5f, service.player.rightVolume, 0f);
        assertEquals(0.5f, Global.preferences.getFloat("nivelVolumenDerecho", 1f), 0f);

        send("cerrarServicio", null);
        // After "cerrarServicio" the service has stopped itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void restartRestoresTheQueueAndThePausedPositionAndTheRecentLists() throws Exception {
        playList(2, "Bruno");
        playList(2, "Ana");
        send("PLAY_PAUSA", null);
        ServiceHost.waitFor(() -> !service.player.isPlaying());
        String current = service.player.getCurrentMediaItem().mediaId;
        // Paused at 1200 ms in one of Ana's songs; the restart must come back to this song and
        // place.
        service.player.seekTo(1200);
        ServiceHost.waitFor(() -> service.player.getCurrentPosition() == 1200);
        host.stop();

        // As a new process: the library and the recent lists are read again.
        ServicioReproduccionMedios.indexItems(new ArrayList<>());
        ServicioReproduccionMedios.recentCategories.clear();
        service = host.start();
        assertEquals(2, service.player.getMediaItemCount());
        assertEquals(current, service.player.getCurrentMediaItem().mediaId);
        assertEquals(1200, service.player.getCurrentPosition());
        // The newest list comes first: Ana was played after Bruno.
        assertEquals(List.of("2|Ana", "2|Bruno"), ServicioReproduccionMedios.recentCategories);

        // A saved playlist, one of whose songs is gone: it plays what it still holds, and a new
        // process restores it once the library is read.
        File saved = new File(host.app.getFilesDir(), "listas/Favoritas.m3u");
        saved.getParentFile().mkdirs();
        String last = ServicioReproduccionMedios.libraryItems.get(2).mediaId;
        // Three lines: the current song, an id no library item has, and the library's third item.
        Files.write(saved.toPath(), List.of(current, "content://media/external/audio/media/999", last));
        host.stop();
        service = host.start();
        playList(6, "Favoritas");
        // The unknown id is skipped, leaving two items.
        assertEquals(2, service.player.getMediaItemCount());
        host.stop();
        // The library index is emptied again, and the restart still restores both songs and the
        // current one.
        ServicioReproduccionMedios.indexItems(new ArrayList<>());
        service = host.start();
        assertEquals(2, service.player.getMediaItemCount());
        assertEquals(current, service.player.getCurrentMediaItem().mediaId);
    }

    /** The local broadcasts of an action that the service sends from now on. */
    private List<Intent> listen(String action) {
        // Receives local broadcasts of the action; the returned list grows as they arrive and the
        // caller polls it.
        List<Intent> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(host.app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter(action));
        return heard;
    }

    @Test
    public void playingShowsTheMediaNotificationAndSendsTheState() {
        List<Intent> heard = listen("widget_progreso");
        playList(2, "Ana");
        // The notification and the state name the song that plays (Segunda, or Primera after it on a busy machine).
        ServiceHost.waitFor(() -> !shadowOf(host.app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty()
                && String.valueOf(service.player.getMediaMetadata().title).equals(String.valueOf(shadowOf(host.app.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE))));
        assertEquals(String.valueOf(service.player.getMediaMetadata().title), ServicioReproduccionMedios.currentMetadata.title.toString());
        // "widget_progreso" broadcasts carry the position as "progreso"; one above 0 shows the
        // progress reached them.
        ServiceHost.waitFor(() -> heard.stream().anyMatch(i -> i.getLongExtra("progreso", 0) > 0));
    }

    private void restartWithRepeat(int setting) {
        host.stop();
        // The repeat setting is written while the service is stopped, then read by the start that
        // follows.
        Global.preferences.edit().putInt("modoRepetición", setting).commit();
        service = host.start();
    }

    @Test
    public void theEndOfAListFollowsTheRepeatSetting() {
        // 4: the player stops at the end of each item.
        restartWithRepeat(4);
        // Played, then stopped (on a busy machine the item may end before a look at isPlaying).
        boolean[] played = {false};
        service.player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Keeps true once playing has been seen, since the item may end before any check.
                played[0] |= isPlaying;
            }
        });
        Intent list = new Intent();
        list.putExtra("comenzarReproducción", true);
        list.putExtra("mediaId", ServicioReproduccionMedios.buildMediaId(2, "Ana"));
        send("nuevaLista", list);
        ServiceHost.waitFor(() -> played[0] && ServicioReproduccionMedios.estadoReproductor == 0);
        // Setting 4 ends with state 0 and the first item still current.
        assertEquals(0, service.player.getCurrentMediaItemIndex());

        // 1: at the end of the list its category plays again.
        restartWithRepeat(1);
        int[] lists = {0};
        service.player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem item, int reason) {
                // Only transitions caused by a new list are counted.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED)
                    lists[0]++;
            }
        });
        playList(2, "Bruno");
        // Bruno's list has one song, so a second new list shows the category was loaded again
        // after it ended.
        ServiceHost.waitFor(() -> lists[0] >= 2 && service.player.isPlaying());
    }

    @Test
    public void headphonesUnpluggedPause() {
        playList(2, "Ana");
        // The broadcast sent when headphones are unplugged pauses playback.
        host.app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        ServiceHost.waitFor(() -> !service.player.isPlaying());
    }

    @Test
    public void subtitleFileBesideTheSongGivesItsSyncedLyrics() throws Exception {
        host.grantTree("Musica");
        Files.writeString(new File(temp.getRoot(), "Musica/dos.srt").toPath(),
                "1\n00:00:00,500 --> 00:00:01,500\nHola\n\n2\n00:00:01,500 --> 00:00:02,500\nAdiós\n");
        List<Intent> heard = listen("LetrasDisponiblesRep");
        playList(2, "Ana");
        ServiceHost.waitFor(() -> !heard.isEmpty());
        // The lines arrive in "letrasSinc" as the values of a map.
        Map<?, ?> synced = (Map<?, ?>) heard.get(0).getSerializableExtra("letrasSinc");
        assertTrue(synced.containsValue("Hola"));
        assertTrue(synced.containsValue("Adiós"));
    }

    @Test
    public void anOutputDeviceChangeAppliesThatTypesSettings() {
        // Bluetooth: "next" plays the next list, and the effects go off.
        Global.displayPreferences.edit().putInt("prefSer6_2", 1).commit();
        // The key suffix _2 is the Bluetooth type: prefSer6_2 1 makes "next" play the next list,
        // and AplicaciónEfectos_2 2 turns the effects off.
        Global.preferences.edit().putInt("AplicaciónEfectos_2", 2).putBoolean("EfectosAudio_Activados", true).commit();
        playList(2, "Ana");
        // HDMI (type 3, "others"): the equalizer that ran on the speaker stops.
        send("activarEfectoAudio", new Intent().putExtra("efecto", 0).putExtra("activado", true));
        assertTrue(service.equalizer.getEnabled());
        shadowOf(host.app.getSystemService(AudioManager.class)).callOnCommunicationDeviceChangedListeners(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_HDMI).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.equalizer.getEnabled());
        shadowOf(host.app.getSystemService(AudioManager.class)).callOnCommunicationDeviceChangedListeners(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build());
        shadowOf(Looper.getMainLooper()).idle();
        // The Bluetooth change also turns the effects off in the stored preferences.
        assertFalse(Global.preferences.getBoolean("EfectosAudio_Activados", true));

        shadowOf(host.app).clearStartedServices();
        service.player.seekToNext();
        // The service asks for the next list by starting itself; that request is read off the
        // started services and delivered with send().
        send(shadowOf(host.app).getNextStartedService().getAction(), null);
        ServiceHost.waitFor(() -> service.player.getMediaItemCount() == 1);
        // The list after Ana's is Bruno's, with one song.
        assertEquals("Bruno", ServicioReproduccionMedios.categoryName);
    }

    @Test
    public void theTrackInfoIsSpokenByTheDeviceTypesVoiceSetting() {
        // The speaker (type 0) reads always: the title and the album, by default.
        Global.displayPreferences.edit().putInt("prefRep7_0", 1).commit();
        playList(2, "Ana");
        ShadowTextToSpeech voice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        ServiceHost.waitFor(() -> voice.getLastSpokenText() != null && voice.getLastSpokenText().contains("Segunda"));
        // The spoken text names the song's title and its album.
        assertTrue(voice.getLastSpokenText().contains("Álbum A"));
    }

    @Test
    public void theFloatingPlayerShowsOnlyWithPremium() {
        // Overlays are allowed and the floating player preference is on, leaving premium as the
        // only condition left to vary.
        ShadowSettings.setCanDrawOverlays(true);
        Global.displayPreferences.edit().putBoolean("prefSer3", true).commit();
        ShadowWindowManagerImpl windows = Shadow.extract((WindowManagerImpl) host.app.getSystemService(WindowManager.class));
        send("recargarReproductorFlotante", null);
        // Without premium no window is added.
        assertTrue(windows.getViews().isEmpty());

        // Bought (set here by the test alone): its button plays.
        Global.effectsAvailable = true;
        send("recargarReproductorFlotante", null);
        assertEquals(1, windows.getViews().size());
        playList(2, "Ana");
        View player = windows.getViews().get(0);
        player.findViewById(R.id.botonReproductorFlotante).performClick();
        // With premium one window is added, and its button pauses playback.
        ServiceHost.waitFor(() -> !service.player.isPlaying());
    }
}
