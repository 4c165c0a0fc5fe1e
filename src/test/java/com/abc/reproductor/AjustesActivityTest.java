/*
 * Robolectric tests of the settings screen against the real playback service: setUp starts the
 * service through ServiceHost with a temporary media library, sets up MainActivity and waits for
 * its media controller, then opens AjustesActivity from the drawer with the intent MainActivity
 * sent. Preferences are driven through the PreferencesFragment and their dialogs, and the settings
 * result is handed back to MainActivity with backToMain. The tests then check saved values,
 * summaries, the player screen's state and the actions of the service intents that were started.
 * tearDown destroys both screens and stops the host.
 */
package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The settings screen, opened from the player screen's drawer as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class AjustesActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ServiceHost host;
    private ServicioReproduccionMedios service;
    private ActivityController<MainActivity> main;
    private ActivityController<AjustesActivity> settings;
    private Intent settingsIntent;
    private AjustesActivity.PreferencesFragment fragment;

    @Before
    public void setUp() throws Exception {
        // These Global preference fields are static, so they are cleared before each test;
        // otherwise a value saved in one test could carry into the next.
        Global.preferences = null;
        Global.displayPreferences = null;
        host = new ServiceHost(TestMedia.library(temp.getRoot()));
        service = host.start();
        main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // The controller connects to the service asynchronously, so the settings are opened only
        // after mediaController is set.
        ServiceHost.waitFor(() -> main.get().mediaController != null);
        open();
    }

    @After
    public void tearDown() {
        // Only changesTheServiceMustKnowReachIt sets this flag, so it is reset to keep the other
        // tests without premium features.
        Global.effectsAvailable = false;
        settings.pause().stop().destroy();
        main.pause().stop().destroy();
        host.stop();
    }

    /** Drawer → settings, started with the intent that the player screen sends. */
    private void open() {
        // The drawer click makes MainActivity start the settings; Robolectric only records that
        // intent, so it is taken and built by hand with the same extras.
        main.get().navigationView.getMenu().performIdentifierAction(R.id.ajustes, 0);
        idle();
        settingsIntent = shadowOf(main.get()).getNextStartedActivity();
        settings = Robolectric.buildActivity(AjustesActivity.class, settingsIntent).setup();
        fragment = (AjustesActivity.PreferencesFragment) settings.get().getSupportFragmentManager().findFragmentById(R.id.FrameVacío);
        // Service starts recorded so far are cleared, so nextServiceAction sees only the ones a
        // test causes.
        shadowOf(host.app).clearStartedServices();
    }

    /** The settings' result handed back to the player screen. */
    private void backToMain() {
        // Robolectric does not pass results between activities, so the result code and intent set
        // by the settings screen are delivered to MainActivity by hand.
        shadowOf(main.get()).receiveResult(settingsIntent, shadowOf(settings.get()).getResultCode(), shadowOf(settings.get()).getResultIntent());
        idle();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so posted work such as dialogs and fragment
        // transactions is done before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Preference> T pref(String key) {
        // Generic in its return type, so callers assign the result to ListPreference or
        // TwoStatePreference without a cast; a wrong type fails at that assignment.
        return fragment.findPreference(key);
    }

    private String text(int id) {
        return settings.get().getString(id);
    }

    private String summary(String key) {
        // String.valueOf turns a null summary into "null" instead of throwing.
        return String.valueOf(pref(key).getSummary());
    }

    private void click(String key) {
        pref(key).performClick();
        idle();
    }

    private String nextServiceAction() {
        Intent sent = shadowOf(host.app).getNextStartedService();
        // Each call consumes one recorded start; null once none is left.
        return sent == null ? null : sent.getAction();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens a list preference's dialog and picks its entry at index. */
    private void choose(String key, int index) {
        click(key);
        // The preference library shows a list dialog as a DialogFragment under this fixed tag; the
        // click goes to its AlertDialog's list view.
        DialogFragment shown = (DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        shadowOf(((AlertDialog) shown.getDialog()).getListView()).performItemClick(index);
        idle();
    }

    /**
     * Depth-first search for the first view of the given type; null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Opens a number dialog preference, picks the value and confirms. */
    private void pick(String key, int value) {
        click(key);
        // The dialog's NumberPicker is located by type inside its decor view.
        find(dialog().getWindow().getDecorView(), NumberPicker.class).setValue(value);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void eachPreferenceShowsItsSummaryAndSavesItsValue() {
        // Default summaries: the engine's option 0 name, 18 for prefInt10a and 0 for prefInt10b.
        assertEquals(text(R.string.prefSer1_DiálogoOpción0_nombre), summary("prefSer1"));
        assertEquals(text(R.string.prefInt10a_sumario) + ": 18", summary("prefInt10a"));
        assertEquals(text(R.string.prefInt10b_sumario) + ": 0", summary("prefInt10b"));
        assertTrue(summary("prefSer8").startsWith(text(R.string.prefSer8_sumario) + ":\n- "));
        for (String key : new String[]{"prefInt1", "prefInt6", "prefInt7", "prefBib3", "prefAuto1"}) {
            ListPreference list = pref(key);
            assertEquals(key, list.getEntry(), list.getSummary());
            // Next entry index, wrapping after the last: with three entries and the value at index
            // 2, next is (2 + 1) % 3 = 0.
            int next = (list.findIndexOfValue(list.getValue()) + 1) % list.getEntries().length;
            choose(key, next);
            assertEquals(key, list.getEntries()[next], list.getSummary());
            // The chosen entry value is saved as a string under the same key.
            assertEquals(key, list.getEntryValues()[next], Global.displayPreferences.getString(key, null));
        }
        click("prefSer4");
        assertTrue(Global.displayPreferences.getBoolean("prefSer4", false));
    }

    @Test
    public void thePlayerEngineChoiceRestartsTheService() {
        click("prefSer1");
        View warning = dialog().findViewById(R.id.TVaviso);
        ((RadioGroup) dialog().findViewById(R.id.RG)).check(R.id.RB1);
        // Choosing the second engine (RB1) shows the warning before it is confirmed.
        assertEquals(View.VISIBLE, warning.getVisibility());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming saves 1, finishes the settings with retornoAjustes 0 and starts the service
        // with cerrarServicio; peek leaves that intent queued for host.deliver.
        assertEquals(1, Global.displayPreferences.getInt("prefSer1", 0));
        assertTrue(settings.get().isFinishing());
        assertEquals(0, shadowOf(settings.get()).getResultIntent().getIntExtra("retornoAjustes", -1));
        assertEquals("cerrarServicio", shadowOf(host.app).peekNextStartedService().getAction());
        host.deliver();
        assertTrue(shadowOf(service).isStoppedBySelf());
        backToMain();
        // Result 0 makes the player screen finish too.
        assertTrue(main.get().isFinishing());
        // A service started again reads the saved engine, so its player is no longer the ExoPlayer
        // one.
        host.stop();
        assertFalse(host.start().player.useExoPlayer);
    }

    @Test
    public void interfaceSettingsReachThePlayerScreen() {
        // Entry 1 of prefInt1 is the one later seen as portrait orientation on the player screen.
        choose("prefInt1", 1);
        TwoStatePreference lock = pref("prefInt2"), screenOn = pref("prefInt3");
        // The screen-on switch is enabled only after the lock-screen switch is turned on.
        assertFalse(screenOn.isEnabled());
        click("prefInt2");
        assertTrue(screenOn.isEnabled());
        click("prefInt3");
        pick("prefInt10a", 24);
        assertEquals(text(R.string.prefInt10a_sumario) + ": 24", summary("prefInt10a"));
        click("prefInt10b");
        // prefInt10b takes typed text and is stored as a string, so "-250" is kept as typed.
        find(dialog().getWindow().getDecorView(), EditText.class).setText("-250");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(text(R.string.prefInt10b_sumario) + ": -250", summary("prefInt10b"));
        pick("prefBib6", 5);
        pick("prefBib7", 8);
        assertEquals(text(R.string.prefBib6_sumario) + ": 5", summary("prefBib6"));
        assertEquals(8, Global.displayPreferences.getInt("prefBib7", 0));

        // Back press ends the settings, and their result is then applied by the player screen.
        settings.get().onBackPressed();
        backToMain();
        MainActivity activity = main.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(lock.isChecked() && shadowOf(activity).getShowWhenLocked() && shadowOf(activity).getTurnScreenOn());
        // Expected size is the 24 picked above, in sp, converted to pixels with scaledDensity.
        assertEquals(24f * activity.getResources().getDisplayMetrics().scaledDensity, ((TextView) activity.lyricsSwitcher.getChildAt(0)).getTextSize(), 0.01f);
        assertEquals("-250", Global.displayPreferences.getString("prefInt10b", null));
    }

    @Test
    public void librarySettingsReachTheLibraryAndTheService() {
        File cache = Global.storageCacheDir;
        // The cache folder is made to exist first, so its deletion by entry 0 of prefBib3 can be
        // seen.
        assertTrue(cache.mkdirs() || cache.exists());
        choose("prefBib3", 0);
        assertFalse(cache.exists());

        // Turning prefBib5 off saves false; turning it on again shows the mini-player toast.
        click("prefBib5");
        assertFalse(Global.displayPreferences.getBoolean("prefBib5", true));
        click("prefBib5");
        assertEquals(text(R.string.TostadaMiniReproductor), ShadowToast.getTextOfLatestToast());

        choose("prefAuto1", 1);
        // Entry 1 of prefAuto1 gives the library root a browsable content style hint of 2.
        assertEquals(2, ServiceHost.get(host.browser().getLibraryRoot(null)).params.extras.getInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"));
        // Cleared, so the folder steps below see only their own service starts.
        shadowOf(host.app).clearStartedServices();

        assertTrue(pref("prefRepK").isVisible());
        click("prefRepK");
        assertTrue(Global.displayPreferences.getBoolean("prefRepK", false));

        // The library folder: result 2 lets the user choose it in the system picker, then analyses the library again,
        // and the summary shows it; the offline library: result 1 asks first.
        click("prefBib2");
        backToMain();
        // The settings change reaches the service first, then MainActivity opens the system tree
        // picker.
        assertEquals("ajustesModificados", nextServiceAction());
        Intent picker = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // A tree picked with RESULT_OK starts a new library analysis.
        shadowOf(main.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(host.tree("Musica")));
        assertEquals("analizarBiblioteca", nextServiceAction());
        settings.pause().stop().destroy();
        // A new settings screen reads the saved folder, so its summary shows the picked tree.
        open();
        assertEquals("primary:Musica", summary("prefBib2"));
        click("prefBib1");
        // prefBib1 finishes the settings with result 1; the player screen then shows a dialog
        // whose positive button sends the settings change and a new analysis.
        assertEquals(1, shadowOf(settings.get()).getResultIntent().getIntExtra("retornoAjustes", -1));
        backToMain();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("ajustesModificados", nextServiceAction());
        assertEquals("analizarBiblioteca", nextServiceAction());
    }

    /** The screen that an intent started, set up. */
    private static ActivityController<? extends FragmentActivity> startedScreen(Intent started) {
        try {
            // The class named in the started intent is loaded by reflection, so one helper builds
            // any sub-screen; asSubclass throws if it is not a FragmentActivity.
            return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(FragmentActivity.class), started).setup();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /** Opens the sub-screen of a preference, checks a button of the first device type and comes back. */
    private void subScreen(String key, int button) {
        click(key);
        Intent started = shadowOf(settings.get()).getNextStartedActivity();
        ActivityController<? extends FragmentActivity> sub = startedScreen(started);
        idle();
        ((RadioGroup) sub.get().findViewById(R.id.RG1)).check(button);
        // Pressing Up finishes the sub-screen; its result is then delivered to the settings by
        // hand, which refreshes the summary.
        shadowOf(sub.get()).clickMenuItem(android.R.id.home);
        assertTrue(sub.get().isFinishing());
        shadowOf(settings.get()).receiveResult(started, shadowOf(sub.get()).getResultCode(), shadowOf(sub.get()).getResultIntent());
        idle();
        sub.pause().stop().destroy();
    }

    @Test
    public void sessionButtonsAndVoicePerDeviceType() {
        String[] prevNext = settings.get().getResources().getStringArray(R.array.prefSer6_lista);
        String[] rewind = settings.get().getResources().getStringArray(R.array.prefSer7_lista);
        String[] voice = settings.get().getResources().getStringArray(R.array.prefSer8_lista);
        // Start of the summary line for the first device type, to which the chosen option's text
        // is appended.
        String speaker = "- " + settings.get().getResources().getStringArray(R.array.prefSer67_listaTipoDispositivos)[0] + ": ";
        subScreen("prefSer6", R.id.RB1);
        assertTrue(summary("prefSer6").contains(speaker + prevNext[1]));
        subScreen("prefSer7", R.id.RB2);
        assertTrue(summary("prefSer7").contains(speaker + rewind[2]));
        subScreen("prefSer8", R.id.RB2);
        assertTrue(summary("prefSer8").contains(speaker + voice[2]));

        // Prev/next "1" on the speaker: the next button asks for the next list.
        service.player.seekToNextMediaItem();
        assertEquals("LISTA_SIGUIENTE", nextServiceAction());
        // Rewind/fast-forward "2": fast-forward asks for the next list.
        service.player.seekForward();
        assertEquals("LISTA_SIGUIENTE", nextServiceAction());

        // Turned on the second device type's page, each screen is made again and that page still
        // sets that type.
        String[][] screens = {{"prefSer6", "prefSer6_1"}, {"prefSer7", "prefSer7_1"}, {"prefSer8", "prefRep7_1"}};
        for (String[] screen : screens) {
            click(screen[0]);
            ActivityController<? extends FragmentActivity> sub = startedScreen(shadowOf(settings.get()).getNextStartedActivity());
            ((ViewPager2) sub.get().findViewById(R.id.viewPager)).setCurrentItem(1, false);
            idle();
            // recreate rebuilds the sub-screen from its saved state, so the pager reopens on page
            // 1.
            sub.recreate();
            idle();
            // Only the page shown is resumed; ViewPager2 keeps off-screen pages below that state.
            for (Fragment page : sub.get().getSupportFragmentManager().getFragments())
                if (page.isResumed())
                    ((RadioGroup) page.requireView().findViewById(R.id.RG1)).check(R.id.RB2);
            // RB2 on page 1 is stored as 2 under that page's key; for prefSer8 the key is
            // prefRep7_1.
            assertEquals(screen[1], 2, Global.displayPreferences.getInt(screen[1], 0));
            sub.pause().stop().destroy();
        }
    }

    @Test
    public void floatingPlayerAndCastStayOffWithoutPremium() {
        // With the overlay permission granted, the refusal comes only from effectsAvailable being
        // false.
        ShadowSettings.setCanDrawOverlays(true);
        TwoStatePreference floating = pref("prefSer3"), cast = pref("prefSer9");
        click("prefSer3");
        assertFalse(floating.isChecked());
        assertEquals(text(R.string.TostadaReproductorFlotante), ShadowToast.getTextOfLatestToast());
        assertFalse(cast.isChecked());
        click("prefSer9");
        assertFalse(cast.isChecked());
        assertFalse(Global.displayPreferences.getBoolean("prefSer9", true));
        assertEquals(text(R.string.TostadaCast6), ShadowToast.getTextOfLatestToast());
        // Neither refused switch starts the service.
        assertEquals(null, nextServiceAction());
    }

    @Test
    public void changesTheServiceMustKnowReachIt() {
        // Bought (set here by the test alone), without the overlay permission yet: the switch asks for it.
        Global.effectsAvailable = true;
        click("prefSer3");
        Intent permission = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Returning from the permission screen sends ajustesModificados; delivering it adds one
        // floating player, and switching off removes it again.
        shadowOf(settings.get()).receiveResult(permission, Activity.RESULT_OK, null);
        assertEquals("ajustesModificados", shadowOf(host.app).peekNextStartedService().getAction());
        host.deliver();
        assertEquals(1, service.floatingPlayers.size());
        click("prefSer3");
        host.deliver();
        assertEquals(0, service.floatingPlayers.size());

        // prefSer2 and prefInt10 each send ajustesModificados, and turning prefInt10 on disables
        // prefInt10a.
        click("prefSer2");
        assertEquals("ajustesModificados", nextServiceAction());
        click("prefInt10");
        assertEquals("ajustesModificados", nextServiceAction());
        assertFalse(pref("prefInt10a").isEnabled());
    }
}
