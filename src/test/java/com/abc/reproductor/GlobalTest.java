/*
 * Checks Global's static helpers on the application Robolectric builds from the manifest: time and
 * size formatting, switching the language by index or by the stored "locale" preference, and
 * turning a document tree Uri into a path that is kept and restored. setUp binds
 * Global.preferences to the default shared preferences, clears the saved tree so every test starts
 * with no folder chosen, and fixes the default locale.
 */
package com.abc.reproductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** Global's jobs that need no screen of the app, through the Application that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class GlobalTest {
    private Global app;

    @Before
    public void setUp() {
        app = (Global) RuntimeEnvironment.getApplication();
        Global.preferences = PreferenceManager.getDefaultSharedPreferences(app);
        Global.treeUri = null;
        Global.treePath = null;
        // The expected sizes, such as "1.50 KB", use a point as the decimal separator, as the US
        // locale writes it.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void formatsPlaybackTimes() {
        // 125 s is 2 min 5 s; 3725 s is 1 h 2 min 5 s, where the hour field appears.
        assertEquals("2:05", Global.formatSeconds(125));
        assertEquals("1:02:05", Global.formatSeconds(3725));
        // Milliseconds round up to whole seconds: 1001 ms shows as 0:02, while 0 stays 0:00.
        assertEquals("0:02", Global.formatMillisCeil(1001));
        assertEquals("0:00", Global.formatMillisCeil(0));
    }

    @Test
    public void formatsFileSizesThroughTheStringResources() {
        assertEquals("1023 B", Global.formatFileSize(app, 1023));
        // 1536 / 1024 = 1.5, shown with two decimals; 1023 is below 1024, so it stays in bytes
        // with none.
        assertEquals("1.50 KB", Global.formatFileSize(app, 1536));
        assertEquals("2.00 MB", Global.formatFileSize(app, 2L * 1024 * 1024));
        assertEquals("3.00 GB", Global.formatFileSize(app, 3L * 1024 * 1024 * 1024));
    }

    @Test
    public void switchesLocaleByIndexOrStoredPreference() {
        Global.applyLocale(app, 1);
        assertEquals("Lyrics", app.getString(R.string.hintLetras));
        Global.applyLocale(app, 0);
        assertEquals("Letra", app.getString(R.string.hintLetras));

        Global.preferences.edit().putInt("locale", 1).commit();
        // Index -1 takes the index stored under "locale", here 1, so the configuration's language
        // becomes English.
        Global.applyLocale(app, -1);
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // An index outside languageCodes leaves the language as it is.
        Global.applyLocale(app, 7);
        assertEquals("Lyrics", app.getString(R.string.hintLetras));
    }

    @Test
    public void resolvesAGrantedTreeUriToAPath() throws Exception {
        // The device's external storage documents provider, as the host has it.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.android.externalstorage.documents";
        provider.packageName = "com.android.externalstorage";
        provider.name = "com.android.externalstorage.ExternalStorageProvider";
        // Registers a documents provider for the external storage authority with the package
        // manager, as a device has it, before any tree Uri is used.
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(
                new ComponentName(provider.packageName, provider.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));

        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/Primary%3AMusic");
        // The encoded %3A of the tree's document id comes back as a colon, with the volume name's
        // case kept.
        assertEquals("Primary:Music", Global.resolveUriPath(app, tree));
        assertNull(Global.resolveUriPath(app, null));

        Global.persistTreeUri(app, tree);
        assertEquals(tree, Global.treeUri);
        // Persisting sets both statics, and the stored path's volume name is lower case, unlike
        // the one resolveUriPath returns.
        assertEquals("primary:Music", Global.treePath);

        Global.treeUri = null;
        Global.treePath = null;
        // With the statics cleared, restore reads the tree back and returns true while its
        // permission is still held.
        assertTrue(Global.restoreTreeUri(app));
        assertEquals(tree, Global.treeUri);
        assertEquals("primary:Music", Global.treePath);

        app.getContentResolver().releasePersistableUriPermission(tree,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Once the read and write grant is released, restore returns false and treePath stays
        // null.
        assertFalse(Global.restoreTreeUri(app));
        assertNull(Global.treePath);
    }
}
