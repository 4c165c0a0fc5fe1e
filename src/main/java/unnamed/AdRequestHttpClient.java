/*
 * Turns a RequestInput into an HttpRequest or throws AdRequestException. In both cases the outcome
 * is stored on the RequestTrace and passed to the TraceRecorder before returning or throwing. The
 * spec's status picks the path: -2 builds the request with cookie, optional extra headers, body
 * and timeout; 1 fails with code 2; any other value fails with code 1.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AdRequestHttpClient implements RequestTransform {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE; group 1 of each match is a candidate entry for the
     * rebuilt Cookie header.
     */
    public static final Pattern COOKIE_PATTERN = Pattern.compile("", 2);
    public final String cookie;
    public final TraceRecorder listener;
    public final RequestTrace responder;

    public AdRequestHttpClient(final String cookie, final TraceRecorder listener, final RequestTrace responder) {
        this.cookie = cookie;
        this.listener = listener;
        this.responder = responder;
    }

    @Override
    public final Object execute(Object o) throws AdRequestException {
        final RequestInput input = (RequestInput) o;
        // The timeout falls back to 60000 ms (60 s) when the option is missing or not numeric.
        final int optInt2 = input.options.optInt("http_timeout_millis", 60000);
        final RequestSpec b = input.spec;
        String join = "";
        if (b.status == -2) {
            final HashMap hashMap = new HashMap();
            if (b.sendCookies && !TextUtils.isEmpty(this.cookie)) {
                // The flag chooses between rebuilding the header from selected matches and
                // forwarding the stored cookie unchanged.
                if ((Boolean) FlagsHolder.instance.flagStore.get(FlagsRegistry.FILTER_COOKIES)) {
                    // Rebuild the cookie header from the matching entries only
                    String s;
                    if (TextUtils.isEmpty(this.cookie)) {
                        s = "";
                    }
                    else {
                        s = "";
                        final Matcher matcher = AdRequestHttpClient.COOKIE_PATTERN.matcher(this.cookie);
                        while (matcher.find()) {
                            final String group;
                            if ((group = matcher.group(1)) != null && (group.toLowerCase(Locale.ROOT).startsWith("") || group.toLowerCase(Locale.ROOT).startsWith(""))) {
                                // Kept entries are joined with "; ", so entries a=1 and b=2 give
                                // "a=1; b=2".
                                if (!TextUtils.isEmpty(s)) {
                                    s = s.concat("; ");
                                }
                                s = s.concat(group);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(s)) {
                        hashMap.put("Cookie", s);
                    }
                } else {
                    hashMap.put("Cookie", this.cookie);
                }
            }
            if (b.withHeaders) {
                HeaderUtil.addHeaders(hashMap, input.options);
            }
            String c;
            // A null or empty body becomes the empty string, so getBytes always has a value to
            // encode.
            if (TextUtils.isEmpty(c = b.body)) {
                c = join;
            }
            this.responder.setSuccess(true);
            this.listener.record(this.responder);
            return new HttpRequest(b.url, optInt2, hashMap, c.getBytes(CharsetConstants.REQUEST_CHARSET), "", b.withHeaders);
        }
        final AdRequestException error;
        // For status 1, the error list, when present, is joined with ", " into the message, e.g.
        // [a, b] gives "Error building request URL: a, b".
        if (b.status == 1) {
            final List a;
            if ((a = b.errors) != null) {
                join = TextUtils.join(", ", a);
                LogUtils.debug(join);
            }
            error = new AdRequestException(2, "Error building request URL: ".concat(String.valueOf(join)));
        } else {
            error = new AdRequestException(1);
        }
        this.responder.setError(error);
        this.responder.setSuccess(false);
        this.listener.record(this.responder);
        throw error;
    }

}
