/*
 * Drives the library screen end to end under Robolectric, clicking, long pressing and reading
 * views as a user would. Each test starts the real playback service through ServiceHost over a
 * temporary media library built by TestMedia, launches MainActivity, and reaches
 * BibliotecaActivity through the folder picker. The helpers find list rows by their visible text,
 * wait on ServiceHost until the list or the player catches up, and work the latest dialog, the
 * bottom bar and the snackbar. openLibrary must run first in each test, because it sets service,
 * main, library and tabs, which the other helpers read. tearDown destroys every activity opened,
 * clears static state and stops the host, so one test's screens and settings do not reach the
 * next.
 */
package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import unnamed.MediaViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The library screen, opened from MainActivity's drawer or category button as a user opens it,
 * against the real service, on a screen tall enough to show the lists whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class BibliotecaActivityTest {
    /**
     * A fresh folder for each test; setUp builds the media library under it, and some tests add
     * files to its Musica folder before or after the library opens.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ServiceHost host;
    private ServicioReproduccionMedios service;
    /**
     * Every controller built is kept here so tearDown can pause, stop and destroy each one in the
     * order they were opened.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private MainActivity main;
    private BibliotecaActivity library;
    /**
     * The library's tab names from R.array.ItemsBiblioteca; tests pick categories by their index
     * here instead of by hard-coded text.
     */
    private String[] tabs;
    /**
     * Global.playbackMode and Global.pendingScan are static, so their values at construction are
     * saved here and written back in tearDown, letting the next test start from them.
     */
    private final int sortField = Global.playbackMode;
    private final boolean sortDescending = Global.pendingScan;

    @Before
    public void setUp() throws Exception {
        // Both static preference holders are nulled so nothing set by an earlier test in the same
        // JVM carries over; tests read Global.displayPreferences only after the app has run.
        Global.preferences = null;
        Global.displayPreferences = null;
        // The host is only built here and openLibrary starts it, so a test can add media files
        // before the service first reads the library.
        host = new ServiceHost(TestMedia.library(temp.getRoot()));
    }

    @After
    public void tearDown() {
        // Activities are destroyed before host.stop below, so no activity outlives the service it
        // is bound to.
        for (ActivityController<?> controller : controllers)
            controller.pause().stop().destroy();
        // The layout manager is held statically on BibliotecaActivity; clearing it keeps a grid
        // chosen in one test from reaching the next.
        BibliotecaActivity.layoutManager = null;
        Global.playbackMode = sortField;
        Global.pendingScan = sortDescending;
        host.stop();
    }

    /**
     * Starts the program and opens the library from the drawer (0) or a category button of MainActivity,
     * choosing the library folder (Musica) first as a new user does.
     */
    private BibliotecaActivity openLibrary(int categoryButton) {
        // The service starts before MainActivity, and waitFor blocks until main.mediaController is
        // set, since the clicks below need a connected controller.
        service = host.start();
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        controllers.add(start);
        main = start.get();
        ServiceHost.waitFor(() -> main.mediaController != null);
        // A categoryButton of 0 means the drawer: its biblioteca item is fired through the menu
        // without opening the drawer.
        if (categoryButton != 0)
            main.findViewById(categoryButton).performClick();
        else
            main.navigationView.getMenu().performIdentifierAction(R.id.biblioteca, 0);
        // Idling runs the work posted by the click, which starts the folder picker.
        shadowOf(Looper.getMainLooper()).idle();
        // With no folder chosen yet, the app first asks for a document tree; the test answers
        // RESULT_OK with host's Musica tree, and the app then starts BibliotecaActivity, whose
        // Intent is taken and launched by hand because Robolectric starts no activity by itself.
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadowOf(main).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(host.tree("Musica")));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BibliotecaActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<BibliotecaActivity> controller = Robolectric.buildActivity(BibliotecaActivity.class, intent).setup();
        controllers.add(controller);
        library = controller.get();
        tabs = library.getResources().getStringArray(R.array.ItemsBiblioteca);
        return library;
    }

    /** Waits until the list shows the text, and returns the row (the view with a click listener) that holds it. */
    private View row(String text) {
        // The text is usually not the clickable view, so parents are climbed until one has a click
        // listener; the loop relies on some ancestor having one.
        waitShown(text);
        View view = ServiceHost.withText(library.indicesRecycler, text);
        while (!view.hasOnClickListeners())
            view = (View) view.getParent();
        return view;
    }

    /** The list item (a child of the list) that shows the text. */
    private View item(String text) {
        // Climbs on to the direct child of indicesRecycler, the view the RecyclerView maps to a
        // holder and an adapter position.
        View view = row(text);
        while (view.getParent() != library.indicesRecycler)
            view = (View) view.getParent();
        return view;
    }

    private String playing() {
        // Gives null when the player is paused or stopped, so a wait on a title holds until
        // playback actually runs.
        return service.player.isPlaying() ? String.valueOf(service.player.getCurrentMediaItem().mediaMetadata.title) : null;
    }

    private void tap(String text) {
        row(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void longPress(String text) {
        row(text).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only indicesRecycler is searched, so texts in headers, the toolbar or dialogs do not count.
     */
    private boolean shows(String text) {
        return ServiceHost.withText(library.indicesRecycler, text) != null;
    }

    /**
     * Waits until all the texts are in the list at the same time; on timeout it rethrows with
     * every visible text in the window, so the failure shows what the screen had instead.
     */
    private void waitShown(String... texts) {
        try {
            ServiceHost.waitFor(() -> {
                for (String text : texts)
                    if (!shows(text))
                        return false;
                return true;
            });
        } catch (AssertionError e) {
            List<String> shown = new ArrayList<>();
            texts(library.getWindow().getDecorView(), shown);
            throw new AssertionError("shown: " + shown, e);
        }
    }

    /**
     * Depth first; an invisible or gone view is skipped along with all of its children.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * The most recently shown dialog, which may already be dismissed, so callers check isShowing
     * where it matters.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks the option with this text in the latest list dialog, once it shows. */
    private static void choose(String option) {
        // The index is set inside the lambda, so it sits in a one-element array; the assignment in
        // the return yields true because a found index is never negative.
        int[] index = {-1};
        ServiceHost.waitFor(() -> {
            if (dialog() == null || !dialog().isShowing() || dialog().getListView() == null)
                return false;
            ListView list = dialog().getListView();
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (option.equals(list.getAdapter().getItem(i).toString()))
                    return (index[0] = i) >= 0;
            return false;
        });
        // A click with a null view at that position reaches the dialog's item listener as a tap on
        // that option would.
        dialog().getListView().performItemClick(null, index[0], index[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * which is one of DialogInterface's BUTTON_ constants; idling afterwards lets the dialog's
     * handler finish.
     */
    private static void button(int which) {
        dialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message() {
        // Text of the latest Snackbar the app stored in Global.snackbar, the feedback it gives
        // after list and folder actions.
        return ((TextView) Global.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private void bottomBar(String command) {
        // Bottom bar buttons are told apart only by their tags, which hold the command names; a
        // missing command fails the test.
        for (View button : library.bottomButtons)
            if (command.equals(button.getTag())) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no button " + command);
    }

    @Test
    public void opensAtACategoryOpensItsListsAndGoesBack() throws Exception {
        // A fourth song in its own album Álbum C, tagged with no composer, used at the end of the
        // test.
        TestMedia.wav(new File(temp.getRoot(), "Musica"), "cuatro.wav", 1.0, "Cuarta", "Álbum C", "Carla", null, "Pop", 1);
        // An untagged video: its album is its folder's name.
        java.nio.file.Files.copy(new File(temp.getRoot(), "Musica/uno.wav").toPath(), new File(temp.getRoot(), "Musica/clip.mp4").toPath());
        // Opening from the songs button shows tabs[0]'s list at once, titled with that tab; back
        // from there leads to the category index.
        openLibrary(R.id.categoriaCanciones);
        waitShown("Primera", "Segunda", "Tercera", "Cuarta");
        assertEquals(tabs[0], library.getTitle().toString());
        library.onBackPressed();
        waitShown(tabs[1], tabs[2], tabs[3], tabs[4]);

        // An album opens its songs; an artist, composer or genre its albums. Back and home go up one level.
        String[][] paths = {{tabs[1], "Álbum A", "Primera", "Tercera"}, {tabs[2], "Ana", "Álbum A", "Álbum B"},
                {tabs[3], "Compositora X", "Álbum A", "Álbum B"}, {tabs[4], "Rock", "Álbum A", "Álbum B"},
                {tabs[3], android.provider.MediaStore.UNKNOWN_STRING, "Musica", "Álbum A"}};
        // Each path is a category, an entry in it, a text that must show inside and one that must
        // not: Álbum A shows Primera but not Tercera, Ana shows Álbum A but not Álbum B. The last
        // path is the untagged clip, listed under the unknown composer with its album Musica.
        for (String[] path : paths) {
            tap(path[0]);
            tap(path[1]);
            waitShown(path[2]);
            assertFalse(shows(path[3]));
            // Back goes from the entry's contents to the category's list, then home goes on to the
            // index, where tabs[0] and the category are both shown.
            library.onBackPressed();
            waitShown(path[1]);
            shadowOf(library).clickMenuItem(android.R.id.home);
            waitShown(tabs[0], path[0]);
        }
        // An album whose song has no composer tag opens with its header; prefBib8: back closes the library from any list.
        tap(tabs[1]);
        tap("Álbum C");
        waitShown("Cuarta");
        assertEquals("Carla", library.headerText2.getText().toString());
        assertEquals(android.provider.MediaStore.UNKNOWN_STRING, library.headerText3.getText().toString());
        // commit rather than apply, so the preference is stored before back is pressed.
        Global.displayPreferences.edit().putBoolean("prefBib8", true).commit();
        library.onBackPressed();
        assertTrue(library.isFinishing());
    }

    @Test
    public void playsASongOrAListAndTheMiniPlayerDrivesThePlayer() {
        openLibrary(R.id.categoriaCanciones);
        tap("Segunda");
        ServiceHost.waitFor(() -> "Segunda".equals(playing()));
        ServiceHost.waitFor(() -> "Segunda".contentEquals(library.miniTitle.getText()));

        // The mini player's play/pause button toggles the service's player each time, checked in
        // both directions.
        library.miniPlayPause.performClick();
        ServiceHost.waitFor(() -> !service.player.isPlaying());
        library.miniPlayPause.performClick();
        ServiceHost.waitFor(() -> service.player.isPlaying());
        // The index is kept so that Anterior, after Siguiente, can be checked to come back to
        // exactly the same item.
        int index = service.player.getCurrentMediaItemIndex();
        library.miniPlayer.findViewById(R.id.Siguiente).performClick();
        ServiceHost.waitFor(() -> service.player.getCurrentMediaItemIndex() != index);
        library.miniPlayer.findViewById(R.id.Anterior).performClick();
        ServiceHost.waitFor(() -> service.player.getCurrentMediaItemIndex() == index);
        // A tap on the mini player collapses it, another expands it.
        library.miniPlayer.performClick();
        ServiceHost.waitFor(() -> library.sheetState == BottomSheetBehavior.STATE_COLLAPSED);
        library.miniPlayer.performClick();
        ServiceHost.waitFor(() -> library.sheetState == BottomSheetBehavior.STATE_EXPANDED);

        // The play button beside an album, and the floating button in an album, play it whole.
        library.onBackPressed();
        tap(tabs[1]);
        // The play button inside the Álbum B item plays that album without opening it;
        // host.deliver is called before waiting on the player.
        item("Álbum B").findViewById(R.id.botónReproducir).performClick();
        host.deliver();
        ServiceHost.waitFor(() -> "Tercera".equals(playing()));
        tap("Álbum A");
        waitShown("Segunda");
        library.fab.performClick();
        host.deliver();
        ServiceHost.waitFor(() -> "Primera".equals(playing()));
        // Two items, Álbum A's Primera and Segunda, so the floating button queued that album
        // alone.
        assertEquals(2, service.player.getMediaItemCount());

        // A song tapped in Álbum B: "next list" goes on from Álbum B, round to Álbum A.
        library.onBackPressed();
        tap("Álbum B");
        tap("Tercera");
        ServiceHost.waitFor(() -> "Tercera".equals(playing()));
        // The service's custom command handler is called directly, with no controller.
        service.handleCustomCommand(null, "LISTA_SIGUIENTE");
        ServiceHost.waitFor(() -> "Primera".equals(playing()));
    }

    @Test
    public void typingFiltersTheListAndSubmittingSearchesTheLibrary() {
        openLibrary(0);
        tap(tabs[0]);
        waitShown("Primera", "Tercera");
        SearchView search = (SearchView) ((Toolbar) library.findViewById(R.id.toolbar)).getMenu().findItem(R.id.Buscar).getActionView();
        // Submit false only filters the open list in place: Primera goes, Tercera stays.
        search.setQuery("Terc", false);
        ServiceHost.waitFor(() -> !shows("Primera"));
        waitShown("Tercera");

        library.onBackPressed();
        waitShown(tabs[1]);
        // Submit true from the index searches the whole library, finding the artist Bruno and not
        // Ana.
        search.setQuery("Bruno", true);
        waitShown("Bruno");
        assertFalse(shows("Ana"));
    }

    @Test
    public void songsGoToAnExistingOrANewPlaylistWithTheirMessages() throws Exception {
        openLibrary(R.id.categoriaCanciones);
        String add = library.getString(R.string.añadirLista);
        // No list yet: the name is asked at once, and an empty one is refused.
        longPress("Primera");
        choose(add);
        EditText name = dialog().findViewById(R.id.TIETcuadro);
        button(DialogInterface.BUTTON_POSITIVE);
        // An empty name leaves the dialog open with an error set on the field instead of saving.
        assertEquals(library.getString(R.string.errorNombreListaVacío), String.valueOf(name.getError()));
        assertTrue(dialog().isShowing());
        name.setText("Favoritas");
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(library.getString(R.string.TostadaListaPersonalizada5), message());

        // With Favoritas existing, the positive button adds the song to it without a name being
        // typed; the same song added a second time gets TostadaListaPersonalizada4a instead of 5.
        longPress("Tercera");
        choose(add);
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(library.getString(R.string.TostadaListaPersonalizada5), message());
        longPress("Tercera");
        choose(add);
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(library.getString(R.string.TostadaListaPersonalizada4a), message());

        // A list that cannot be written.
        longPress("Segunda");
        choose(add);
        // The neutral button leads to naming a new list.
        button(DialogInterface.BUTTON_NEUTRAL);
        ((EditText) dialog().findViewById(R.id.TIETcuadro)).setText("Rota");
        // A directory made where Rota.m3u would be written makes the write fail, so the app
        // reports TostadaListaPersonalizada7.
        File file = new File(host.app.getFilesDir(), "listas/Rota.m3u");
        assertTrue(file.mkdirs());
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(library.getString(R.string.TostadaListaPersonalizada7), message());

        // The list holds the songs.
        library.onBackPressed();
        // tabs[6] lists the saved lists; Favoritas must hold Primera and Tercera, and Segunda,
        // whose list failed, must be absent.
        tap(tabs[6]);
        tap("Favoritas");
        waitShown("Primera", "Tercera");
        assertFalse(shows("Segunda"));
    }

    @Test
    public void longPressOnAnAlbumQueuesSharesOrListsItAndOnASongGivesItsInfoAndLyrics() throws Exception {
        // A subtitle file named tres beside the library's songs, with one cue from 0.5 s to 1 s
        // whose text the lyrics dialog must show.
        Files.writeString(new File(temp.getRoot(), "Musica/tres.srt").toPath(),
                "1\n00:00:00,500 --> 00:00:01,000\nUna línea\n");
        openLibrary(0);
        String[] options = library.getResources().getStringArray(R.array.OpcionesCategoría);
        tap(tabs[1]);
        item("Álbum B").findViewById(R.id.botónReproducir).performClick();
        host.deliver();
        ServiceHost.waitFor(() -> "Tercera".equals(playing()));
        longPress("Álbum A");
        // Tercera plays alone first, so queuing Álbum A makes three items, with an Álbum A song at
        // index 1, right after the current one.
        choose(options[0]);
        host.deliver();
        assertEquals(3, service.player.getMediaItemCount());
        assertEquals("Álbum A", String.valueOf(service.player.getMediaItemAt(1).mediaMetadata.albumTitle));

        longPress("Álbum A");
        choose(options[1]);
        Intent shared = shadowOf(library).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.getAction());
        assertEquals("audio/*", shared.getType());
        // Both of the album's songs go out in a single ACTION_SEND_MULTIPLE of audio type.
        assertEquals(2, shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        longPress("Álbum A");
        choose(options[2]);
        ((EditText) dialog().findViewById(R.id.TIETcuadro)).setText("Del álbum");
        button(DialogInterface.BUTTON_POSITIVE);
        // The new list's message carries the number of songs saved, 2 for Álbum A.
        assertEquals(library.getString(R.string.TostadaListaPersonalizada6b, 2), message());

        // A song's options: its information, and its synced lyrics from the subtitle file beside it.
        tap("Álbum B");
        longPress("Tercera");
        choose(library.getString(R.string.hintInfo));
        // The info dialog may fill its text later, so the wait checks for the composer's name and
        // not just for the view.
        ServiceHost.waitFor(() -> dialog().findViewById(R.id.texto) != null
                && ((TextView) dialog().findViewById(R.id.texto)).getText().toString().contains("Compositor Y"));
        longPress("Tercera");
        choose(library.getString(R.string.hintLetrasSinc));
        ServiceHost.waitFor(() -> dialog().findViewById(R.id.texto) != null
                && ((TextView) dialog().findViewById(R.id.texto)).getText().toString().contains("Una línea"));
    }

    private String first() {
        // Reads the adapter's data rather than a view, so the order is checked whatever is laid
        // out on screen.
        return String.valueOf(((androidx.media3.common.MediaItem) library.mediaAdapter.items.get(0)).mediaMetadata.title);
    }

    private void sort(int field, int direction) {
        // Opens the sort dialog, checks the field and direction radio buttons by id and confirms
        // with the positive button.
        bottomBar("Ordenar");
        ((android.widget.RadioButton) dialog().findViewById(field)).setChecked(true);
        ((android.widget.RadioButton) dialog().findViewById(direction)).setChecked(true);
        button(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void bottomBarSortsSwitchesGridGroupsAndOpensTheAlbumsArtistAndComposer() {
        openLibrary(R.id.categoriaCanciones);
        waitShown("Primera", "Segunda", "Tercera");
        // Sorting by orden2 descending puts Tercera first; ascending puts Primera first again.
        sort(R.id.orden2, R.id.ordenDescendente);
        ServiceHost.waitFor(() -> library.mediaAdapter != null && "Tercera".equals(first()));
        sort(R.id.orden2, R.id.ordenAscendente);
        ServiceHost.waitFor(() -> library.mediaAdapter != null && "Primera".equals(first()));

        // prefBib6 set to 3 gives a grid of three columns; a second press of the same button goes
        // back to a plain list.
        Global.displayPreferences.edit().putInt("prefBib6", 3).commit();
        bottomBar("DiseñoVista");
        waitShown("Primera");
        assertEquals(3, ((GridLayoutManager) library.indicesRecycler.getLayoutManager()).getSpanCount());
        bottomBar("DiseñoVista");
        waitShown("Primera");
        assertFalse(library.indicesRecycler.getLayoutManager() instanceof GridLayoutManager);

        // An artist's albums, or its songs.
        library.onBackPressed();
        tap(tabs[2]);
        tap("Ana");
        waitShown("Álbum A");
        // Switches the artist's view from its albums to its songs.
        bottomBar("ConmutarÁlbumesPistas");
        waitShown("Primera", "Segunda");

        // An album's artist and composer.
        library.onBackPressed();
        waitShown("Bruno");
        library.onBackPressed();
        tap(tabs[1]);
        tap("Álbum B");
        waitShown("Tercera");
        // VerIntérprete opens Álbum B's artist, Bruno; back returns to the artists list, where Ana
        // shows.
        bottomBar("VerIntérprete");
        ServiceHost.waitFor(() -> "Bruno".contentEquals(library.headerText1.getText()));
        library.onBackPressed();
        waitShown("Ana");
        library.onBackPressed();
        tap(tabs[1]);
        tap("Álbum B");
        waitShown("Tercera");
        // VerCompositor opens Álbum B's composer the same way, read from the header.
        bottomBar("VerCompositor");
        ServiceHost.waitFor(() -> "Compositor Y".contentEquals(library.headerText1.getText()));
    }

    @Test
    public void foldersOpenGoUpAndSetTheDefaultFolder() throws Exception {
        File sub = new File(temp.getRoot(), "Musica/Sub");
        TestMedia.wav(sub, "cuatro.wav", 1.0, "Cuarta", "Álbum C", "Carla", "Compositora Z", "Pop", 1);
        openLibrary(0);
        tap(tabs[5]);
        tap("Sub");
        waitShown("cuatro.wav");
        // The up button goes from Sub to Musica, which shows both the folder Sub and the file
        // uno.wav.
        library.upButton.performClick();
        waitShown("Sub", "uno.wav");

        tap("Sub");
        waitShown("cuatro.wav");
        // A song tapped in a folder: "next list" goes on from that folder (round to Musica), "previous list" comes back.
        tap("Cuarta");
        ServiceHost.waitFor(() -> "Cuarta".equals(playing()));
        service.handleCustomCommand(null, "LISTA_SIGUIENTE");
        ServiceHost.waitFor(() -> "Primera".equals(playing()));
        service.handleCustomCommand(null, "LISTA_ANTERIOR");
        ServiceHost.waitFor(() -> "Cuarta".equals(playing()));
        // Refrescar re-reads the library and the open folder shows a file written since.
        TestMedia.wav(sub, "cinco.wav", 1.0, "Quinta", "Álbum C", "Carla", "Compositora Z", "Pop", 2);
        bottomBar("Refrescar");
        host.deliver();
        waitShown("cinco.wav", "Quinta");
        // currentAlbumFilter holds the open folder; the button stores that value under
        // DirectorioPredeterminado and names it in the snackbar.
        String folder = library.currentAlbumFilter;
        library.findViewById(R.id.botónEstablecerDirectorioPredeterminado).performClick();
        assertEquals(folder, Global.preferences.getString("DirectorioPredeterminado", null));
        assertEquals(library.getString(R.string.TostadaDirectorioPredeterminado, folder), message());
        // Opening the folders tab again goes straight to Sub, the default just set, showing
        // cuatro.wav.
        shadowOf(library).clickMenuItem(android.R.id.home);
        tap(tabs[5]);
        waitShown("cuatro.wav");

        // In Recent, a row that showed an album and is then bound to a folder (as a scrolled list
        // reuses it) keeps no long press of the album.
        shadowOf(library).clickMenuItem(android.R.id.home);
        tap(tabs[1]);
        item("Álbum B").findViewById(R.id.botónReproducir).performClick();
        host.deliver();
        ServiceHost.waitFor(() -> "Tercera".equals(playing()));
        library.onBackPressed();
        tap(tabs[7]);
        waitShown("Álbum B", "Sub");
        // The Álbum B holder is bound to Sub's position, as a RecyclerView does on reuse;
        // performLongClick returning false means no long press listener stayed on the folder
        // layout.
        MediaViewHolder row = (MediaViewHolder) library.indicesRecycler.getChildViewHolder(item("Álbum B"));
        library.mediaAdapter.bindViewHolder(row, library.indicesRecycler.getChildAdapterPosition(item("Sub")));
        assertFalse(row.folderLayout.performLongClick());
    }
}
