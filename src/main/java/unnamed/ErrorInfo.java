/*
 * Holds an error's code, message, domain and optional cause, and converts it to an AdData or to
 * JSON; toString prints that JSON with two-space indentation.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorInfo {

    public final String message;

    public final String domain;


    public final int code;


    public final ErrorInfo cause;

    public ErrorInfo(int code, @NonNull String message, @NonNull String domain) {
        this(code, message, domain, null);
    }

    public ErrorInfo(
            int code,
            @NonNull String message,
            @NonNull String domain,
            @Nullable ErrorInfo cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public final AdData toProto() {
        AdData causeProto = null;
        if (cause != null) {
            // Only one level of cause is carried: the cause's own cause is dropped and passed as
            // null.
            causeProto = new AdData(cause.code, cause.message, cause.domain, null, null);
        }

        return new AdData(code, message, domain, causeProto, null);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("Code", code);
        obj.put("Message", message);
        obj.put("Domain", domain);
        // A missing cause is written as the string "null", not JSON null; otherwise the cause
        // chain is written recursively.
        obj.put("Cause", cause == null ? "null" : cause.toJson());
        return obj;
    }

    @Override
    public String toString() {
        try {
            return toJson().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
