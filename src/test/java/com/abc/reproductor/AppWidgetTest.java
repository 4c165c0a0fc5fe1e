/*
 * Robolectric tests of the four home-screen widgets while the real ServicioReproduccionMedios
 * runs: setUp places one widget per provider with its layout, and the tests read each widget's
 * views. The WidgetHost shadow applies partial updates to the shown views, and HeldMediaStore
 * stalls the background library analysis after its first row so its progress can be read. A tap
 * captures the service intent a widget button sends and delivers it through the service
 * controller, so each test checks both the action name and the service's reaction.
 */
package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import host.MediaStoreHost;

/** The four widgets placed through the host's AppWidgetManager, against the real service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppWidgetTest.WidgetHost.class)
public class AppWidgetTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ServiceHost host;
    private ShadowAppWidgetManager widgets;
    private final int[] ids = new int[4];

    /** The launcher's part that Robolectric's AppWidgetManager leaves out: a partial update merges into the widget shown. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        /**
         * Reapplying the partial RemoteViews onto the view shown for each id changes only the
         * views it touches.
         */
        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            for (int id : appWidgetIds)
                views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
        }
    }

    /** A MediaStore that gives the analysis its first file, then holds the rest until the test lets it go on. */
    public static class HeldMediaStore extends MediaStoreHost {
        /**
         * Set by a test before the provider is registered; tearDown counts it down so a held query
         * thread is never left waiting.
         */
        static CountDownLatch release;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            // Main-thread queries pass through unwrapped; queries from any other thread get the
            // holding cursor.
            return cursor == null || Looper.getMainLooper().isCurrentThread() ? cursor : new CursorWrapper(cursor) {
                @Override
                public boolean moveToNext() {
                    try {
                        // The first move, from position -1, passes; each later one waits on the
                        // latch, so with three files reading stops after one, shown as 33%.
                        if (getPosition() >= 0)
                            release.await();
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored and the cursor moves on.
                        Thread.currentThread().interrupt();
                    }
                    return super.moveToNext();
                }
            };
        }
    }

    @Before
    public void setUp() throws Exception {
        Global.preferences = null;
        Global.displayPreferences = null;
        ServicioReproduccionMedios.estadoServicio = 1;
        // As in a new process: the local broadcasts reach the widgets with this test's application.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        host = new ServiceHost(TestMedia.library(temp.getRoot()));
        widgets = shadowOf(AppWidgetManager.getInstance(host.app));
        int[] layouts = {R.layout.widget_expandido_1, R.layout.widget_expandido_2, R.layout.widget_compacto_1, R.layout.widget_compacto_2};
        List<Class<? extends AppWidgetProvider>> providers = List.of(AppWidget1.class, AppWidget2.class, AppWidget3.class, AppWidget4.class);
        for (int i = 0; i < 4; i++) {
            // Android tells each provider of its first widget (APPWIDGET_ENABLED); Robolectric tells only the first one.
            ReflectionHelpers.setStaticField(ShadowAppWidgetManager.class, "isWidgetsEnabled", false);
            // createWidget inflates the layout and returns the new id, kept in ids in provider
            // order.
            ids[i] = widgets.createWidget(providers.get(i), layouts[i]);
        }
    }

    @After
    public void tearDown() {
        // Releases a held analysis thread before the service stops.
        if (HeldMediaStore.release != null)
            HeldMediaStore.release.countDown();
        host.stop();
    }

    private View view(int id, int viewId) {
        return widgets.getViewFor(id).findViewById(viewId);
    }

    private String text(int id, int viewId) {
        return String.valueOf(((TextView) view(id, viewId)).getText());
    }

    /** Taps a widget's button and lets the service act on the intent that its PendingIntent sent. */
    private String tap(int id, int button) {
        // Cleared first, so the next started service is the one this tap sent.
        shadowOf(host.app).clearStartedServices();
        view(id, button).performClick();
        Intent sent = shadowOf(host.app).getNextStartedService();
        assertEquals(ServicioReproduccionMedios.class.getName(), sent.getComponent().getClassName());
        // The PendingIntent only records the start, so the intent is delivered to the running
        // service here.
        host.controller.withIntent(sent).startCommand(0, 1);
        return sent.getAction();
    }

    @Test
    public void showsLoadingAnalysisProgressAndMessagesAndItsCancelStopsTheAnalysis() {
        // Before any service runs, each widget shows the cargando0 text.
        for (int id : ids)
            assertEquals(host.app.getString(R.string.cargando0), text(id, R.id.textoPresentación1));

        HeldMediaStore.release = new CountDownLatch(1);
        Robolectric.setupContentProvider(HeldMediaStore.class, "media");
        ServicioReproduccionMedios.libraryItems = new ArrayList<>();
        host.controller = Robolectric.buildService(ServicioReproduccionMedios.class).create();
        for (int id : ids) {
            // The first of three files read.
            ServiceHost.waitFor(() -> "33%".equals(text(id, R.id.textoProgreso1)));
            assertEquals(host.app.getString(R.string.cargando1), text(id, R.id.textoPresentación1));
            assertEquals(View.VISIBLE, view(id, R.id.botónCancelar).getVisibility());
            // Reset, so each widget's cancel button is checked on its own.
            host.controller.get().cancelRequested = false;
            assertEquals("cancelarOperación", tap(id, R.id.botónCancelar));
            assertTrue(host.controller.get().cancelRequested);
        }
        // Releasing the latch lets the analysis finish; every widget then shows the
        // analysis-required text and hides its progress layout.
        HeldMediaStore.release.countDown();
        ServiceHost.waitFor(() -> !ServicioReproduccionMedios.analyzing);
        for (int id : ids) {
            assertEquals(host.app.getString(R.string.textoAnalisisRequerido), text(id, R.id.textoPresentación1));
            assertEquals(View.GONE, view(id, R.id.layoutProgreso).getVisibility());
        }

        // A service started without the media permission says so.
        host.stop();
        // With READ_MEDIA_AUDIO denied, a newly created service makes each widget show the
        // permission error.
        shadowOf(host.app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        host.controller = Robolectric.buildService(ServicioReproduccionMedios.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : ids)
            assertEquals(host.app.getString(R.string.errorPermisos), text(id, R.id.textoPresentación1));
    }

    @Test
    public void showsTheCurrentItemAndItsButtonsDriveTheService() {
        ServicioReproduccionMedios service = host.start();
        service.prepareQueue(null, 2, "Ana", true, false, 0L);
        ServiceHost.waitFor(() -> service.player.isPlaying());
        for (int i = 0; i < 4; i++) {
            int id = ids[i];
            int index = service.player.getCurrentMediaItemIndex();
            assertEquals("PISTA_SIGUIENTE", tap(id, R.id.Siguiente));
            // Waits for both the index change and the widget's title matching the current
            // metadata.
            ServiceHost.waitFor(() -> service.player.getCurrentMediaItemIndex() != index
                    && text(id, R.id.título).equals(String.valueOf(ServicioReproduccionMedios.currentMetadata.title)));
            assertEquals("Ana", text(id, R.id.intérprete));
            assertEquals("Álbum A", text(id, R.id.álbum));
            assertEquals(ServicioReproduccionMedios.recursoDrawableItemActual,
                    shadowOf(((ImageView) view(id, R.id.imagen)).getDrawable()).getCreatedFromResId());
            assertEquals(service.duration, ((ProgressBar) view(id, R.id.barraProgreso)).getMax());
            // Only the first two layouts, the expanded ones, show the time text and the replay and
            // list buttons.
            if (i < 2)
                assertTrue(text(id, R.id.tiempo).endsWith(" / " + service.formattedDuration));

            assertEquals("PISTA_ANTERIOR", tap(id, R.id.Anterior));
            ServiceHost.waitFor(() -> service.player.getCurrentMediaItemIndex() == index);
            // Position must pass 300 ms, so the replay is seen to bring it back to 0.
            ServiceHost.waitFor(() -> service.player.getCurrentPosition() > 300);
            assertEquals("PLAY_PAUSA", tap(id, R.id.PlayPausa));
            ServiceHost.waitFor(() -> !service.player.isPlaying());
            if (i < 2) {
                assertEquals("REPLAY", tap(id, R.id.Replay));
                ServiceHost.waitFor(() -> service.player.getCurrentPosition() == 0);
            }
            tap(id, R.id.PlayPausa);
            ServiceHost.waitFor(() -> service.player.isPlaying());
            if (i < 2) {
                assertEquals("LISTA_SIGUIENTE", tap(id, R.id.SiguienteLista));
                ServiceHost.waitFor(() -> "Bruno".equals(text(id, R.id.intérprete)));
                assertEquals("LISTA_ANTERIOR", tap(id, R.id.AnteriorLista));
                ServiceHost.waitFor(() -> "Ana".equals(text(id, R.id.intérprete)));
            }
        }
        // CERRAR pauses playback and stops the service; the second widget's play button then
        // starts playback again.
        assertEquals("CERRAR", tap(ids[0], R.id.Cerrar));
        ServiceHost.waitFor(() -> !service.player.isPlaying());
        assertTrue(shadowOf(service).isStoppedBySelf());
        tap(ids[1], R.id.PlayPausa);
        ServiceHost.waitFor(() -> service.player.isPlaying());
        assertEquals("CERRAR", tap(ids[1], R.id.Cerrar));
        ServiceHost.waitFor(() -> !service.player.isPlaying());
    }

    @Test
    public void aTapOpensThePlayerScreen() {
        for (int id : ids) {
            // Tapping the widget's body opens MainActivity.
            view(id, R.id.widget).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
