/*
 * Runs MainActivity against the playback service that ServiceHost starts over a temporary library
 * from TestMedia, and drives it as a user would: clicks on the player buttons, keyboard steps and
 * drags on bars, swipes on the cover, drawer items and dialog buttons. Each check waits through
 * ServiceHost.waitFor for the effect on the service's player, its static settings or the screen's
 * texts. setUp starts the service before building the activity and waits for the activity's media
 * controller, which most steps go through; the helpers play, drawer, dialog, stepUp and swipe
 * bundle the repeated moves.
 */
package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Player;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

/** The program's start: MainActivity launched as the start command launches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ServiceHost host;
    private ActivityController<MainActivity> controller;
    private ServicioReproduccionMedios service;

    @Before
    public void setUp() throws Exception {
        // Both preference statics are cleared so that starting the service and the screen fills
        // them again instead of keeping objects from an earlier test.
        Global.preferences = null;
        Global.displayPreferences = null;
        host = new ServiceHost(TestMedia.library(temp.getRoot()));
        service = host.start();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // The media controller connects after setup returns, so the test waits for it before any
        // button is used.
        ServiceHost.waitFor(() -> controller.get().mediaController != null);
        // Drops the start requests made during setup, so getNextStartedService in a test returns
        // only what that test caused.
        shadowOf(host.app).clearStartedServices();
    }

    @After
    public void tearDown() {
        // controller is still null when setUp failed before building the activity; the screen is
        // taken down before the service host stops.
        if (controller != null)
            controller.pause().stop().destroy();
        host.stop();
    }

    @Test
    public void showsWhatTheServicePlays() {
        MainActivity activity = controller.get();
        // "nuevaLista" with type 2 and an artist's name loads that artist's songs, and
        // comenzarReproducción starts them at once.
        Intent list = new Intent("nuevaLista", null, activity, ServicioReproduccionMedios.class);
        list.putExtra("comenzarReproducción", true);
        list.putExtra("mediaId", ServicioReproduccionMedios.buildMediaId(2, "Bruno"));
        host.controller.withIntent(list).startCommand(0, 1);
        // The screen changes only after the service's update arrives, so the title is polled
        // rather than read once.
        ServiceHost.waitFor(() -> "Tercera".contentEquals(((TextView) activity.findViewById(R.id.titulo)).getText()));
        assertEquals("Bruno", ((TextView) activity.findViewById(R.id.interprete)).getText().toString());
        assertEquals("Álbum B", ((TextView) activity.findViewById(R.id.album)).getText().toString());
        // The state text is matched by its start alone, since more may follow "Ready".
        assertTrue(((TextView) activity.findViewById(R.id.estado)).getText().toString().startsWith("Ready"));
    }

    @Test
    public void libraryButtonWithoutALibraryFolderAsksForOne() {
        MainActivity activity = controller.get();
        // No library folder is granted here, so the songs button starts the system's folder picker
        // instead of the library screen.
        activity.findViewById(R.id.categoriaCanciones).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // A user who cancels stays on the player screen (BibliotecaActivityTest chooses the folder).
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(null, Global.treePath);
    }

    /**
     * Loads and starts a category's list through a start command to the service, and returns only
     * once the player is playing.
     */
    private void play(int type, String key) {
        Intent list = new Intent("nuevaLista", null, host.app, ServicioReproduccionMedios.class);
        list.putExtra("comenzarReproducción", true);
        list.putExtra("mediaId", ServicioReproduccionMedios.buildMediaId(type, key));
        host.controller.withIntent(list).startCommand(0, 1);
        ServiceHost.waitFor(() -> service.player.isPlaying());
    }

    private void drawer(int item) {
        // performIdentifierAction fires the drawer item's handler, and idling the main looper runs
        // the work it posts, such as showing a dialog.
        controller.get().navigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A user's move of a bar: one step up by the keyboard. */
    private static void stepUp(SeekBar bar) {
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    private static void swipe(View view, float dx) {
        // All three events share the down time t and move from the view's centre by half of dx,
        // then by all of it, within 40 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void buttonsAndSwipesOnTheCoverDriveThePlayer() {
        MainActivity activity = controller.get();
        play(2, "Ana");
        activity.findViewById(R.id.PlayPausa).performClick();
        // A paused player keeps its place, so Replay's return to 0 shows in the position.
        ServiceHost.waitFor(() -> !service.player.isPlaying());
        activity.findViewById(R.id.Replay).performClick();
        ServiceHost.waitFor(() -> service.player.getCurrentPosition() == 0);
        activity.findViewById(R.id.aleatorio).performClick();
        ServiceHost.waitFor(() -> ServicioReproduccionMedios.shuffleSetting == 1);
        // Tapped on past its last mode (3), shuffle wraps round to 0.
        for (int mode : new int[]{2, 3, 0, 1}) {
            activity.findViewById(R.id.aleatorio).performClick();
            ServiceHost.waitFor(() -> ServicioReproduccionMedios.shuffleSetting == mode);
        }

        // prefInt6 "1": a horizontal swipe changes the track; prefInt7 "2": a vertical one the list.
        Global.displayPreferences.edit().putString("prefInt6", "1").putString("prefInt7", "2").commit();
        int index = service.player.getCurrentMediaItemIndex();
        // A leftward swipe over 80% of the cover's width, which the horizontal setting turns into
        // a track change.
        swipe(activity.coverImage, -activity.coverImage.getWidth() * 0.8f);
        ServiceHost.waitFor(() -> service.player.getCurrentMediaItemIndex() != index);
    }

    @Test
    public void theRepeatButtonStepsTheServiceSettingAndThePlayerMode() {
        controller.get().findViewById(R.id.repetir).performClick();
        // One tap gives service setting 3 and the player's repeat-one mode; both are awaited
        // together.
        ServiceHost.waitFor(() -> ServicioReproduccionMedios.repeatSetting == 3 && service.player.getRepeatMode() == Player.REPEAT_MODE_ONE);
    }

    @Test
    public void theProgressMovesOnWhenTheScreenComesBackDuringPlayback() throws InterruptedException {
        MainActivity activity = controller.get();
        play(2, "Ana");
        controller.pause().stop();
        // The song plays on from its start while the screen is away.
        service.player.pause();
        service.player.seekTo(0);
        ServiceHost.waitFor(() -> service.player.exoPlayer.getPlaybackState() == Player.STATE_READY && service.player.getCurrentPosition() == 0);
        // The player's thread is held, so that no event of the player moves the bar: only the screen's own ticker.
        CountDownLatch release = ServiceHost.hold(service.player.exoPlayer.getPlaybackLooper());
        try {
            service.player.play();
            controller.restart().resume();
            ServiceHost.waitFor(() -> activity.mediaController != null);
            int shown = activity.progressBar.getProgress();
            // Only the main looper's clock moves on by a second, so a higher progress can come
            // only from the screen's own updates.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(activity.progressBar.getProgress() > shown);
        } finally {
            // Released in finally, so the player's thread is freed even when the assertion fails
            // and tearDown can stop the service.
            release.countDown();
        }
    }

    @Test
    public void movingTheProgressBarSeeks() {
        MainActivity activity = controller.get();
        // Ana's list, prepared and paused at its start.
        Intent list = new Intent("nuevaLista", null, host.app, ServicioReproduccionMedios.class);
        // Without comenzarReproducción the list is only prepared, so the player stays paused at
        // position 0.
        list.putExtra("mediaId", ServicioReproduccionMedios.buildMediaId(2, "Ana"));
        host.controller.withIntent(list).startCommand(0, 1);
        // A max above 0 shows the bar has the song's length, so a keyboard step can move it.
        ServiceHost.waitFor(() -> service.player.getPlaybackState() == Player.STATE_READY && activity.progressBar.getMax() > 0);
        stepUp(activity.progressBar);
        // The progress after one step is the position the player must then seek to.
        int target = activity.progressBar.getProgress();
        ServiceHost.waitFor(() -> service.player.getCurrentPosition() == target && service.player.getPlaybackState() == Player.STATE_READY);

        // A quick drag seeks where the finger is lifted; meanwhile the bar stays under the finger.
        SeekBar bar = activity.progressBar;
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.1f, y, 0));
        // i takes 3, 5 and 7: the finger passes 30%, 50% and 70% of the width at 30, 50 and 70 ms.
        for (int i = 3; i <= 7; i += 2)
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, bar.getWidth() * i / 10f, y, 0));
        int finger = bar.getProgress();
        // A second of idling lets the player's updates reach the screen; the bar must still show
        // the finger's place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(finger, bar.getProgress());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() * 0.7f, y, 0));
        // On lift the player seeks to the value the finger left, not the one the bar held before
        // the drag.
        ServiceHost.waitFor(() -> service.player.getCurrentPosition() == finger);
    }

    @Test
    public void playbackSettingsSetVolumeSpeedPitchAndBalance() {
        MainActivity activity = controller.get();
        play(2, "Ana");
        activity.findViewById(R.id.ajustesReproduccion).performClick();
        host.deliver();
        stepUp(activity.secondarySeekBar);
        ServiceHost.waitFor(() -> service.player.getPlaybackParameters().speed > 1f);
        stepUp(activity.thirdSeekBar);
        ServiceHost.waitFor(() -> service.player.getPlaybackParameters().pitch > 1f);
        stepUp(activity.fourthSeekBar);
        host.deliver();
        // Read right after host.deliver(), without polling: one step up on the balance bar lowers
        // the left channel below full volume.
        assertTrue(service.player.leftVolume < 1f);
        int volume = activity.auxSeekBar.getProgress();
        stepUp(activity.auxSeekBar);
        // The device volume rises by exactly one from the bar's value before the step.
        ServiceHost.waitFor(() -> service.player.getDeviceVolume() == volume + 1);

        // The centring buttons are reached through the root of the dialog's view.
        View settings = dialog().findViewById(R.id.CentrarVelocidad).getRootView();
        settings.findViewById(R.id.CentrarVelocidad).performClick();
        settings.findViewById(R.id.CentrarTono).performClick();
        settings.findViewById(R.id.CentrarBalance).performClick();
        host.deliver();
        ServiceHost.waitFor(() -> service.player.getPlaybackParameters().speed == 1f && service.player.getPlaybackParameters().pitch == 1f);
        // Centring the balance puts the left channel back to full volume, 1.
        assertEquals(1f, service.player.leftVolume, 0f);
    }

    @Test
    public void sleepTimerFromTheDrawerIsSetAndCancelled() {
        play(2, "Ana");
        drawer(R.id.temporizador);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.deliver();
        // The positive button sets a timer with the dialog's preset choice, held by the service in
        // timerTask.
        assertTrue(service.timerTask != null);
        drawer(R.id.temporizador);
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        host.deliver();
        // The neutral button cancels it, leaving timerTask null.
        assertTrue(service.timerTask == null);

        // "Close the app" at the end of 30 minutes stops the service and closes the player screen.
        drawer(R.id.temporizador);
        ((RadioButton) dialog().findViewById(R.id.AFT3)).setChecked(true);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.deliver();
        // The main looper's clock runs a minute past the 30, so the timer fires and its close
        // action runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(controller.get().isFinishing());
    }

    private String nextActivity() {
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        // Gives the class name of the next started activity, or null when none was started.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void drawerOpensTheScreensAndTheServiceActions() {
        MainActivity activity = controller.get();
        drawer(R.id.descripción);
        assertEquals(DescripcionActivity.class.getName(), nextActivity());
        drawer(R.id.efectos);
        assertEquals(EfectosActivity.class.getName(), nextActivity());
        drawer(R.id.biblioteca);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).getNextStartedActivity().getAction());
        drawer(R.id.reproductorFlotante);
        // The floating player item reaches the service as a start request with the action
        // "recargarReproductorFlotante".
        assertEquals("recargarReproductorFlotante", shadowOf(host.app).getNextStartedService().getAction());

        drawer(R.id.analizarBiblioteca);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // peek reads the request without taking it off the list of started services, before
        // host.deliver() runs.
        assertEquals("analizarBiblioteca", shadowOf(host.app).peekNextStartedService().getAction());
        host.deliver();
        // The analysis is awaited until the service's state value reaches 7.
        ServiceHost.waitFor(() -> ServicioReproduccionMedios.estadoServicio == 7);

        // Settings: their result 2 asks for the library folder (AjustesActivityTest chooses it), 0 closes the app.
        drawer(R.id.ajustes);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(AjustesActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen's result is given by hand, with "retornoAjustes" 2: the service is
        // told the settings changed and the folder picker starts.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, new Intent().putExtra("retornoAjustes", 2));
        assertEquals("ajustesModificados", shadowOf(host.app).getNextStartedService().getAction());
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).getNextStartedActivity().getAction());
        drawer(R.id.ajustes);
        // With "retornoAjustes" 0 the player screen finishes.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("retornoAjustes", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "es")
    public void themeAndLanguageFromTheDrawerRebuildTheScreen() {
        MainActivity activity = controller.get();
        Spinner themes = (Spinner) activity.navigationView.getMenu().findItem(R.id.temas).getActionView();
        // The next theme index, wrapping at the spinner's count.
        int theme = (Global.themeIndex + 1) % themes.getCount();
        themes.setSelection(theme);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(theme, Global.preferences.getInt("tema", -1));

        drawer(R.id.idioma);
        ListView languages = dialog().getListView();
        // Item 1 of the language list is stored as locale 1 and switches the configuration to
        // English.
        shadowOf(languages).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Global.preferences.getInt("locale", -1));
        assertEquals("en", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The action bar title reads in English after the change.
        assertEquals("Player", controller.get().getSupportActionBar().getTitle().toString());
    }

    @Test
    public void exitFromTheDrawerClosesTheServiceAndTheApp() {
        drawer(R.id.salir);
        // The exit item sends "cerrarServicio"; after delivery the service has stopped itself and
        // the screen is finishing.
        assertEquals("cerrarServicio", shadowOf(host.app).peekNextStartedService().getAction());
        host.deliver();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aSharedAudioFilePlaysAndASharedLinkOffersTheDownload() {
        // The screen from setUp is taken down first, so each shared intent starts a fresh
        // activity.
        controller.pause().stop().destroy();
        File song = new File(temp.getRoot(), "Musica/tres.wav");
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(song), "audio/wav")).setup();
        ServiceHost.waitFor(() -> service.player.isPlaying());
        // The viewed file plays from its own file Uri.
        assertEquals(Uri.fromFile(song), service.player.getCurrentMediaItem().localConfiguration.uri);

        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "mira www.example.org/cancion")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the start requests of the new activity, so the next one read is the download.
        shadowOf(host.app).clearStartedServices();
        ServiceHost.withText(dialog().getWindow().getDecorView(), controller.get().getString(R.string.enlaceDescargarAudio)).performClick();
        Intent download = shadowOf(host.app).getNextStartedService();
        assertEquals("cargarUri", download.getAction());
        assertEquals(1, download.getIntExtra("opcionTipoArchivoDescargar", 0));
        assertEquals(Uri.parse("http://www.example.org/cancion"), download.getParcelableArrayListExtra("cargarUri").get(0));
    }

    @Test
    public void lyricsOfThePlayingSongShowOnThePlayerScreen() throws Exception {
        // Granting the Musica folder lets the subtitle file beside tres.wav be found.
        host.grantTree("Musica");
        // Two cues, one per second, so the shown line changes while the song plays.
        java.nio.file.Files.writeString(new File(temp.getRoot(), "Musica/tres.srt").toPath(),
                "1\n00:00:00,000 --> 00:00:01,000\nUna línea\n\n2\n00:00:01,000 --> 00:00:02,000\nOtra línea\n");
        MainActivity activity = controller.get();
        play(2, "Bruno");
        ServiceHost.waitFor(() -> "Una línea".contentEquals(((TextView) activity.lyricsSwitcher.getCurrentView()).getText()));
        ServiceHost.waitFor(() -> "Otra línea".contentEquals(((TextView) activity.lyricsSwitcher.getCurrentView()).getText()));
        play(2, "Ana");
        ServiceHost.waitFor(() -> "Ana".contentEquals(activity.artistText.getText()));
        // Ana's songs have no subtitle file, so the lyrics view is emptied when her list plays.
        assertEquals("", ((TextView) activity.lyricsSwitcher.getCurrentView()).getText().toString());

        // Away and back on the same song, its lines go on; back after a song without them was played in the library, none shows.
        play(2, "Bruno");
        // Waits until the screen holds Bruno's synced lines before it goes away and comes back.
        ServiceHost.waitFor(() -> activity.syncedLyrics != null);
        controller.pause().stop().restart().resume();
        ServiceHost.waitFor(() -> "Otra línea".contentEquals(((TextView) activity.lyricsSwitcher.getCurrentView()).getText()));
        // Repeat one: the library's song stays the one that plays, however long a busy machine takes.
        activity.findViewById(R.id.repetir).performClick();
        ServiceHost.waitFor(() -> service.player.getRepeatMode() == Player.REPEAT_MODE_ONE);
        // With the folder granted, the songs button starts the library screen; its intent is taken
        // to build that activity.
        activity.findViewById(R.id.categoriaCanciones).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The player screen is stopped as it is when the library screen covers it.
        controller.pause().stop();
        ActivityController<BibliotecaActivity> library = Robolectric.buildActivity(BibliotecaActivity.class, open).setup();
        ServiceHost.waitFor(() -> ServiceHost.withText(library.get().indicesRecycler, "Segunda") != null);
        View row = ServiceHost.withText(library.get().indicesRecycler, "Segunda");
        // The row's text view has no click handler, so the loop climbs to the ancestor that has
        // one.
        while (!row.hasOnClickListeners())
            row = (View) row.getParent();
        row.performClick();
        // Paused at once, before Segunda can end and Tercera (with lyrics) follow.
        ServiceHost.waitFor(() -> service.player.isPlaying() && "Segunda".contentEquals(service.player.getMediaMetadata().title));
        service.player.pause();
        library.pause().stop().destroy();
        controller.restart().resume();
        ServiceHost.waitFor(() -> activity.mediaController != null && service.player.getPlaybackState() == Player.STATE_READY);
        // Seeking through the screen's own controller and waiting for the bar to show 500 makes
        // sure the screen has caught up with the new song before its texts are read.
        activity.mediaController.seekTo(500);
        ServiceHost.waitFor(() -> activity.progressBar.getProgress() == 500);
        assertEquals("Segunda", activity.titleText.getText().toString());
        assertEquals("", ((TextView) activity.lyricsSwitcher.getCurrentView()).getText().toString());
    }

    @Test
    public void buyPrivacyAndVersionLeavePremiumLocked() {
        MainActivity activity = controller.get();
        drawer(R.id.comprar);
        // Buying ends in the error toast TostadaErrorCompra5.
        assertEquals(activity.getString(R.string.TostadaErrorCompra5), ShadowToast.getTextOfLatestToast());
        drawer(R.id.privacidad);
        assertEquals("Privacy options are not required.", ((TextView) Global.snackbar.getView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        drawer(R.id.versión);
        View version = dialog().findViewById(R.id.layout);
        // Ten taps on the version dialog's layout reveal the hidden text field.
        for (int i = 0; i < 10; i++)
            version.performClick();
        android.widget.EditText field = dialog().findViewById(R.id.textoEditable);
        assertEquals(View.VISIBLE, field.getVisibility());
        field.setText("clave");
        dialog().dismiss();
        // Typing a text and closing the dialog leaves effectsAvailable false.
        assertFalse(Global.effectsAvailable);
    }
}
