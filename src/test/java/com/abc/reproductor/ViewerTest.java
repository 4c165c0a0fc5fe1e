package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

/**
 * The viewers (description, image, text) opened from the program's start as a user opens them,
 * on a screen tall enough to show the library's lists whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ViewerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ServiceHost host;
    private ActivityController<MainActivity> controller;
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        Global.preferences = null;
        Global.displayPreferences = null;
        host = new ServiceHost(TestMedia.library(temp.getRoot()));
    }

    @After
    public void tearDown() {
        if (controller != null)
            controller.pause().stop().destroy();
        host.stop();
        Locale.setDefault(locale);
    }

    private MainActivity start() {
        if (host.controller == null)
            host.start();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ServiceHost.waitFor(() -> controller.get().mediaController != null);
        return controller.get();
    }

    /** Taps a drawer item and returns the screen it starts. */
    private static Intent drawer(MainActivity activity, int item) {
        activity.navigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for a visible text on the screen and taps the row that holds it. */
    private static void tap(Activity activity, String text) {
        View[] found = new View[1];
        ServiceHost.waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        View view = found[0];
        while (!view.hasOnClickListeners())
            view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = find(((ViewGroup) view).getChildAt(i), text);
                if (child != null)
                    return child;
            }
        return null;
    }

    @Test
    public void drawerShowsTheDescriptionInTheAppsLanguage() {
        MainActivity activity = start();
        String english = ((TextView) open(DescripcionActivity.class, drawer(activity, R.id.descripción)).findViewById(R.id.texto)).getText().toString();
        assertTrue(english, english.startsWith("Player is a music and video player."));
        Global.preferences.edit().putInt("locale", 0).commit();
        String spanish = ((TextView) open(DescripcionActivity.class, drawer(activity, R.id.descripción)).findViewById(R.id.texto)).getText().toString();
        assertTrue(spanish, spanish.startsWith("Reproductor es un reproductor de música y vídeo."));
    }

    @Test
    public void libraryFilesOpenInTheImageAndTextViewers() throws Exception {
        File music = new File(temp.getRoot(), "Musica");
        TestMedia.png(new File(music, "foto.png"), 40, 30, 0xff2050c0);
        Files.write(new File(music, "nota.txt").toPath(), "Una nota\nde dos líneas".getBytes(StandardCharsets.UTF_8));
        host.start();
        MainActivity.initGlobals(host.app);
        host.grantTree("Musica");
        MainActivity main = start();
        BibliotecaActivity library = open(BibliotecaActivity.class, drawer(main, R.id.biblioteca));
        tap(library, library.getResources().getStringArray(R.array.ItemsBiblioteca)[5]);
        tap(library, "foto.png");
        ImagenActivity image = open(ImagenActivity.class, shadowOf(library).getNextStartedActivity());
        Bitmap shown = ((BitmapDrawable) image.imageView.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(0xff2050c0, shown.getPixel(5, 5));

        tap(library, "nota.txt");
        TextoActivity text = open(TextoActivity.class, shadowOf(library).getNextStartedActivity());
        assertEquals("Una nota\nde dos líneas", text.textView.getText().toString());
        float size = text.textView.getTextSize();
        shadowOf(text).clickMenuItem(R.id.Ampliar);
        assertTrue(text.textView.getTextSize() > size);
        shadowOf(text).clickMenuItem(R.id.Reducir);
        shadowOf(text).clickMenuItem(R.id.Reducir);
        assertTrue(text.textView.getTextSize() < size);
    }
}
