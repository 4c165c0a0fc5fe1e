/*
 * Writes log lines under one tag and formats each message with the thread id and the simple class
 * and method name of the caller, found from the stack trace. Verbose output depends on a
 * loggability check made once, when the class loads. Debug and error always pass their text to
 * Log.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class VolleyLog {
    private static final String TAG = "Volley";
    /**
     * Level 2 is Log.VERBOSE. The result is fixed when the class loads, so changing the tag's log
     * level later has no effect here.
     */
    public static final boolean DEBUG = Log.isLoggable(TAG, 2);
    public static final String CLASS_NAME = VolleyLog.class.getName();

    public static String formatMessage(String format, Object... args) {
        String message = String.format(Locale.US, format, args);
        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        String caller = "<unknown>";
        // Skip frames of this class to find the calling method.
        int i = 2;
        while (true) {
            if (i >= stackTrace.length) {
                break;
            } else if (!stackTrace[i].getClassName().equals(CLASS_NAME)) {
                String className = stackTrace[i].getClassName();
                // Cuts off the package and then any outer-class prefix, so a nested class shows
                // only its own simple name. If a separator is absent, lastIndexOf returns -1 and
                // nothing is cut.
                String substring = className.substring(className.lastIndexOf(46) + 1);
                caller = KeyBuilder.start(substring.substring(substring.lastIndexOf(36) + 1), ".").append(stackTrace[i].getMethodName()).toString();
                break;
            } else {
                i++;
            }
        }
        return String.format(Locale.US, "", new Object[]{Long.valueOf(Thread.currentThread().getId()), caller, message});
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, formatMessage(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, formatMessage(format, args));
    }

    public static void verbose(String format, Object... args) {
        // The check comes before formatting, so a disabled verbose call skips the stack walk
        // entirely.
        if (DEBUG) {
            Log.v(TAG, formatMessage(format, args));
        }
    }
}
