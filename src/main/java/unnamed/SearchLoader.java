package unnamed;

import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaLibraryService;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a search that onGetSearchResult has no cached results for, and returns the requested page.
 */
public final class SearchLoader implements Callable<LibraryResult> {
    public final LibraryCallback callback;
    public final String query;
    public final MediaLibraryService.LibraryParams params;
    public final boolean isLocal;
    public final int page;
    public final int pageSize;

    public SearchLoader(LibraryCallback callback, String query, MediaLibraryService.LibraryParams params, boolean isLocal, int page, int pageSize) {
        this.callback = callback;
        this.query = query;
        this.params = params;
        this.isLocal = isLocal;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final LibraryResult call() {
        this.callback.performSearch(this.query, false, this.isLocal, null);
        List results = this.callback.searchResults;
        // The page is a page index, as onGetSearchResult reads it for cached results.
        int from = Math.min(this.page * this.pageSize, results.size());
        results = results.subList(from, from + Math.min(this.pageSize, results.size() - from));
        return LibraryResult.ofItemList(this.callback.service.adaptItems(results, !this.isLocal), this.params);
    }
}
