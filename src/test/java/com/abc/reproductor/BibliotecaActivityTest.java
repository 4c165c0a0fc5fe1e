package com.abc.reproductor;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

/** The library screen opened at a category, as MainActivity's category buttons open it. */
@RunWith(RobolectricTestRunner.class)
public class BibliotecaActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ServiceHost host;
    private ActivityController<BibliotecaActivity> controller;

    @Before
    public void setUp() throws Exception {
        Global.preferences = null;
        Global.displayPreferences = null;
        host = new ServiceHost(TestMedia.library(temp.getRoot()));
        host.start();
        MainActivity.initGlobals(host.app);
        host.grantTree("Musica");
    }

    @After
    public void tearDown() {
        if (controller != null)
            controller.pause().stop().destroy();
        host.stop();
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void opensAtTheAlbumsCategory() {
        Intent intent = new Intent(host.app, BibliotecaActivity.class)
                .putExtra("códigoCategoría", 1).putExtra("nombreCategoría", (String) null);
        controller = Robolectric.buildActivity(BibliotecaActivity.class, intent).setup();
        List<String> shown = new ArrayList<>();
        ServiceHost.waitFor(() -> {
            shown.clear();
            texts(controller.get().getWindow().getDecorView(), shown);
            return shown.contains("Álbum A") && shown.contains("Álbum B");
        });
        assertTrue(shown.contains("Álbum A"));
    }
}
