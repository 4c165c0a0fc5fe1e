/*
 * Runs the media library service under Robolectric over a small temporary library built by
 * TestMedia. Each test either starts the service through ServiceHost and checks the static state
 * it publishes (preferences, library items, artists, albums, playlists), or connects a
 * MediaBrowser and browses, searches or plays through it. The fields of ServicioReproduccionMedios
 * and Global are static and outlive a test, so setUp resets them before each host is built.
 * tearDown releases any browser before it stops the host. The children and titles helpers turn one
 * getChildren call into an ordered list of titles for the assertions to compare.
 */
package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaLibraryService;

import com.google.common.collect.ImmutableList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import host.MediaStoreHost;

/** The service's library jobs, from a MediaBrowser connected as BibliotecaActivity connects. */
@RunWith(RobolectricTestRunner.class)
public class ServicioReproduccionMediosTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ServiceHost host;
    private MediaBrowser browser;

    @Before
    public void setUp() throws Exception {
        // These static fields are cleared so that the start test can see that starting the service
        // sets them again, not that an earlier test left them set.
        Global.preferences = null;
        Global.displayPreferences = null;
        // Every test begins from this same static service state, whatever the previous test left
        // behind.
        ServicioReproduccionMedios.estadoServicio = 1;
        host = new ServiceHost(TestMedia.library(temp.getRoot()));
    }

    @After
    public void tearDown() {
        // Only the tests that browse create a browser, so it may still be null here.
        if (browser != null)
            browser.release();
        host.stop();
    }

    private List<MediaItem> children(String parentId, Bundle extras) {
        // Asks for page 0 with up to 100 items, which holds all of the small test library on one
        // page. Null extras send null params rather than an empty LibraryParams.
        LibraryResult<ImmutableList<MediaItem>> result = ServiceHost.get(browser.getChildren(parentId, 0, 100,
                extras == null ? null : new MediaLibraryService.LibraryParams.Builder().setExtras(extras).build()));
        // Any result code other than success fails the test here, before value is read.
        assertEquals(LibraryResult.RESULT_SUCCESS, result.resultCode);
        return result.value;
    }

    private static List<String> titles(List<MediaItem> items) {
        List<String> titles = new ArrayList<>();
        for (MediaItem item : items)
            titles.add(String.valueOf(item.mediaMetadata.title));
        return titles;
    }

    @Test
    public void startInitialisesPreferencesAndRestoresTheLastCategory() {
        // commit writes synchronously, so the category is already stored when start runs.
        host.app.getSharedPreferences("preferencias", Context.MODE_PRIVATE).edit()
                .putInt("códigoCategoría", 2).putString("nombreCategoría", "Ana").commit();
        host.start();
        assertNotNull(Global.preferences);
        assertNotNull(Global.displayPreferences);
        assertEquals(2, ServicioReproduccionMedios.categoryCode);
        assertEquals("Ana", ServicioReproduccionMedios.categoryName);
    }

    @Test
    public void analysisReadsTheFilesTagsAndDurations() {
        host.start();
        assertEquals(7, ServicioReproduccionMedios.estadoServicio);
        assertEquals(3, ServicioReproduccionMedios.libraryItems.size());
        MediaMetadata second = null;
        for (MediaItem item : ServicioReproduccionMedios.libraryItems)
            if ("Segunda".contentEquals(item.mediaMetadata.title))
                second = item.mediaMetadata;
        assertNotNull(second);
        assertEquals("Álbum A", second.albumTitle.toString());
        assertEquals("Ana", second.artist.toString());
        // The 50 ms delta allows for rounding in the measured 3000 ms duration.
        assertEquals(3000, second.extras.getLong("duration"), 50);
        assertEquals(List.of("Ana", "Bruno"), ServicioReproduccionMedios.artistNames);
        assertEquals(2, ServicioReproduccionMedios.albums.size());
    }

    /** A MediaStore that answers only when the test lets it, so that the analysis can be cancelled on the way. */
    public static class HeldMediaStore extends MediaStoreHost {
        /**
         * The latch has a count of 1, so every query waits for a single countDown. Because it is
         * static, it stays open for any later query in the same run.
         */
        static final CountDownLatch RELEASE = new CountDownLatch(1);

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            try {
                RELEASE.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and still answers, so an interrupted analysis gets
                // its cursor.
                Thread.currentThread().interrupt();
            }
            return super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }

    @Test
    public void cancelledAnalysisLeavesTheLibraryEmpty() {
        // Registers the held provider under the "media" authority, so the analysis's queries block
        // until the test releases them.
        Robolectric.setupContentProvider(HeldMediaStore.class, "media");
        // Starts from an empty list, so the final emptiness check reflects only this analysis.
        ServicioReproduccionMedios.libraryItems = new ArrayList<>();
        // Only create runs and no start command follows, so the analysis stays blocked in its
        // first query.
        host.controller = Robolectric.buildService(ServicioReproduccionMedios.class).create();
        assertEquals(5, ServicioReproduccionMedios.estadoServicio);
        assertTrue(ServicioReproduccionMedios.analyzing);
        // The cancel intent must arrive while the query is still held. If the latch were released
        // first, the analysis could finish before it sees the cancel.
        host.controller.withIntent(new Intent("cancelarOperación", null, host.app, ServicioReproduccionMedios.class)).startCommand(0, 1);
        HeldMediaStore.RELEASE.countDown();
        // The test waits until the background analysis reports that it has stopped, and only then
        // checks the state it left.
        ServiceHost.waitFor(() -> !ServicioReproduccionMedios.analyzing);
        assertEquals(3, ServicioReproduccionMedios.estadoServicio);
        assertTrue(ServicioReproduccionMedios.libraryItems.isEmpty());
    }

    @Test
    public void browsesRootCategoriesAndTheirItems() {
        host.start();
        browser = host.browser();
        assertEquals("-1", ServiceHost.get(browser.getLibraryRoot(null)).value.mediaId);
        List<MediaItem> root = children("-1", null);
        // The root holds 8 categories, with "Songs" first.
        assertEquals(8, root.size());
        assertEquals("Songs", root.get(0).mediaMetadata.title.toString());

        // Sorted by display title (the file name) by default; by title, descending, when asked.
        assertEquals(List.of("Segunda", "Tercera", "Primera"), titles(children(ServicioReproduccionMedios.buildMediaId(0, null), null)));
        Global.playbackMode = 2;
        Global.pendingScan = true;
        assertEquals(List.of("Tercera", "Segunda", "Primera"), titles(children(ServicioReproduccionMedios.buildMediaId(0, null), null)));
        // A browser that pages by two finds the last song alone on the second page.
        assertEquals(List.of("Primera"), titles(ServiceHost.get(browser.getChildren(ServicioReproduccionMedios.buildMediaId(0, null), 1, 2, null)).value));
        // Restores the default order so that the later listings are sorted by display title again.
        Global.playbackMode = 1;
        Global.pendingScan = false;
        List<MediaItem> albums = children(ServicioReproduccionMedios.buildMediaId(1, null), null);
        assertEquals(List.of("Álbum A", "Álbum B"), titles(albums));
        // The first album, "Álbum A", holds two songs, listed in this order.
        assertEquals(List.of("Segunda", "Primera"), titles(children(albums.get(0).mediaId, null)));

        Bundle ungrouped = new Bundle();
        // With "agruparPorAlbum" false, an artist or genre lists songs directly. The composer
        // listing below, with no extras, lists albums.
        ungrouped.putBoolean("agruparPorAlbum", false);
        assertEquals(List.of("Tercera"), titles(children(ServicioReproduccionMedios.buildMediaId(2, "Bruno"), ungrouped)));
        assertEquals(List.of("Álbum A"), titles(children(ServicioReproduccionMedios.buildMediaId(3, "Compositora X"), null)));
        assertEquals(List.of("Tercera"), titles(children(ServicioReproduccionMedios.buildMediaId(4, "Jazz"), ungrouped)));

        // getItem must return the same item for an id taken from the library.
        String id = ServicioReproduccionMedios.libraryItems.get(0).mediaId;
        assertEquals(id, ServiceHost.get(browser.getItem(id)).value.mediaId);
    }

    @Test
    public void searchesTitlesAndPlaysAVoiceSearch() {
        host.start();
        browser = host.browser();
        // The search has to finish before getSearchResult asks for the same query.
        ServiceHost.get(browser.search("segunda", null));
        List<MediaItem> results = ServiceHost.get(browser.getSearchResult("segunda", 0, 10, null)).value;
        assertTrue(titles(results).contains("Segunda"));

        // After Ana's list was chosen, "play tercera", which it doesn't hold, plays Tercera on its own.
        Bundle ungrouped = new Bundle();
        ungrouped.putBoolean("agruparPorAlbum", false);
        browser.setMediaItem(children(ServicioReproduccionMedios.buildMediaId(2, "Ana"), ungrouped).get(0));
        // The count of 2 shows that picking one song of Ana's list queued the whole list.
        ServiceHost.waitFor(() -> browser.getMediaItemCount() == 2);
        // This item carries only a search query, with no id or URI, so the service has to resolve
        // it.
        browser.setMediaItem(new MediaItem.Builder().setRequestMetadata(
                new MediaItem.RequestMetadata.Builder().setSearchQuery("tercera").build()).build());
        ServiceHost.waitFor(() -> browser.getMediaItemCount() == 1);
        assertEquals("Tercera", browser.getCurrentMediaItem().mediaMetadata.title.toString());
    }

    @Test
    public void savedPlaylistIsAListOfThePlaylistsCategoryAfterARestart() throws Exception {
        ServicioReproduccionMedios service = host.start();
        ArrayList<MediaItem> songs = new ArrayList<>();
        for (MediaItem item : ServicioReproduccionMedios.libraryItems)
            if (!"Tercera".contentEquals(item.mediaMetadata.title))
                songs.add(item);
        assertTrue(ServicioReproduccionMedios.savePlaylist(service, "Favoritas", songs));
        // A name that is only blank is refused, and savePlaylist returns false.
        assertTrue(!ServicioReproduccionMedios.savePlaylist(service, " ", songs));

        host.stop();
        // Clears the in-memory lists, so after the restart the playlist can only come from what
        // was saved to disk.
        ServicioReproduccionMedios.playlists.clear();
        host.start();
        browser = host.browser();
        assertEquals(List.of("Favoritas"), titles(children(ServicioReproduccionMedios.buildMediaId(6, null), null)));
        assertEquals(List.of("Segunda", "Primera"), titles(children(ServicioReproduccionMedios.buildMediaId(6, "Favoritas"), null)));

        // It names a song that the library doesn't hold: the list shows the song that it holds.
        host.stop();
        // Overwrites the saved list with an id the library lacks, followed by the second song.
        // Only songs.get(1) is expected back.
        Files.write(new File(service.getFilesDir(), "listas/Favoritas.m3u").toPath(),
                List.of("content://media/external/audio/media/999", songs.get(1).mediaId));
        ServicioReproduccionMedios.playlists.clear();
        host.start();
        browser = host.browser();
        assertEquals(titles(songs.subList(1, 2)), titles(children(ServicioReproduccionMedios.buildMediaId(6, "Favoritas"), null)));
    }

    @Test
    public void browsesTheGrantedFolderAndRefreshesIt() throws Exception {
        host.start();
        host.grantTree("Musica");
        browser = host.browser();
        String folders = ServicioReproduccionMedios.buildMediaId(5, null);
        assertEquals(List.of("Segunda", "Tercera", "Primera"), titles(children(folders, null)));

        TestMedia.wav(new File(temp.getRoot(), "Musica/Directo"), "cuatro.wav", 1.0, "Cuarta", "Álbum C", "Carla", "Compositor Y", "Pop", 1);
        Intent refresh = new Intent("refrescarCarpeta", null, host.app, ServicioReproduccionMedios.class)
                .putExtra("refrescarCarpeta", Global.treePath);
        host.controller.withIntent(refresh).startCommand(0, 1);
        // The refresh runs in the background, so the test waits for the fourth song to appear.
        ServiceHost.waitFor(() -> ServicioReproduccionMedios.libraryItems.size() == 4);
        List<MediaItem> listed = children(folders, null);
        // The new "Directo" subfolder is listed ahead of the songs, and opening it shows only
        // "Cuarta".
        assertEquals(List.of("Directo", "Segunda", "Tercera", "Primera"), titles(listed));
        assertEquals(List.of("Cuarta"), titles(children(listed.get(0).mediaId, null)));
    }
}
