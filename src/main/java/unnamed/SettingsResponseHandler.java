/*
 * Handles a settings response JSON. When isSuccessful is true, it reads appSettingsJson and
 * updates the shared app settings cache under that cache's lock. In every case it then records the
 * success flag on the settings request, saves the built request through the signals provider and
 * returns an already-completed future of null.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsResponseHandler implements ResponseTransformer {
    public final SignalsProvider settingsStore;
    public final SettingsRequest settingsTask;

    public SettingsResponseHandler(SignalsProvider settingsStore, SettingsRequest settingsTask) {
        this.settingsStore = settingsStore;
        this.settingsTask = settingsTask;
    }

    @Override
    public final ListenableFuture parseResponse(Object obj) throws JSONException {
        JSONObject jsonObject = (JSONObject) obj;
        // A missing isSuccessful key counts as false, which skips the cache update but still saves
        // the request.
        boolean successful = jsonObject.optBoolean("isSuccessful", false);
        if (successful) {
            // getString throws JSONException when appSettingsJson is absent, and that exception
            // escapes before the request is saved.
            String string = jsonObject.getString("appSettingsJson");
            AdsModule adsModule = AdsModule.instance;
            AppSettingsCache cache = adsModule.settingsProvider.get();
            cache.awaitInit();
            synchronized (cache.lock) {
                long currentTimeMillis = System.currentTimeMillis();
                // Only a changed JSON string replaces the settings, persists them and notifies
                // listeners. An identical string only refreshes lastUpdateMs to now.
                if (string != null && !string.equals(cache.settings.json)) {
                    cache.settings = new AppSettings(string, currentTimeMillis);
                    SharedPreferences.Editor editor = cache.editor;
                    // With no editor, the new settings stay in memory only, but the update hook
                    // and the listeners still run.
                    if (editor != null) {
                        editor.putString("app_settings_json", string);
                        cache.editor.putLong("app_settings_last_update_ms", currentTimeMillis);
                        cache.editor.apply();
                    }
                    cache.onSettingsUpdated();
                    // Listeners run on this thread while the cache lock is still held.
                    for (Runnable runnable : (ArrayList<Runnable>) cache.listeners) {
                        runnable.run();
                    }
                } else {
                    cache.settings.lastUpdateMs = currentTimeMillis;
                }
            }
        }
        SettingsRequest request = this.settingsTask;
        SignalsProvider signalsProvider = this.settingsStore;
        request.setSuccessful(successful);
        signalsProvider.save(request.build());
        return Futures.immediateFuture(null);
    }
}
