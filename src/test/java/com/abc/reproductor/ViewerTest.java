/*
 * Robolectric tests that start a ServiceHost over a temporary library and open MainActivity. From
 * there they reach a viewer through the drawer, through rows of the library lists, or through a
 * long press on the cover art. Each test then checks what the viewer shows and how it reacts to
 * menu items and synthesised touch gestures. setUp clears the static Global preferences and builds
 * a fresh library. tearDown winds down the activity and host and restores the default Locale, so
 * no test leaks state into the next.
 */
package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.MimeTypes;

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
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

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
    /**
     * Built in setUp but started lazily, either by the test itself or by start().
     */
    private ServiceHost host;
    /**
     * Null until start() runs; tearDown only winds down an activity that was built.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Captured per test instance, since JUnit makes one per test, and restored in tearDown so a
     * changed default locale does not reach later tests.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        // These statics outlive a single test in the same JVM; clearing them makes the app read
        // its preferences afresh.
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
        // A test that started the host itself, to grant access first, must not have it started a
        // second time.
        if (host.controller == null)
            host.start();
        // setup() drives the activity through create, start and resume. The media controller
        // connects afterwards, so the next line polls for it.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ServiceHost.waitFor(() -> controller.get().mediaController != null);
        return controller.get();
    }

    /** Taps a drawer item and returns the screen it starts. */
    private static Intent drawer(MainActivity activity, int item) {
        // Runs the drawer item's handler and then drains the main looper so posted work completes.
        // Robolectric records the started intent instead of launching it. getNextStartedActivity
        // consumes that record, so each call returns the next intent.
        activity.navigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks that the intent targets the expected screen before building it, so a wrong
        // destination fails here and not as an odd cast later.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for a visible text on the screen and taps the row that holds it. */
    private static void tap(Activity activity, String text) {
        // A one-slot array, because the lambda cannot assign a local variable.
        View[] found = new View[1];
        ServiceHost.waitFor(() -> (found[0] = ServiceHost.withText(activity.getWindow().getDecorView(), text)) != null);
        View view = found[0];
        // Climbs from the matching text view to the first ancestor that has a click listener,
        // which is the list row.
        while (!view.hasOnClickListeners())
            view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerShowsTheDescriptionInTheAppsLanguage() {
        MainActivity activity = start();
        // The first reading uses the default locale, where the description is expected in English.
        String english = ((TextView) open(DescripcionActivity.class, drawer(activity, R.id.descripción)).findViewById(R.id.texto)).getText().toString();
        assertTrue(english, english.startsWith("Player is a music and video player."));
        // commit() writes synchronously, so the next opening of the description already sees
        // locale 0, which the assertion below expects to be Spanish.
        Global.preferences.edit().putInt("locale", 0).commit();
        String spanish = ((TextView) open(DescripcionActivity.class, drawer(activity, R.id.descripción)).findViewById(R.id.texto)).getText().toString();
        assertTrue(spanish, spanish.startsWith("Reproductor es un reproductor de música y vídeo."));
    }

    @Test
    public void libraryFilesOpenInTheImageAndTextViewers() throws Exception {
        // Both files are written before the host starts, so they are on the storage when the
        // library is read.
        File music = new File(temp.getRoot(), "Musica");
        Files.write(new File(music, "foto.png").toPath(), TestMedia.png(40, 30, 0xff2050c0));
        Files.write(new File(music, "nota.txt").toPath(), "Una nota\nde dos líneas".getBytes(StandardCharsets.UTF_8));
        host.start();
        // The globals are set from the host's app before the tree grant. start() then finds
        // host.controller set and does not start the host again.
        MainActivity.initGlobals(host.app);
        host.grantTree("Musica");
        MainActivity main = start();
        BibliotecaActivity library = open(BibliotecaActivity.class, drawer(main, R.id.biblioteca));
        // Taps the row labelled with the sixth entry of ItemsBiblioteca, which leads to the list
        // where foto.png appears.
        tap(library, library.getResources().getStringArray(R.array.ItemsBiblioteca)[5]);
        tap(library, "foto.png");
        ImagenActivity image = open(ImagenActivity.class, shadowOf(library).getNextStartedActivity());
        Bitmap shown = ((BitmapDrawable) image.imageView.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        // The colour is opaque, so the exact ARGB value survives the PNG round trip. (5, 5) lies
        // inside the 40 × 30 image.
        assertEquals(0xff2050c0, shown.getPixel(5, 5));

        // The library screen stays in place, so the next tap starts a second viewer from the same
        // activity.
        tap(library, "nota.txt");
        TextoActivity text = open(TextoActivity.class, shadowOf(library).getNextStartedActivity());
        assertEquals("Una nota\nde dos líneas", text.textView.getText().toString());
        float size = text.textView.getTextSize();
        // One enlargement followed by two reductions must end below the starting size, so each
        // step has to change the size.
        shadowOf(text).clickMenuItem(R.id.Ampliar);
        assertTrue(text.textView.getTextSize() > size);
        shadowOf(text).clickMenuItem(R.id.Reducir);
        shadowOf(text).clickMenuItem(R.id.Reducir);
        assertTrue(text.textView.getTextSize() < size);
    }

    /**
     * Coordinates come in x, y pairs, one pair per finger, and pointer ids run from 0. Each call
     * advances the clock by 10 ms, so successive events carry later times and any callbacks posted
     * in between are run.
     */
    private static void touch(View view, int action, float... xy) {
        int pointers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** A device decodes MP3 (the host has no decoders): this one gives silence. */
    private static void mp3Decoder() {
        // The callback consumes all input by moving its position to the limit. It writes at most
        // 2304 zero bytes, equal to 1152 mono 16-bit samples, so the decoded output is silence.
        ShadowMediaCodec.addDecoder(MimeTypes.AUDIO_MPEG, new ShadowMediaCodec.CodecConfig(4096, 4608, (in, out) -> {
            in.position(in.limit());
            out.put(new byte[Math.min(out.remaining(), 2304)]);
        }));
        // The codec list advertises audio/mpeg at 44.1 kHz mono, matching TestMedia.mp3, so a
        // lookup by format finds the decoder added above.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.mp3.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createAudioFormat(MimeTypes.AUDIO_MPEG, 44100, 1)).build()).build());
    }

    @Test
    public void coverOpensZoomableMovableAndTurnable() throws Exception {
        mp3Decoder();
        // The MP3 joins the library made in setUp before the activity starts. Its 60 × 60 red
        // cover is what the viewer must show.
        TestMedia.mp3(new File(temp.getRoot(), "Musica"), "cuatro.mp3", 2.0, "Cuarta", "Álbum C", "Carla", TestMedia.png(60, 60, 0xffc03020));
        MainActivity main = start();
        Intent list = new Intent("nuevaLista", null, main, ServicioReproduccionMedios.class);
        list.putExtra("comenzarReproducción", true);
        list.putExtra("mediaId", ServicioReproduccionMedios.buildMediaId(2, "Carla"));
        // The list intent goes straight to the service controller with flags 0 and start id 1,
        // asking it to play the items built from that media id.
        host.controller.withIntent(list).startCommand(0, 1);
        // Waits until the playing item's artwork has reached the activity, since the cover view
        // needs it for the long press.
        ServiceHost.waitFor(() -> main.currentMetadata != null && main.currentMetadata.artworkData != null);

        // A long press on the cover; then a drag, a pinch and a quarter turn of two fingers.
        touch(main.coverImage, MotionEvent.ACTION_DOWN, 50, 50);
        // Holding past the long-press timeout by 100 ms lets the long-press callback fire before
        // ACTION_UP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(main.coverImage, MotionEvent.ACTION_UP, 50, 50);
        ImagenActivity image = open(ImagenActivity.class, shadowOf(main).getNextStartedActivity());
        // Gives the viewer time to finish posted work, such as setting the bitmap, before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ImageViewInteractivaMatricial view = image.imageView;
        // (30, 30) is the centre of the 60 × 60 cover.
        assertEquals(0xffc03020, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(30, 30));

        float x = view.traslateX;
        // Five 10-pixel moves drag the image 50 pixels to the right. translateX must follow within
        // 1 pixel.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        for (int i = 1; i <= 5; i++)
            touch(view, MotionEvent.ACTION_MOVE, 100 + 10 * i, 100);
        touch(view, MotionEvent.ACTION_UP, 150, 100);
        assertEquals(x + 50, view.traslateX, 1);

        float scale = view.scale;
        touch(view, MotionEvent.ACTION_DOWN, 0, 500);
        // The second finger gets pointer index 1, shifted into the action. Both fingers lie on y =
        // 500, so their angle is 0.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 500, 200, 500);
        // The second finger moves from x = 200 to 600 while the first stays at (0, 500). The span
        // grows from 200 to 600, so the scale rises while the angle stays 0.
        for (int i = 1; i <= 10; i++)
            touch(view, MotionEvent.ACTION_MOVE, 0, 500, 200 + 40 * i, 500);
        assertTrue(view.scale > scale);
        assertEquals(0, view.rotation, 0.01);
        // The second finger now moves on a 600-pixel circle around the first, 10° (π/18) per step,
        // up to 90°. The absolute value accepts either sign of rotation.
        for (int i = 1; i <= 9; i++)
            touch(view, MotionEvent.ACTION_MOVE, 0, 500, (float) (600 * Math.cos(i * Math.PI / 18)), (float) (500 + 600 * Math.sin(i * Math.PI / 18)));
        assertEquals(90, Math.abs(view.rotation), 1);

        // After back, the activity is finishing and the static bitmap it showed is null.
        image.onBackPressed();
        assertTrue(image.isFinishing());
        assertNull(ImagenActivity.imageBitmap);
    }
}
