/*
 * Looks up a cached JSONObject by the owner's descriptor key within its category, and pairs it
 * with an optional default JSON in a CldBundleFiller. One flag controls the keyed lookup and
 * another controls whether the cache's default JSON is included. The cache is loaded on demand,
 * and a miss on the raw key is retried with a key resolved through UrlUtils.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class CachedJsonCallable implements Callable {

    public final ContentHolder owner;

    public CachedJsonCallable(ContentHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        ContentHolder contentHolder = this.owner;
        String str = contentHolder.descriptor.key;
        ResultCache resultCache = contentHolder.cache;
        // getClass() here only forces a NullPointerException if the owner has no cache.
        resultCache.getClass();
        JSONObject jSONObject = null;
        JSONObject obj;
        // The lookup is skipped, leaving obj null, when the flag is off or the descriptor has no
        // key.
        if (!((Boolean) FlagsHolder.INSTANCE.flags.get(FlagsRegistry.JSON_LOOKUP_ENABLED)).booleanValue() || str == null) {
            obj = null;
        } else {
            String str2 = contentHolder.category;
            if (str2 == null) {
                obj = null;
            } else {
                // Loads only when the cache reports that it has not been loaded yet.
                if (!resultCache.loaded) {
                    resultCache.load();
                }
                Map map = (Map) resultCache.entriesByCategory.get(str2);
                if (map == null) {
                    obj = null;
                } else {
                    obj = (JSONObject) map.get(str);
                    if (obj == null) {
                        // On a miss the resolved key is tried instead, and a null resolution
                        // leaves obj null.
                        String obj2 = UrlUtils.resolveKey(resultCache.keyResolver, str, str2);
                        if (obj2 != null) {
                            obj = (JSONObject) map.get(obj2);
                        }
                    }
                }
            }
        }
        if (((Boolean) FlagsHolder.INSTANCE.flags.get(FlagsRegistry.DEFAULT_JSON_ENABLED)).booleanValue()) {
            jSONObject = resultCache.defaultJson;
        }
        // Either argument may be null, depending on the flags and lookups above.
        return new CldBundleFiller(obj, jSONObject);
    }
}
