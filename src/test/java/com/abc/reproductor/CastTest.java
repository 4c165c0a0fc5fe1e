/*
 * Tests casting from MainActivity with the real service and the static state of MediaLibrary.
 * castAnasSongs starts a two-song list, fixes the local player's position, and opens a
 * CastSession, after which the service hands its queue to MediaLibrary.castPlayer. The tests then
 * check each queued MediaInfo, fetch the bytes and artwork served at castBaseUrl, drive the
 * CastPlayer through service intents and the main screen, and end the session to get playback back
 * on the local player. setUp takes a lock on a shared file before anything else and gives the
 * device a loopback network; tearDown ends any open session, then stops the activity and the host,
 * and releases the lock last.
 */
package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.CountDownLatch;

import unnamed.MediaLibrary;

/** Cast from MainActivity with the real service: a device's session takes the queue, is driven, and gives playback back. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ServiceHost host;
    private ServicioReproduccionMedios service;
    private ActivityController<MainActivity> main;
    /** The Cast server listens on this machine's port 8080: test runs on one machine take turns at it. */
    private FileChannel port;
    /** The host's clock when the Cast session opened, and the local player's position then. */
    private long handover;
    /**
     * The local player's position in ms, read while its playback looper was held; the cast
     * position must start at or after it.
     */
    private long stopped;

    @Before
    public void setUp() throws Exception {
        // lock() blocks until no other process on this machine holds the lock on the same file, so
        // only one run at a time uses port 8080; closing the channel in tearDown releases it.
        port = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "cast-8080.lock"), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        port.lock();
        Global.preferences = null;
        Global.displayPreferences = null;
        // lastMediaId is static on the service, so it is cleared to keep an id from an earlier
        // test from carrying over.
        ServicioReproduccionMedios.lastMediaId = null;
        host = new ServiceHost(TestMedia.library(temp.getRoot()));
        service = host.start();
        main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ServiceHost.waitFor(() -> main.get().mediaController != null);
        // Bought (set here by the test alone), with Cast reconnection on.
        Global.effectsAvailable = true;
        Global.displayPreferences.edit().putBoolean("prefSer9", true).commit();
        // The device's network: this machine's loopback address.
        ConnectivityManager connectivity = host.app.getSystemService(ConnectivityManager.class);
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(InetAddress.getByName("127.0.0.1"), 8));
        shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), link);
    }

    @After
    public void tearDown() throws Exception {
        // A test that already ended the session leaves castPlayer null, so the session is only
        // ended here when one is still open.
        if (MediaLibrary.castPlayer != null)
            sessions().endCurrentSession(true);
        main.pause().stop().destroy();
        host.stop();
        Global.effectsAvailable = false;
        port.close();
    }

    private com.google.android.gms.cast.framework.SessionManager sessions() {
        return CastContext.getSharedInstance(host.app).getSessionManager();
    }

    private void send(String action) {
        // Delivers the action through the service controller's startCommand with the service class
        // set, the same path the nuevaLista request takes.
        host.controller.withIntent(new Intent(action).setClass(host.app, ServicioReproduccionMedios.class)).startCommand(0, 1);
    }

    /** Ana's two songs play; then a speaker on the network opens a Cast session. */
    private CastPlayer castAnasSongs() throws InterruptedException {
        // Asks the service for a new list of Ana's songs, by category code 2 and name, with a
        // mediaId built from both.
        Intent list = new Intent("nuevaLista").setClass(host.app, ServicioReproduccionMedios.class);
        list.putExtra("mediaId", ServicioReproduccionMedios.buildMediaId(2, "Ana"));
        list.putExtra("códigoCategoría", 2);
        list.putExtra("nombreCategoría", "Ana");
        host.controller.withIntent(list).startCommand(0, 1);
        // The handover starts from a state set here: playing from 0.5 s into the first item (it lasts 2 s).
        ServiceHost.waitFor(() -> service.player.exoPlayer.getPlaybackState() == Player.STATE_READY);
        // The seek is waited on until the player is READY at 500 ms, so the handover starts from a
        // known position before play.
        service.player.seekTo(500);
        ServiceHost.waitFor(() -> service.player.exoPlayer.getPlaybackState() == Player.STATE_READY && service.player.getCurrentPosition() == 500);
        service.player.play();
        ServiceHost.waitFor(() -> service.player.isPlaying());
        // The local player's thread plays on in real time: it is held through the handover, so that the local
        // player stays where it is read here.
        CountDownLatch release = ServiceHost.hold(service.player.exoPlayer.getPlaybackLooper());
        try {
            shadowOf(Looper.getMainLooper()).idle();
            // stopped and handover are read together before the session starts, marking the window
            // the cast position must fall in.
            stopped = service.player.exoPlayer.getCurrentPosition();
            handover = SystemClock.elapsedRealtime();
            sessions().startSession(new CastSession(new CastDevice("d1", "Salón", "Speaker", "1.0", CastDevice.CAPABILITY_AUDIO_OUT), new RemoteMediaClient()));
            ServiceHost.waitFor(() -> MediaLibrary.castActive && !MediaLibrary.castPlayer.queue.isEmpty());
        } finally {
            release.countDown();
        }
        host.deliver();
        return MediaLibrary.castPlayer;
    }

    private static HttpURLConnection get(String url, String range) throws Exception {
        // Asking for the response code sends the request, so callers can read status and headers
        // at once.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (range != null)
            connection.setRequestProperty("Range", range);
        connection.getResponseCode();
        return connection;
    }

    @Test
    public void aCastSessionTakesTheQueueFromTheLocalPlayer() throws Exception {
        // A device that plays no audio is refused, and the next session is still taken.
        sessions().startSession(new CastSession(new CastDevice("d2", "Cámara", "Camera", "1.0", CastDevice.CAPABILITY_VIDEO_IN), new RemoteMediaClient()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.app.getString(R.string.TostadaCast5), ShadowToast.getTextOfLatestToast());
        assertFalse(MediaLibrary.castActive);
        CastPlayer cast = castAnasSongs();
        // The Cast framework took its options from the app's provider named in the manifest.
        CastOptions options = CastContext.getSharedInstance(host.app).getCastOptions();
        assertEquals("YOUR_RECEIVER_APP_ID", options.getReceiverApplicationId());
        assertFalse(service.player.exoPlayer.isPlaying());
        assertEquals(2, cast.queue.size());
        assertEquals(MediaLibrary.currentIndex, cast.getCurrentMediaItemIndex());
        assertTrue(cast.isPlaying());
        String title = cast.getCurrentMediaItem().mediaMetadata.title.toString();
        ServiceHost.waitFor(() -> title.contentEquals(((TextView) main.get().findViewById(R.id.titulo)).getText()));
        // It goes on from where the local player stopped (the host's clock moves it on while it plays).
        assertTrue(cast.getCurrentPosition() >= stopped && cast.getCurrentPosition() <= stopped + SystemClock.elapsedRealtime() - handover);
        for (int i = 0; i < 2; i++) {
            MediaItem item = (MediaItem) MediaLibrary.playlist.get(i);
            MediaInfo info = cast.queue.get(i).getMedia();
            assertEquals(MediaLibrary.castBaseUrl + "/" + item.mediaId, info.getContentId());
            assertTrue(info.getContentId().startsWith("http://127.0.0.1:8080/content://"));
            assertEquals(item.localConfiguration.mimeType, info.getContentType());
            assertEquals(item.mediaMetadata.title.toString(), info.getMetadata().getString("com.google.android.gms.cast.metadata.TITLE"));
            assertEquals("Ana", info.getMetadata().getString("com.google.android.gms.cast.metadata.ARTIST"));
            // The stream duration comes from the item's duration extra, at least 2000 ms since
            // each song lasts 2 s.
            assertEquals(item.mediaMetadata.extras.getLong("duration"), info.getStreamDuration());
            assertTrue(info.getStreamDuration() >= 2000);
            assertEquals(MediaLibrary.castBaseUrl + "/" + item.mediaId + ".png", info.getMetadata().getImages().get(0).getUrl().toString());
            MediaTrack subtitles = info.getMediaTracks().get(0);
            assertEquals(MediaLibrary.castBaseUrl + "/" + item.mediaId + ".vtt", subtitles.getContentId());
            assertEquals("text/vtt", subtitles.getContentType());
        }
    }

    @Test
    public void theServerGivesTheCastDeviceTheItemsBytes() throws Exception {
        castAnasSongs();
        MediaItem item = (MediaItem) MediaLibrary.playlist.get(0);
        byte[] file = Files.readAllBytes(new File(item.mediaMetadata.extras.getString("pathData")).toPath());
        String url = MediaLibrary.castPlayer.queue.get(0).getMedia().getContentId();
        HttpURLConnection whole = get(url, null);
        assertEquals(200, whole.getResponseCode());
        assertEquals(item.localConfiguration.mimeType, whole.getContentType());
        try (InputStream in = whole.getInputStream()) {
            assertTrue(java.util.Arrays.equals(file, in.readAllBytes()));
        }
        // A range is answered with the whole file, its length named.
        HttpURLConnection range = get(url, "bytes=100-199");
        assertEquals(200, range.getResponseCode());
        assertEquals("bytes */" + file.length, range.getHeaderField("Content-Range"));
        try (InputStream in = range.getInputStream()) {
            assertEquals(file.length, in.readAllBytes().length);
        }
        // The artwork written for the receiver is served under the item's URL with ".png".
        String artwork = MediaLibrary.castPlayer.queue.get(1).getMedia().getMetadata().getImages().get(0).getUrl().toString();
        // The artwork is written to the player's tempDir in the background, so the test waits for
        // the file to be non-empty before fetching it.
        ServiceHost.waitFor(() -> new File(service.player.tempDir, ((MediaItem) MediaLibrary.playlist.get(1)).mediaId + ".png").length() > 0);
        HttpURLConnection image = get(artwork, null);
        assertEquals(200, image.getResponseCode());
        assertEquals("image/png", image.getContentType());
        try (InputStream in = image.getInputStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        // A content URI that matches no item gives 404.
        assertEquals(404, get(MediaLibrary.castBaseUrl + "/content://media/external/audio/media/999", null).getResponseCode());
    }

    @Test
    public void theCastPlayerIsDrivenAndEndingTheSessionGivesPlaybackBack() throws Exception {
        CastPlayer cast = castAnasSongs();
        MainActivity activity = main.get();
        activity.findViewById(R.id.PlayPausa).performClick();
        ServiceHost.waitFor(() -> !cast.isPlaying());
        // Speed, pitch and balance are the local player's: not while casting.
        activity.findViewById(R.id.ajustesReproduccion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ServiceHost.withText(activity.getWindow().getDecorView(), activity.getString(R.string.TostadaCast7)));
        int index = cast.getCurrentMediaItemIndex();
        send("PISTA_SIGUIENTE");
        // (index + 1) % 2 wraps in a two-item queue: from index 1, the next is 0.
        ServiceHost.waitFor(() -> cast.getCurrentMediaItemIndex() == (index + 1) % 2);
        send("PISTA_ANTERIOR");
        ServiceHost.waitFor(() -> cast.getCurrentMediaItemIndex() == index);
        service.player.seekTo(1500);
        ServiceHost.waitFor(() -> cast.getCurrentPosition() == 1500);
        // The service's player reads the Cast position on the main thread, without waiting.
        long start = System.nanoTime();
        assertEquals(1500, service.player.getCurrentPosition());
        assertTrue(System.nanoTime() - start < 500_000_000L);
        send("PLAY_PAUSA");
        ServiceHost.waitFor(() -> cast.isPlaying());
        send("PLAY_PAUSA");
        ServiceHost.waitFor(() -> !cast.isPlaying());
        long position = cast.getCurrentPosition();
        String mediaId = cast.getCurrentMediaItem().mediaId;

        // Ending the session hands playback back; the wait also needs the local player READY, with
        // the same item and position, paused.
        sessions().endCurrentSession(true);
        ServiceHost.waitFor(() -> !MediaLibrary.castActive && MediaLibrary.castPlayer == null
                && service.player.exoPlayer.getPlaybackState() == Player.STATE_READY);
        assertEquals(mediaId, service.player.getCurrentMediaItem().mediaId);
        assertEquals(position, service.player.getCurrentPosition());
        assertFalse(service.player.isPlaying());
        // Back on the local player, the same settings button opens a dialog again.
        activity.findViewById(R.id.ajustesReproduccion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
