/*
 * AsyncFunction that wraps an incoming InputStream in a JsonResponseReader and sets its
 * requestJson to the request's extras serialized as JSON. Nothing is read from the stream here;
 * the reader keeps it, and the result is an already-completed future.
 */
package unnamed;

import android.os.Bundle;
import android.util.JsonReader;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;

public final class JsonBundleParser implements AsyncFunction {
    public final RequestInfo bundleProvider;

    public JsonBundleParser(RequestInfo requestInfo) {
        this.bundleProvider = requestInfo;
    }

    @Override // unnamed.AsyncFunction
    public final ListenableFuture apply(Object obj) throws IOException {
        InputStream inputStream = (InputStream) obj;
        JsonResponseReader reader = new JsonResponseReader(new JsonReader(new InputStreamReader(inputStream)));
        Bundle bundle = this.bundleProvider.extras;
        try {
            reader.requestJson = ClientSingletons.instance.converter.toJson(bundle).toString();
        } catch (JSONException unused) {
            // A bundle that cannot be converted yields an empty JSON object instead of failing the
            // future.
            reader.requestJson = "{}";
        }
        return Futures.immediateFuture(reader);
    }
}
