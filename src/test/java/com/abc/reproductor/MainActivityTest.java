package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The program's start: MainActivity launched as the start command launches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ServiceHost host;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        Global.preferences = null;
        Global.displayPreferences = null;
        host = new ServiceHost(TestMedia.library(temp.getRoot()));
        host.start();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ServiceHost.waitFor(() -> controller.get().mediaController != null);
    }

    @After
    public void tearDown() {
        if (controller != null)
            controller.pause().stop().destroy();
        host.stop();
    }

    @Test
    public void showsWhatTheServicePlays() {
        MainActivity activity = controller.get();
        Intent list = new Intent("nuevaLista", null, activity, ServicioReproduccionMedios.class);
        list.putExtra("comenzarReproducción", true);
        list.putExtra("mediaId", ServicioReproduccionMedios.buildMediaId(2, "Bruno"));
        host.controller.withIntent(list).startCommand(0, 1);
        ServiceHost.waitFor(() -> "Tercera".contentEquals(((TextView) activity.findViewById(R.id.titulo)).getText()));
        assertEquals("Bruno", ((TextView) activity.findViewById(R.id.interprete)).getText().toString());
        assertEquals("Álbum B", ((TextView) activity.findViewById(R.id.album)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.estado)).getText().toString().startsWith("Ready"));
    }

    @Test
    public void libraryButtonOpensTheLibrary() {
        MainActivity activity = controller.get();
        activity.findViewById(R.id.categoriaCanciones).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BibliotecaActivity.class.getName(), started.getComponent().getClassName());
    }
}
