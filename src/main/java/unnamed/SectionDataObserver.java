/*
 * On each full adapter change, re-reads the sections from the recycler's indexer, clears the
 * selected index and redraws. Only onChanged is handled, so range notifications such as
 * notifyItemInserted leave the sections as they were.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.abc.reproductor.RecyclerViewBarraIndices;

/**
 * Rebuilds the index strip's sections whenever the adapter's items change, e.g. after filtering.
 */
public final class SectionDataObserver extends RecyclerView.AdapterDataObserver {

    public final RecyclerViewBarraIndices recycler;

    public SectionDataObserver(RecyclerViewBarraIndices recycler) {
        this.recycler = recycler;
    }

    @Override
    public final void onChanged() {
        // Without an indexer, the strip keeps its old sections.
        if (this.recycler.sectionIndexer == null)
            return;
        // The cast needs getSections to return a String[]; any other array type throws
        // ClassCastException.
        this.recycler.sections = (String[]) this.recycler.sectionIndexer.getSections();
        // -1 marks no selection, since the old index may not exist among the new sections.
        this.recycler.selectedIndex = -1;
        this.recycler.invalidate();
    }
}
