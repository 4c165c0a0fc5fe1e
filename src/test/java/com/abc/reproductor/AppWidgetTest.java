package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The expanded widget placed through the host's AppWidgetManager, against the real service. */
@RunWith(RobolectricTestRunner.class)
public class AppWidgetTest {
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

    @Test
    public void showsTheCurrentItemAndItsButtonsDriveTheService() {
        service.prepareQueue(null, 2, "Bruno", true, false, 0L);
        ServiceHost.waitFor(() -> service.player.isPlaying() && ServicioReproduccionMedios.currentMetadata.title != null);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(host.app));
        int id = widgets.createWidget(AppWidget1.class, R.layout.widget_expandido_1);
        View view = widgets.getViewFor(id);
        assertEquals("Tercera", ((TextView) view.findViewById(R.id.título)).getText().toString());
        assertEquals("Bruno", ((TextView) view.findViewById(R.id.intérprete)).getText().toString());

        shadowOf(host.app).clearStartedServices();
        view.findViewById(R.id.PlayPausa).performClick();
        Intent sent = shadowOf(host.app).getNextStartedService();
        assertEquals("PLAY_PAUSA", sent.getAction());
        host.controller.withIntent(sent).startCommand(0, 2);
        ServiceHost.waitFor(() -> !service.player.isPlaying());

        view.findViewById(R.id.widget).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }
}
