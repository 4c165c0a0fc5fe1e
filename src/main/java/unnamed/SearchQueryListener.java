package unnamed;

import androidx.appcompat.widget.SearchView;

import com.abc.reproductor.BibliotecaActivity;

/**
 * The search field of the library screen. Typing filters the list shown; submitting asks the
 * service to search the whole library, whose results BrowserListener then shows.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final BibliotecaActivity activity;

    public SearchQueryListener(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        if (this.activity.mediaBrowser == null || query == null || query.trim().isEmpty())
            return false;
        this.activity.mediaBrowser.search(query.trim(), null);
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        if (this.activity.mediaAdapter != null)
            this.activity.mediaAdapter.getFilter().filter(newText);
        return true;
    }
}
