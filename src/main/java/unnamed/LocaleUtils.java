package unnamed;

import android.os.LocaleList;

import androidx.annotation.RequiresApi;

/** Locale helpers for API 24 and later, where a configuration holds a list of locales. */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /** The first, preferred locale of the list. */
    @RequiresApi(24)
    public static java.util.Locale getFirstLocale(LocaleList locales) {
        return locales.get(0);
    }
}
