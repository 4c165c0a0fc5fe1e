package unnamed;

import android.text.Html;
import android.text.Spanned;

public final class HtmlHelper {

    private HtmlHelper() {
    }

    /**
     * Html.fromHtml in its N and later form, with the legacy layout that the older form gives.
     */
    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }
}
