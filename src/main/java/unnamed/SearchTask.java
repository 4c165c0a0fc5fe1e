/*
 * Runs one search for a connected browser and reports only how many hits it found. It treats the
 * browser as local when its package name equals the service's, and runs performSearch, which
 * leaves its hits in callback.searchResults. It then passes that list's size to
 * notifySearchResultChanged and returns an empty success.
 */
package unnamed;

import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;

import java.util.concurrent.Callable;

/**
 * Runs a browser's search and tells it how many results there are; the browser then fetches
 * them through onGetSearchResult.
 */
public final class SearchTask implements Callable<LibraryResult> {
    public final LibraryCallback callback;
    public final String query;
    public final MediaLibraryService.LibraryParams params;
    public final MediaSession.ControllerInfo browser;
    public final MediaLibraryService.MediaLibrarySession session;

    public SearchTask(LibraryCallback callback, String query, MediaLibraryService.LibraryParams params,
                      MediaSession.ControllerInfo browser, MediaLibraryService.MediaLibrarySession session) {
        this.callback = callback;
        this.query = query;
        this.params = params;
        this.browser = browser;
        this.session = session;
    }

    @Override
    public final LibraryResult call() {
        // This is true only for a browser from this app's own package; the flag is passed on to
        // performSearch.
        boolean isLocal = this.browser.getPackageName().equals(this.callback.service.getPackageName());
        this.callback.performSearch(this.query, false, isLocal, null);
        // Only the count is sent: 42 hits tell the browser there are 42 results to page through.
        this.session.notifySearchResultChanged(this.browser, this.query, this.callback.searchResults.size(), this.params);
        return LibraryResult.ofVoid();
    }
}
