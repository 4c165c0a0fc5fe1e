/*
 * Tests downloading a shared link from start to end. setUp builds a WAV file, serves it from a
 * local HttpServer and starts the service host with the "Musica" tree granted. share() opens
 * MainActivity with an ACTION_SEND text, clicks a download button in its dialog and hands the
 * resulting intent to the service. The tests then poll the service's static library and state. The
 * server sends the first 100 bytes and then, for "/lenta.wav" only, blocks on the release latch,
 * so a download can be cancelled halfway through.
 */
package com.abc.reproductor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.MediaItem;

import com.sun.net.httpserver.HttpServer;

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
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

/** Downloads of a shared link: MainActivity opened with the link, the file served from 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DescargaTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ServiceHost host;
    private HttpServer server;
    private byte[] wav;
    /**
     * Starts at one. The "/lenta.wav" handler waits on it after its first 100 bytes, and one
     * countDown, from the test or from tearDown, lets the handler finish the body.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // These Global fields are static and outlive a test, so they are reset here and the new
        // app's preferences are read again.
        Global.preferences = null;
        Global.displayPreferences = null;
        // a grant of an earlier test's app is gone: the tree is granted again
        Global.treeUri = null;
        wav = Files.readAllBytes(TestMedia.wav(temp.newFolder("servidor"), "uno.wav", 1.0, "Descargada", "Álbum D", "Dora", "Compositor D", "Pop", 1).toPath());
        // Port 0 lets the system choose a free port, which share() reads back through
        // getAddress().getPort() to build the link.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/falta.wav")) {
                // A length of -1 sends a 404 with no body, which drives the failed-download path
                // in the second test.
                exchange.sendResponseHeaders(404, -1);
            } else {
                // The declared length is the whole file even though the body is written in two
                // parts, so a client reading up to that length waits for the second write.
                exchange.sendResponseHeaders(200, wav.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(wav, 0, 100);
                    out.flush();
                    // the slow link: the rest comes when the test lets it
                    if (path.equals("/lenta.wav"))
                        release.await();
                    out.write(wav, 100, wav.length - 100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            exchange.close();
        });
        server.start();
        host = new ServiceHost(TestMedia.library(temp.getRoot()));
        host.start();
        host.grantTree("Musica");
    }

    @After
    public void tearDown() {
        // Counts the latch down first so a handler still blocked on "/lenta.wav" can return before
        // the server is stopped.
        release.countDown();
        if (controller != null)
            controller.pause().stop().destroy();
        host.stop();
        server.stop(0);
    }

    /** MainActivity opened with the shared link; the user picks a download button; the service gets the intent. */
    private void share(String path, int button) {
        // Each call replaces the earlier activity, so only one MainActivity is alive at a time and
        // tearDown has just one to destroy.
        if (controller != null)
            controller.pause().stop().destroy();
        String link = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "escucha " + link)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the services started while opening, so the deliver call afterwards handles the
        // intent sent by the button click.
        shadowOf(host.app).clearStartedServices();
        View dialog = ((AlertDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView();
        ServiceHost.withText(dialog, controller.get().getString(button)).performClick();
        host.deliver();
    }

    /**
     * Scans the service's static library for an item whose "displayName" extra matches, and
     * returns false on an empty library.
     */
    private static boolean inLibrary(String displayName) {
        for (MediaItem item : ServicioReproduccionMedios.libraryItems)
            if (displayName.equals(item.mediaMetadata.extras.getString("displayName")))
                return true;
        return false;
    }

    @Test
    public void aLinkDownloadedAsAudioAndAsVideoLandsInTheLibraryFolderAndTheLibrary() throws Exception {
        File musica = new File(temp.getRoot(), "Musica");
        share("/descargada.wav", R.string.enlaceDescargarAudio);
        // Waits for both the library entry and a service state of 7, and only then compares the
        // saved bytes with the served ones.
        ServiceHost.waitFor(() -> inLibrary("descargada.wav") && ServicioReproduccionMedios.estadoServicio == 7);
        assertArrayEquals(wav, Files.readAllBytes(new File(musica, "descargada.wav").toPath()));
        // "Dora" is the artist tag written into the WAV in setUp, so the artist list is filled
        // from the downloaded file's own tags.
        assertTrue(ServicioReproduccionMedios.artistNames.contains("Dora"));

        // a link without a file name: the video comes as mp4
        share("/clip", R.string.enlaceDescargarVideo);
        // The path "/clip" has no extension, and the video button saves it as "clip.mp4" even
        // though the bytes served are the WAV.
        ServiceHost.waitFor(() -> inLibrary("clip.mp4") && ServicioReproduccionMedios.estadoServicio == 7);
        assertArrayEquals(wav, Files.readAllBytes(new File(musica, "clip.mp4").toPath()));
    }

    @Test
    public void aDownloadCancelledOrAnswered404LeavesNoFileAndAFailureShowsTheError() {
        File musica = new File(temp.getRoot(), "Musica");
        share("/lenta.wav", R.string.enlaceDescargarAudio);
        // The partial file goes to the app cache under "descargas". Waiting for it to exist shows
        // that the transfer started and is now stalled on the latch.
        File partial = new File(host.app.getCacheDir(), "descargas/lenta.wav");
        ServiceHost.waitFor(partial::exists);
        // Sends the cancel action while the server is still blocked, so the cancel lands in the
        // middle of the transfer.
        host.controller.withIntent(new Intent("cancelarOperación", null, host.app, ServicioReproduccionMedios.class)).startCommand(0, 1);
        ServiceHost.waitFor(() -> !host.controller.get().downloading);
        // Released only after the service reports it is no longer downloading, so the late bytes
        // cannot complete the file.
        release.countDown();
        assertFalse(partial.exists());
        assertFalse(new File(musica, "lenta.wav").exists());

        share("/falta.wav", R.string.enlaceDescargarVideo);
        // For the 404 the test waits for the TostadaError6 toast. The asserts that follow check
        // that neither failed link left a file or a library entry.
        ServiceHost.waitFor(() -> host.app.getString(R.string.TostadaError6).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(musica, "falta.wav").exists());
        assertFalse(inLibrary("lenta.wav") || inLibrary("falta.wav"));
    }

}
