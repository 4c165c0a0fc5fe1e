package unnamed;

/**
 * What a category long press was made on: the adapter it came from and the category's code and
 * name. ShareOptionListener acts on it.
 */
public final class ShareDialogState {

    public final MediaListAdapter adapter;

    public final int category;

    public final String categoryName;

    public ShareDialogState(MediaListAdapter adapter, int category, String categoryName) {
        this.adapter = adapter;
        this.category = category;
        this.categoryName = categoryName;
    }
}
