/*
 * Tests the audio effects from MainActivity's drawer down to the service's audiofx objects. setUp
 * starts the service host and begins playback of a list, then waits until the player is playing.
 * Two shadows replace Robolectric's Equalizer and Virtualizer so they report device-like ranges,
 * presets and a settable strength. Screens are opened through open(), which records each
 * controller for tearDown and calls host.deliver so the service answers the screen's requests.
 * Each test drives widgets with clicks, selections and synthetic taps, calls host.deliver, and
 * then reads the service's effect objects and static fields.
 */
package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.audiofx.DynamicsProcessing;
import android.media.audiofx.Equalizer;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.Virtualizer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Optional;

/** The audio effects, from MainActivity's drawer to the service's audiofx objects. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EfectosTest.DeviceEqualizer.class, EfectosTest.DeviceVirtualizer.class})
public class EfectosTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ServiceHost host;
    private ServicioReproduccionMedios service;
    // Every controller opened by open(). tearDown destroys them in reverse order, so a screen
    // opened from another screen goes first.
    private final ArrayList<ActivityController<?>> screens = new ArrayList<>();

    /** A device's equalizer: five bands of ±15 dB and two presets (Robolectric's has no range and no presets). */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // The duplicate reads the key without moving the caller's buffer. The int at offset 0
            // is the parameter id, and for band and preset queries the int at offset 4 is the
            // index.
            ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
            ByteBuffer value = ByteBuffer.allocate(32).order(ByteOrder.nativeOrder());
            switch (key.getInt(0)) {
                case 1: // level range
                    // Minimum and maximum band level in millibels, so -1500 to 1500 is ±15 dB.
                    value.putShort((short) -1500).putShort((short) 1500);
                    break;
                case 2: // band level
                    value.putShort((short) 0);
                    break;
                case 3: // centre frequency, mHz
                    // The band index picks a frequency in Hz, multiplied by 1000 for millihertz,
                    // so band 2 gives 910000. An index above 4 throws
                    // ArrayIndexOutOfBoundsException.
                    value.putInt(new int[]{60, 230, 910, 3600, 14000}[key.getInt(4)] * 1000);
                    break;
                case 7: // number of presets
                    value.putShort((short) 2);
                    break;
                case 8: // preset name
                    // Preset 0 is "Normal" and any other index is "Rock". The name is written as
                    // bytes followed by a zero byte that ends the string.
                    value.put((key.getInt(4) == 0 ? "Normal" : "Rock").getBytes()).put((byte) 0);
                    break;
                default:
                    return super.getDefaultParameter(parameter);
            }
            // Flips the buffer so the caller reads from 0 up to the last byte written, not the
            // unused rest of the 32 bytes.
            value.flip();
            return Optional.of(value);
        }
    }

    /** A device's virtualizer, whose strength can be set (Robolectric's says it cannot). */
    @Implements(Virtualizer.class)
    public static class DeviceVirtualizer extends ShadowAudioEffect {
        /** The mode that the device's virtualizer was last forced to. */
        static int forcedMode;

        @Implementation
        protected boolean forceVirtualizationMode(int mode) {
            forcedMode = mode;
            return true;
        }

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // Only parameter id 0 is answered here. putInt(0, 1) writes at an absolute index and
            // leaves the position at 0, so the buffer is readable without a flip.
            if (parameter.duplicate().order(ByteOrder.nativeOrder()).getInt(0) != 0) // strength supported
                return super.getDefaultParameter(parameter);
            return Optional.of(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(0, 1));
        }
    }

    @Before
    public void setUp() throws Exception {
        Global.preferences = null;
        Global.displayPreferences = null;
        host = new ServiceHost(TestMedia.library(temp.getRoot()));
        service = host.start();
        // A new play list with autostart, for the media id that buildMediaId(2, "Ana") makes.
        // setUp waits until playback runs, so the effects are made on a live player.
        Intent list = new Intent("nuevaLista", null, host.app, ServicioReproduccionMedios.class);
        list.putExtra("comenzarReproducción", true);
        list.putExtra("mediaId", ServicioReproduccionMedios.buildMediaId(2, "Ana"));
        host.controller.withIntent(list).startCommand(0, 1);
        ServiceHost.waitFor(() -> service.player.isPlaying());
    }

    @After
    public void tearDown() {
        for (int i = screens.size() - 1; i >= 0; i--)
            screens.get(i).pause().stop().destroy();
        host.stop();
        // Tests that need premium set this static flag to true, so it is reset here to keep later
        // tests without premium.
        Global.effectsAvailable = false;
    }

    /** Starts the screen as Android would start the intent, and lets the service answer its requests. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume before the service is let to
        // answer.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        host.deliver();
        return controller.get();
    }

    /** MainActivity's drawer → the effects list. */
    private EfectosActivity openEffects() {
        MainActivity main = open(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // The drawer action is used only once the activity's media controller is connected.
        // Clearing the started services afterwards leaves only what the drawer sends.
        ServiceHost.waitFor(() -> main.mediaController != null);
        shadowOf(host.app).clearStartedServices();
        main.navigationView.getMenu().performIdentifierAction(R.id.efectos, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer only records the intent it started. Here that intent is taken and built into
        // a real EfectosActivity.
        return open(EfectosActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Taps an effect in the list and opens the screen it starts. */
    private Activity openEffect(EfectosActivity list, int effect) {
        ((LinearLayout) list.findViewById(R.id.efectos)).getChildAt(effect).performClick();
        // The screen's class is looked up from the started intent's component. A missing class
        // fails the test as an AssertionError.
        Intent started = shadowOf(list).getNextStartedActivity();
        try {
            return open(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's tap at a point of a view, given as fractions of its size. */
    private static void tap(View view, float x, float y) {
        // Turns fractions into pixels: on a 1000 px wide bar, x = 0.75 gives 750. The down and up
        // events land on the same point 20 ms apart, so the widget takes the touch as a tap at
        // that position.
        long t = SystemClock.uptimeMillis();
        x *= view.getWidth();
        y *= view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Types a name in the profile dialog and confirms it. */
    private void nameProfile(String name) {
        // Runs the main looper so the dialog just asked for is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.TIETcuadro)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.deliver();
    }

    @Test
    public void theListShowsEachEffectAndItsStateAndOpensItsScreenWithoutPremium() {
        // The service holds the bass boost on (from an earlier premium session).
        host.controller.withIntent(new Intent("activarEfectoAudio", null, host.app, ServicioReproduccionMedios.class)
                .putExtra("efecto", 1).putExtra("activado", true)).startCommand(0, 1);
        // Premium stays off here because effectsAvailable keeps the false value that tearDown
        // sets.
        EfectosActivity list = openEffects();
        String[] names = list.getResources().getStringArray(R.array.ItemsEfectos);
        LinearLayout items = list.findViewById(R.id.efectos);
        assertEquals(names.length, items.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) items.getChildAt(i).findViewById(android.R.id.title)).getText().toString());
            // Only index 1, the bass boost that the service holds on, is checked, and with premium
            // off every switch is disabled.
            assertEquals(i == 1, list.interruptores[i].isChecked());
            assertFalse(list.interruptores[i].isEnabled());
        }
        assertEquals(View.VISIBLE, list.layout.getVisibility());
        assertFalse(list.boton.isEnabled());
        assertEquals(View.GONE, list.findViewById(R.id.Perfiles).getVisibility());
        // Without premium the screen shows the TostadaEfectos0 message in the snackbar.
        assertEquals(list.getString(R.string.TostadaEfectos0), ((TextView) Global.snackbar.getView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        Class<?>[] classes = {EcualizadorActivity.class, RefuerzoGravesActivity.class, EspaciadorCanalesActivity.class,
                ReverberacionActivity.class, ProcesadorDinamicoActivity.class};
        for (int i = 0; i < classes.length; i++) {
            Activity screen = openEffect(list, i);
            assertEquals(classes[i], screen.getClass());
            // The service's answer replaced the loading view.
            assertEquals(View.GONE, screen.findViewById(R.id.progresoCarga).getVisibility());
            // Each effect screen's subtitle ends with the name of the profile the service has
            // loaded.
            assertTrue(((androidx.appcompat.app.AppCompatActivity) screen).getSupportActionBar().getSubtitle().toString()
                    .endsWith(ServicioReproduccionMedios.loadedProfileName));
        }
    }

    @Test
    public void withPremiumTheSwitchesEnableTheEffectsAndProfilesAreAddedSelectedAndRenamed() {
        Global.effectsAvailable = true;
        EfectosActivity list = openEffects();
        // The profile selected before any profile is added. Later it is selected again and then
        // renamed.
        String first = ServicioReproduccionMedios.selectedAudioEffectProfile;
        assertTrue(list.boton.isEnabled());
        assertFalse(list.interruptores[0].isEnabled());
        // The master switch sets the "EfectosAudio_Activados" preference and only then enables the
        // single switches.
        list.boton.performClick();
        host.deliver();
        assertTrue(Global.preferences.getBoolean("EfectosAudio_Activados", false));
        assertTrue(list.interruptores[0].isEnabled());
        list.interruptores[0].performClick();
        list.interruptores[3].performClick();
        host.deliver();
        assertTrue(service.equalizer.getEnabled());
        // The reverb switch at index 3 turns on both reverb objects, the preset one and the
        // environmental one.
        assertTrue(service.presetReverb.getEnabled() && service.environmentalReverb.getEnabled());
        assertFalse(service.bassBoost.getEnabled());

        // A new profile starts with every effect off and becomes the selected one.
        list.findViewById(R.id.botonAñadirPerfil).performClick();
        nameProfile("Coche");
        assertEquals("Coche", ServicioReproduccionMedios.selectedAudioEffectProfile);
        assertEquals("Coche", list.SelectorPerfil.getSelectedItem());
        assertFalse(service.equalizer.getEnabled());
        assertFalse(list.interruptores[0].isChecked());

        // Selecting the first profile again loads its effects.
        list.SelectorPerfil.setSelection(list.indexDelPerfil.indexOf(first));
        host.deliver();
        assertEquals(first, ServicioReproduccionMedios.selectedAudioEffectProfile);
        assertTrue(service.equalizer.getEnabled());
        assertTrue(list.interruptores[0].isChecked());

        // A long click renames the selected profile, so "Casa" takes the first profile's place in
        // the service's list and in the stored preference set.
        list.SelectorPerfil.performLongClick();
        nameProfile("Casa");
        assertEquals("Casa", list.SelectorPerfil.getSelectedItem());
        assertTrue(ServicioReproduccionMedios.audioEffectProfiles.contains("Casa"));
        assertFalse(ServicioReproduccionMedios.audioEffectProfiles.contains(first));
        assertTrue(Global.preferences.getStringSet("EfectosAudio_Perfiles", null).contains("Casa"));

        // The master switch turns every effect off.
        list.boton.performClick();
        host.deliver();
        assertFalse(service.equalizer.getEnabled());
        assertFalse(list.interruptores[0].isEnabled());
    }

    @Test
    public void theEqualizerTakesAPresetAndABandAndShowsWhatTheServiceReports() {
        Global.effectsAvailable = true;
        EcualizadorActivity screen = (EcualizadorActivity) openEffect(openEffects(), 0);
        // Two presets come from DeviceEqualizer and there is one more entry, the one the band edit
        // at the end of the test selects.
        assertEquals(3, screen.selectorPresets.getCount());
        assertEquals("Rock", screen.selectorPresets.getItemAtPosition(1));
        screen.interruptorEfecto.performClick();
        screen.selectorPresets.setSelection(1);
        host.deliver();
        assertEquals(1, service.equalizer.getCurrentPreset());
        assertTrue(service.audioEffectSettings.getBooleanArray("EstadosEfectosAudio")[0]);

        // A band moved up: the levels go to the service, the screen shows the level the service holds.
        tap(screen.barrasDeslizadoras[2], 0.5f, 0.25f);
        host.deliver();
        short level = service.equalizer.getBandLevel((short) 2);
        assertTrue(level > 0);
        // The label is the service's level in millibels divided by 100, so 750 mB shows as "7.5".
        assertEquals(String.valueOf(level / 100.0F), screen.niveles[2].getText().toString());
        assertEquals(2, screen.selectorPresets.getSelectedItemPosition());
    }

    @Test
    public void bassBoostVirtualizerAndReverbTakeWhatTheirScreensSet() {
        Global.effectsAvailable = true;
        EfectosActivity list = openEffects();
        RefuerzoGravesActivity bass = (RefuerzoGravesActivity) openEffect(list, 1);
        SeekBar bar = bass.findViewById(R.id.selectorFuerza);
        tap(bar, 0.75f, 0.5f);
        host.deliver();
        // A tap at three quarters of the bar's width gives a progress above 500, and the bass
        // boost's strength equals that progress.
        assertTrue(bar.getProgress() > 500);
        assertEquals(bar.getProgress(), service.bassBoost.getRoundedStrength());

        EspaciadorCanalesActivity spacer = (EspaciadorCanalesActivity) openEffect(list, 2);
        // The virtualizer's preset 1 is stored as mode 1 and forces the binaural mode through the
        // shadow.
        spacer.presetSpinner.setSelection(1);
        host.deliver();
        bar = spacer.findViewById(R.id.selectorFuerza);
        tap(bar, 0.25f, 0.5f);
        host.deliver();
        assertTrue(bar.getProgress() < 500);
        assertEquals(bar.getProgress(), service.virtualizer.getRoundedStrength());
        assertEquals(1, service.audioEffectSettings.getInt("EspaciadorCanalesModo"));
        assertEquals(Virtualizer.VIRTUALIZATION_MODE_BINAURAL, DeviceVirtualizer.forcedMode);

        ReverberacionActivity reverb = (ReverberacionActivity) openEffect(list, 3);
        reverb.presetSpinner.setSelection(2);
        host.deliver();
        assertEquals(2, service.presetReverb.getPreset());
        // The ten reverb bars, each tapped at 30% of its width with a deliver after each, so every
        // value reaches the service.
        int[] bars = {R.id.SelectorRatioFrecuencias, R.id.SelectorTiempoAtenuación, R.id.SelectorDensidad, R.id.SelectorDifusión,
                R.id.SelectorRetardoReflexiones, R.id.SelectorNivelReflexiones, R.id.SelectorRetardoReverberación,
                R.id.SelectorNivelReverberación, R.id.SelectorNivelRoom, R.id.SelectorNivelMaestro};
        for (int id : bars) {
            tap(reverb.findViewById(id), 0.3f, 0.5f);
            host.deliver();
        }
        EnvironmentalReverb parameters = service.environmentalReverb;
        assertEquals(reverb.frequencyRatio, parameters.getDecayHFRatio());
        assertEquals(reverb.attenuationTime, parameters.getDecayTime());
        assertEquals(reverb.density, parameters.getDensity());
        assertEquals(reverb.diffusion, parameters.getDiffusion());
        assertEquals(reverb.reflectionDelay, parameters.getReflectionsDelay());
        assertEquals(reverb.reflectionLevel, parameters.getReflectionsLevel());
        assertEquals(reverb.reverbDelay, parameters.getReverbDelay());
        assertEquals(reverb.reverbLevel, parameters.getReverbLevel());
        assertEquals(reverb.roomLevel, parameters.getRoomLevel());
        // The screen's masterLevel field is checked against the reverb's room HF level.
        assertEquals(reverb.masterLevel, parameters.getRoomHFLevel());
        // The bars moved the values from the service's defaults.
        assertTrue(reverb.density < 1000 && reverb.attenuationTime != 1490);
    }

    @Test
    public void theOutputDeviceTypeSettingsApplyWhenTheScreenReturns() {
        Global.effectsAvailable = true;
        EfectosActivity list = openEffects();
        // Master switch on, equalizer on in the first profile, then "Coche" added with every
        // effect off, and the first profile selected again.
        list.boton.performClick();
        host.deliver();
        list.interruptores[0].performClick();
        list.findViewById(R.id.botonAñadirPerfil).performClick();
        nameProfile("Coche");
        String first = ServicioReproduccionMedios.audioEffectProfiles.get(0);
        list.SelectorPerfil.setSelection(list.indexDelPerfil.indexOf(first));
        host.deliver();
        assertTrue(service.equalizer.getEnabled());

        // The speaker (the current type) turns the effects off and loads "Coche".
        list.findViewById(R.id.botonAplicaciónEfectos).performClick();
        // The output-type screen is started for a result, so its intent is taken from the
        // for-result queue.
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        AplicarEfectosActivity screen = open(AplicarEfectosActivity.class, started);
        ((RadioGroup) screen.findViewById(R.id.RGaplicación)).findViewById(2).performClick();
        Spinner profiles = screen.findViewById(R.id.SelectorPerfilAplicación);
        profiles.setSelection(((ArrayAdapter<String>) profiles.getAdapter()).getPosition("Coche"));
        shadowOf(Looper.getMainLooper()).idle();
        screen.finish();
        // The list gets a cancelled result after the screen finishes. The settings take effect
        // here, when the list comes back, and not when they are chosen.
        shadowOf(list).receiveResult(started, Activity.RESULT_CANCELED, null);
        host.deliver();
        assertEquals("Coche", ServicioReproduccionMedios.loadedProfileName);
        assertFalse(Global.preferences.getBoolean("EfectosAudio_Activados", true));
        assertFalse(service.equalizer.getEnabled());
        assertFalse(list.boton.isChecked());
        // The list shows the profile in use, the device's.
        assertEquals("Coche", list.SelectorPerfil.getSelectedItem());

        // Turned on the second device type's page, the screen is made again and that page still
        // sets that type.
        list.findViewById(R.id.botonAplicaciónEfectos).performClick();
        open(AplicarEfectosActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        // The controller just added by open(). recreate() below makes the screen again as a
        // rotation would.
        ActivityController<?> turned = screens.get(screens.size() - 1);
        ((ViewPager2) turned.get().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        turned.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation only the resumed fragment, the page shown, gets the click on its radio
        // button with id 3.
        for (Fragment page : ((AplicarEfectosActivity) turned.get()).getSupportFragmentManager().getFragments())
            if (page.isResumed())
                ((RadioGroup) page.requireView().findViewById(R.id.RGaplicación)).findViewById(3).performClick();
        // Each page stores its choice under its own index, so page 1 holds 3 and page 0 keeps the
        // 2 set earlier.
        assertEquals(3, Global.preferences.getInt("AplicaciónEfectos_1", 0));
        assertEquals(2, Global.preferences.getInt("AplicaciónEfectos_0", 0));
    }

    @Test
    public void dynamicsProcessorEditsReachTheService() {
        Global.effectsAvailable = true;
        ProcesadorDinamicoActivity screen = (ProcesadorDinamicoActivity) openEffect(openEffects(), 4);
        ProcessorPagerAdapter pages = screen.pagerAdapter;
        tap(pages.inputFragment.selectorGanancia, 0.75f, 0.5f);
        host.deliver();
        DynamicsProcessing processor = service.dynamicsProcessing;
        // The gain is read on channel 1 here and on channel 0 after the rebuild, so the screen's
        // input gain is set on both channels.
        float gain = processor.getInputGainByChannelIndex(1);
        assertTrue(gain > 0);
        assertEquals(screen.getString(R.string.PD_dB, gain), pages.inputFragment.textoGanancia.getText().toString());

        // The last pre-equalizer band's cutoff moved below 20 kHz lets a band be added above it: the
        // processor is made again with six bands, the screen's edits kept.
        screen.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 4 is the last of the five pre-equalizer bands before a band is added.
        pages.equalizerFragment.SelectorBanda.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        tap(pages.equalizerFragment.SelectorFrecuenciaCorte, 0.5f, 0.5f);
        host.deliver();
        float cutoff = service.dynamicsProcessing.getPreEqBandByChannelIndex(0, 4).getCutoffFrequency();
        assertTrue(cutoff < 19000);
        pages.equalizerFragment.getView().findViewById(R.id.NumBandasMas).performClick();
        host.deliver();
        processor = service.dynamicsProcessing;
        assertEquals(6, processor.getConfig().getPreEqBandCount());
        // The added sixth band's cutoff is 1 Hz above band 4's, read on channel 1. The input gain
        // set earlier survives the new processor.
        assertEquals(cutoff + 1, processor.getPreEqBandByChannelIndex(1, 5).getCutoffFrequency(), 0f);
        assertEquals(gain, processor.getInputGainByChannelIndex(0), 0f);

        screen.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Three pages are edited before a single deliver, so the service receives all three
        // changes together.
        tap(pages.compressorFragment.SelectorRatio, 0.5f, 0.5f);
        screen.viewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(pages.outputFragment.SelectorGanancia, 0.25f, 0.5f);
        screen.viewPager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(pages.limiterFragment.SelectorUmbral, 0.5f, 0.5f);
        host.deliver();
        processor = service.dynamicsProcessing;
        // Ratio is (progress + 2) / 10, so a progress of 48 gives 5.0. The limiter threshold is
        // (progress - 1000) / 10, so 500 gives -50 dB.
        assertEquals((pages.compressorFragment.SelectorRatio.getProgress() + 2) / 10f, processor.getMbcBandByChannelIndex(1, 0).getRatio(), 1e-4f);
        assertTrue(processor.getPostEqBandByChannelIndex(1, 0).getGain() < 0);
        assertEquals((pages.limiterFragment.SelectorUmbral.getProgress() - 1000) / 10f, processor.getLimiterByChannelIndex(1).getThreshold(), 1e-4f);

        // The time-resolution variant makes the processor again.
        screen.findViewById(R.id.botónOpciónVariante2).performClick();
        host.deliver();
        assertEquals(DynamicsProcessing.VARIANT_FAVOR_TIME_RESOLUTION, service.dynamicsProcessing.getConfig().getVariant());

        // The info menu item starts PD_InfoActivity, whose title must be the PD_Información
        // string.
        shadowOf(screen).clickMenuItem(R.id.info);
        PD_InfoActivity info = open(PD_InfoActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.PD_Información), info.getTitle().toString());
    }
}
