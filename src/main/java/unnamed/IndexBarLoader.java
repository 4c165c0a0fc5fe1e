package unnamed;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.RecyclerViewBarraIndices;

/**
 * Works out the index strip's sections for a newly loaded list off the main thread, then shows
 * the strip when there is more than one section. A playlist keeps its own order, so an opened
 * playlist gets no strip.
 */
public final class IndexBarLoader extends Thread {

    public final LibraryLoadCallback callback;

    public final int category;

    public final String filter;

    public IndexBarLoader(LibraryLoadCallback callback, int category, String filter) {
        this.callback = callback;
        this.category = category;
        this.filter = filter;
    }

    @Override
    public final void run() {
        BibliotecaActivity activity = this.callback.activity;
        MediaListAdapter adapter = activity.mediaAdapter;
        if (adapter == null)
            return;
        // setAdapter has usually built the sections already, so this mostly reads them.
        final String[] sections = (String[]) adapter.getSections();
        final boolean enabled = sections.length > 1 && !(this.category == 6 && this.filter != null);
        RecyclerViewBarraIndices recycler = activity.indicesRecycler;
        recycler.post(() -> {
            // A newer list may have replaced this one meanwhile.
            if (activity.mediaAdapter != adapter)
                return;
            recycler.sections = sections;
            recycler.indexEnabled = enabled;
            recycler.invalidate();
        });
    }
}
