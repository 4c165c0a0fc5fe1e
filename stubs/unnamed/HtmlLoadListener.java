// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public interface HtmlLoadListener {
    default void onHtmlLoaded(String source, int code, String detail, boolean flag) {
    }
}
