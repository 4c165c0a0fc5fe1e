/*
 * Handles a finished library browse request for BibliotecaActivity. onSuccess stores the browsed
 * path and derives the category and filter from it. It then gives playable items a playback URI,
 * installs a new MediaListAdapter, and fills the title, subtitle and header with per-category
 * summaries such as artist, composer, album and item counts, and total duration. Last it decides
 * whether the header and the play-all button show, and builds the bottom bar. Every step writes
 * fields of the shared activity, which IndexBarLoader, UpDirectoryListener and PlayAllListener
 * reach back through this callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.media3.common.MediaItem;
import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaLibraryService;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.common.util.concurrent.FutureCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Bound to one activity and the path that was requested; the raw callback delivers the
 * LibraryResult as Object.
 */
public final class LibraryLoadCallback implements FutureCallback {
    public final BibliotecaActivity activity;
    public final String currentPath;

    public LibraryLoadCallback(BibliotecaActivity activity, String str) {
        this.activity = activity;
        this.currentPath = str;
    }

    /**
     * A failure changes nothing, so the loading indicator stays visible, because only onSuccess
     * hides it.
     */
    @Override
    public final void onFailure(Throwable t) {
    }

    /**
     * obj must be a LibraryResult. Its value is read as a list of MediaItem, and its params extras
     * supply the folder path and the grouping flag.
     */
    @Override
    public final void onSuccess(Object obj) {
        ArrayList items;
        BibliotecaActivity bibliotecaActivity = this.activity;
        String str = this.currentPath;
        bibliotecaActivity.parentId = str;
        // An id that parseMediaId cannot parse is treated as the library root: category -1 with no
        // filter.
        Pair parsedId = ServicioReproduccionMedios.parseMediaId(str);
        if (parsedId == null) {
            bibliotecaActivity.currentCategory = -1;
            bibliotecaActivity.currentAlbumFilter = null;
        } else {
            int parsedCategory = (Integer) parsedId.first;
            bibliotecaActivity.currentCategory = parsedCategory;
            bibliotecaActivity.currentAlbumFilter = (String) parsedId.second;
            // Category 5 is the folder view. When its id carries no folder, the path comes from
            // the "ruta" extra of the result params, and the filter stays null if there are no
            // params.
            if (parsedCategory == 5 && parsedId.second == null) {
                MediaLibraryService.LibraryParams libraryParams = ((LibraryResult) obj).params;
                if (libraryParams != null) {
                    bibliotecaActivity.currentAlbumFilter = libraryParams.extras.getString("ruta");
                }
            }
        }
        // The view is reset before the adapter and the header are rebuilt below.
        bibliotecaActivity.resetLibraryView(true);
        Object value = ((LibraryResult) obj).value;
        // A null value gives an empty list, so the adapter and the header code always receive a
        // list.
        if (value != null) {
            ImmutableList resultList = (ImmutableList) value;
            if (resultList == null) {
                resultList = null;
            } else {
                ArrayList rebuiltItems = new ArrayList();
                UnmodifiableListIterator it = resultList.listIterator(0);
                while (it.hasNext()) {
                    MediaItem mediaItem = (MediaItem) it.next();
                    // Playable items take their URI and MIME type from the metadata extras when present.
                    if (mediaItem.mediaMetadata.isPlayable) {
                        // Without extras, the media id doubles as the URI and no MIME type is set.
                        // With extras, a missing "uri" or "mimeType" key yields null, because
                        // Bundle.getString returns null for absent keys.
                        MediaItem.Builder builder = mediaItem.mediaMetadata.extras == null ? mediaItem.buildUpon().setMediaId(mediaItem.mediaId).setUri(mediaItem.mediaId) : mediaItem.buildUpon().setMediaId(mediaItem.mediaId).setUri(mediaItem.mediaMetadata.extras.getString("uri")).setMimeType(mediaItem.mediaMetadata.extras.getString("mimeType"));
                        mediaItem = builder.build();
                    }
                    // Non-playable entries pass through unchanged, and the original order is kept.
                    rebuiltItems.add(mediaItem);
                }
                resultList = ImmutableList.copyOf(rebuiltItems);
            }
            items = new ArrayList(resultList);
        } else {
            items = new ArrayList();
        }
        // The adapter takes the category and the filter as they stand after parsing, so those
        // fields must be set before this line.
        MediaListAdapter mediaListAdapter = new MediaListAdapter(items, bibliotecaActivity.currentCategory, bibliotecaActivity.currentAlbumFilter, bibliotecaActivity.itemLayoutRes);
        mediaListAdapter.activity = bibliotecaActivity;
        this.activity.mediaAdapter = mediaListAdapter;
        this.activity.indicesRecycler.setAdapter(mediaListAdapter);
        // The saved list position is applied once and then reset to 0, so the next load starts at
        // the top unless something sets the position again.
        this.activity.indicesRecycler.scrollToPosition(this.activity.listPosition);
        this.activity.listPosition = 0;
        int category = this.activity.currentCategory;
        // The root (-1) and category 7 get no index bar. Every other category loads one in the
        // background from its category and filter.
        if (category == -1 || category == 7) {
            this.activity.indicesRecycler.indexEnabled = false;
        } else {
            new IndexBarLoader(this, category, this.activity.currentAlbumFilter).start();
        }
        MediaLibraryService.LibraryParams resultParams = ((LibraryResult) obj).params;
        BaseBundle bundle;
        // Defaults to true when the params or extras are missing, so the per-album totals branch
        // runs unless the extra explicitly says false.
        boolean groupByAlbum = (resultParams == null || (bundle = resultParams.extras) == null) ? true : bundle.getBoolean("agruparPorAlbum", true);
        // Header texts, click listeners and icons 2 to 5 are cleared first, so values from the
        // previous view never linger; each case then fills only what it needs.
        this.activity.headerText1.setText("");
        this.activity.headerText2.setText("");
        this.activity.headerText3.setText("");
        this.activity.headerText4.setText("");
        this.activity.headerText5.setText("");
        this.activity.headerText1.setOnClickListener(null);
        this.activity.headerText2.setOnClickListener(null);
        this.activity.headerText3.setOnClickListener(null);
        this.activity.headerText4.setOnClickListener(null);
        this.activity.headerText5.setOnClickListener(null);
        this.activity.headerIcon2.setImageDrawable(null);
        this.activity.headerIcon3.setImageDrawable(null);
        this.activity.headerIcon4.setImageDrawable(null);
        this.activity.headerIcon5.setImageDrawable(null);
        // All summaries below are computed over the new adapter's originalItems, and size is read
        // once here for the count texts.
        ArrayList shownItems = this.activity.mediaAdapter.originalItems;
        int size = shownItems.size();
        String countText = "";
        // Each case sets the title and subtitle, and cases that have a filter also fill the
        // header. An unknown category returns at once, which skips header visibility, the play
        // button, the bottom bar and hiding the progress indicator.
        switch (this.activity.currentCategory) {
            case -1:
                // The root title shows the item count of the whole library, not of this list.
                this.activity.setTitle(this.activity.getString(R.string.títuloBiblioteca) + " - " + this.activity.getString(R.string.ítemsX, new Object[]{Integer.valueOf(ServicioReproduccionMedios.libraryItems.size())}));
                this.activity.getSupportActionBar().setSubtitle(this.activity.rootPath);
                break;
            case 0:
                this.activity.setTitle(this.activity.tabNames[0]);
                this.activity.getSupportActionBar().setSubtitle(this.activity.rootPath);
                break;
            case 1: {
                // Category 1 lists albums when there is no filter and one album's items when there
                // is one. The filter is the album id, as its use with parseInt and the cover file
                // name shows.
                this.activity.setTitle(this.activity.currentAlbumFilter == null ? this.activity.tabNames[1] : this.activity.tabNamesSingular[1]);
                // With a filter, the subtitle is the first item's album title; an empty list falls
                // back to the root path.
                this.activity.getSupportActionBar().setSubtitle(this.activity.currentAlbumFilter == null || this.activity.mediaAdapter.originalItems.size() == 0 ? this.activity.rootPath : ((MediaItem) this.activity.mediaAdapter.originalItems.get(0)).mediaMetadata.albumTitle);
                if (this.activity.currentAlbumFilter != null) {
                    // The cover is looked up as "<id>.png" in the storage root first, then in the
                    // cache directory. If neither decodes, album id "-1" gets the video icon and
                    // any other id gets the album icon.
                    File coverFile = new File(Global.storageRootDir, this.activity.currentAlbumFilter + ".png");
                    Bitmap cover = null;
                    if (!coverFile.exists()) {
                        File fallbackFile = new File(Global.storageCacheDir, this.activity.currentAlbumFilter + ".png");
                        if (fallbackFile.exists()) {
                            cover = BitmapFactory.decodeFile(fallbackFile.getAbsolutePath());
                        }
                    } else {
                        cover = BitmapFactory.decodeFile(coverFile.getAbsolutePath());
                    }
                    if (cover == null) {
                        this.activity.headerImage.setImageResource(this.activity.currentAlbumFilter.equals("-1") ? R.drawable.ica_archivo_video : R.drawable.ica_album);
                    } else {
                        this.activity.headerImage.setImageBitmap(cover);
                    }
                    // The filter must be a decimal integer for parseInt, and the album title is
                    // fetched from albumTitles under that number.
                    this.activity.headerText1.setText(ServicioReproduccionMedios.albumTitles.get(Integer.valueOf(Integer.parseInt(this.activity.currentAlbumFilter))));
                    // This needs a non-null artist and composer on every item; an empty list
                    // leaves the text empty. The text is the shared value, or R.string.varios as
                    // soon as one item differs.
                    String artistText = size == 0 ? "" : ((MediaItem) shownItems.get(0)).mediaMetadata.artist.toString();
                    Iterator artistIterator = shownItems.iterator();
                    while (artistIterator.hasNext()) {
                        if (!artistText.equals(((MediaItem) artistIterator.next()).mediaMetadata.artist.toString())) {
                            artistText = this.activity.getString(R.string.varios);
                            break;
                        }
                    }
                    this.activity.headerText2.setText(artistText);
                    String composerText = size == 0 ? "" : ((MediaItem) shownItems.get(0)).mediaMetadata.composer.toString();
                    Iterator composerIterator = shownItems.iterator();
                    while (composerIterator.hasNext()) {
                        if (!composerText.equals(((MediaItem) composerIterator.next()).mediaMetadata.composer.toString())) {
                            composerText = this.activity.getString(R.string.varios);
                            break;
                        }
                    }
                    this.activity.headerText3.setText(composerText);
                    // Zero items leave the count text empty, one uses the singular string, and
                    // more use the formatted plural. Album "-1" uses the video strings, so 12
                    // items there give vídeosX formatted with 12.
                    if (size == 1) {
                        countText = this.activity.getString(this.activity.currentAlbumFilter.equals("-1") ? R.string.vídeos1 : R.string.canciones1);
                    } else if (size > 1) {
                        countText = String.format(this.activity.getString(this.activity.currentAlbumFilter.equals("-1") ? R.string.vídeosX : R.string.cancionesX), new Object[]{Integer.valueOf(size)});
                    }
                    this.activity.headerText4.setText(countText);
                    this.activity.headerIcon2.setImageResource(R.drawable.ica_interprete);
                    this.activity.headerIcon3.setImageResource(R.drawable.ica_compositor);
                    this.activity.headerIcon4.setImageResource(this.activity.currentAlbumFilter.equals("-1") ? R.drawable.ica_archivo_video : R.drawable.ica_archivo_audio);
                    // Durations come from each item's "duration" extra. Items without extras, or
                    // without the key, add 0 since getLong defaults to 0. For example, 180000 plus
                    // 200000 plus an item with no extras sums to 380000 before formatMillisCeil.
                    Iterator durationIterator = shownItems.iterator();
                    long totalDuration = 0;
                    while (durationIterator.hasNext()) {
                        MediaItem mediaItem = (MediaItem) durationIterator.next();
                        totalDuration += mediaItem.mediaMetadata.extras == null ? 0L : mediaItem.mediaMetadata.extras.getLong("duration");
                    }
                    this.activity.headerIcon5.setImageResource(R.drawable.ica_tiempo);
                    this.activity.headerText5.setText(Global.formatMillisCeil(totalDuration));
                }
                break;
            }
            case 2:
            case 3: {
                // Categories 2 and 3 share this code. Category 2 uses the performer icon and 3 the
                // composer icon, and the filter is a name shown directly as the subtitle and the
                // first header line.
                this.activity.setTitle(this.activity.currentCategory == 2 ? this.activity.currentAlbumFilter == null ? this.activity.tabNames[2] : this.activity.tabNamesSingular[2] : this.activity.currentAlbumFilter == null ? this.activity.tabNames[3] : this.activity.tabNamesSingular[3]);
                this.activity.getSupportActionBar().setSubtitle(this.activity.currentAlbumFilter == null ? this.activity.rootPath : this.activity.currentAlbumFilter);
                if (this.activity.currentAlbumFilter != null) {
                    // Only the cache directory is searched for "<filter>.png" in this case.
                    File imageFile = new File(Global.storageCacheDir, this.activity.currentAlbumFilter + ".png");
                    Bitmap image = imageFile.exists() ? BitmapFactory.decodeFile(imageFile.getAbsolutePath()) : null;
                    if (image == null) {
                        this.activity.headerImage.setImageResource(this.activity.currentCategory == 2 ? R.drawable.ica_interprete : R.drawable.ica_compositor);
                    } else {
                        this.activity.headerImage.setImageBitmap(image);
                    }
                    this.activity.headerText1.setText(this.activity.currentAlbumFilter);
                    int albumCount;
                    int itemCount;
                    long totalDuration;
                    if (groupByAlbum) {
                        // Each entry is an album carrying its own item count and total duration.
                        albumCount = shownItems.size();
                        Iterator albumIterator = shownItems.iterator();
                        totalDuration = 0;
                        itemCount = 0;
                        while (albumIterator.hasNext()) {
                            MediaItem mediaItem = (MediaItem) albumIterator.next();
                            // Missing extras add 0 to both totals. Two album entries with
                            // "númeroItems" 10 and 8 give itemCount 18 and albumCount 2.
                            itemCount += mediaItem.mediaMetadata.extras == null ? 0 : mediaItem.mediaMetadata.extras.getInt("númeroItems");
                            totalDuration += mediaItem.mediaMetadata.extras == null ? 0L : mediaItem.mediaMetadata.extras.getLong("duraciónTotal");
                        }
                    } else {
                        // Each entry is one track. Albums are counted as changes of albumId
                        // between consecutive items, so ids 3,3,5,3 count 3. A leading id of 0
                        // counts nothing, because lastAlbumId starts at 0.
                        itemCount = shownItems.size();
                        Iterator itemIterator = shownItems.iterator();
                        totalDuration = 0;
                        albumCount = 0;
                        int lastAlbumId = 0;
                        while (itemIterator.hasNext()) {
                            MediaItem mediaItem = (MediaItem) itemIterator.next();
                            if (mediaItem.mediaMetadata.extras != null && mediaItem.mediaMetadata.extras.getInt("albumId") != lastAlbumId) {
                                albumCount++;
                                lastAlbumId = mediaItem.mediaMetadata.extras.getInt("albumId");
                            }
                            totalDuration += mediaItem.mediaMetadata.extras == null ? 0L : mediaItem.mediaMetadata.extras.getLong("duration");
                        }
                    }
                    // The album text is empty for 0, singular for 1, and the formatted plural
                    // above 1; the item count below follows the same rule.
                    this.activity.headerText2.setText(albumCount == 1 ? this.activity.getString(R.string.álbumes1) : albumCount > 1 ? String.format(this.activity.getString(R.string.álbumesX), new Object[]{Integer.valueOf(albumCount)}) : "");
                    if (itemCount == 1) {
                        countText = this.activity.getString(R.string.ítems1);
                    } else if (itemCount > 1) {
                        countText = String.format(this.activity.getString(R.string.ítemsX), new Object[]{Integer.valueOf(itemCount)});
                    }
                    this.activity.headerText4.setText(countText);
                    this.activity.headerText5.setText(Global.formatMillisCeil(totalDuration));
                    this.activity.headerIcon2.setImageResource(R.drawable.ica_album);
                    this.activity.headerIcon4.setImageResource(R.drawable.ica_archivo_audio);
                    this.activity.headerIcon5.setImageResource(R.drawable.ica_tiempo);
                }
                break;
            }
            // Category 4 repeats the logic of 2 and 3, but it always shows the guitar icon and
            // never looks for an image file.
            case 4: {
                this.activity.setTitle(this.activity.currentAlbumFilter == null ? this.activity.tabNames[4] : this.activity.tabNamesSingular[4]);
                this.activity.getSupportActionBar().setSubtitle(this.activity.currentAlbumFilter == null ? this.activity.rootPath : this.activity.currentAlbumFilter);
                if (this.activity.currentAlbumFilter != null) {
                    this.activity.headerImage.setImageResource(R.drawable.ica_guitarra);
                    this.activity.headerText1.setText(this.activity.currentAlbumFilter);
                    int albumCount;
                    int itemCount;
                    long totalDuration;
                    if (groupByAlbum) {
                        albumCount = shownItems.size();
                        Iterator albumIterator = shownItems.iterator();
                        totalDuration = 0;
                        itemCount = 0;
                        while (albumIterator.hasNext()) {
                            MediaItem mediaItem = (MediaItem) albumIterator.next();
                            itemCount += mediaItem.mediaMetadata.extras == null ? 0 : mediaItem.mediaMetadata.extras.getInt("númeroItems");
                            totalDuration += mediaItem.mediaMetadata.extras == null ? 0L : mediaItem.mediaMetadata.extras.getLong("duraciónTotal");
                        }
                    } else {
                        itemCount = shownItems.size();
                        Iterator itemIterator = shownItems.iterator();
                        totalDuration = 0;
                        albumCount = 0;
                        int lastAlbumId = 0;
                        while (itemIterator.hasNext()) {
                            MediaItem mediaItem = (MediaItem) itemIterator.next();
                            if (mediaItem.mediaMetadata.extras != null && mediaItem.mediaMetadata.extras.getInt("albumId") != lastAlbumId) {
                                albumCount++;
                                lastAlbumId = mediaItem.mediaMetadata.extras.getInt("albumId");
                            }
                            totalDuration += mediaItem.mediaMetadata.extras == null ? 0L : mediaItem.mediaMetadata.extras.getLong("duration");
                        }
                    }
                    this.activity.headerText2.setText(albumCount == 1 ? this.activity.getString(R.string.álbumes1) : albumCount > 1 ? String.format(this.activity.getString(R.string.álbumesX), new Object[]{Integer.valueOf(albumCount)}) : "");
                    if (itemCount == 1) {
                        countText = this.activity.getString(R.string.ítems1);
                    } else if (itemCount > 1) {
                        countText = String.format(this.activity.getString(R.string.ítemsX), new Object[]{Integer.valueOf(itemCount)});
                    }
                    this.activity.headerText4.setText(countText);
                    this.activity.headerText5.setText(Global.formatMillisCeil(totalDuration));
                    this.activity.headerIcon2.setImageResource(R.drawable.ica_album);
                    this.activity.headerIcon4.setImageResource(R.drawable.ica_archivo_audio);
                    this.activity.headerIcon5.setImageResource(R.drawable.ica_tiempo);
                }
                break;
            }
            // Category 5 has no header and shows the navigation bar instead. The current directory
            // defaults to Global.treePath when there is no filter.
            case 5: {
                this.activity.setTitle(this.activity.tabNames[5]);
                this.activity.getSupportActionBar().setSubtitle((String) null);
                this.activity.navBar.setVisibility(View.VISIBLE);
                this.activity.currentDirText.setText(this.activity.currentAlbumFilter == null ? Global.treePath : this.activity.currentAlbumFilter);
                String directory = this.activity.currentAlbumFilter;
                // At the tree root, meaning a null filter or one equal to treePath, the up button
                // is hidden and detached. Anywhere else it is shown and wired to
                // UpDirectoryListener.
                if (directory == null || directory.equals(Global.treePath)) {
                    this.activity.upButton.setVisibility(View.INVISIBLE);
                    this.activity.upButton.setOnClickListener(null);
                } else {
                    this.activity.upButton.setEnabled(true);
                    this.activity.upButton.setVisibility(View.VISIBLE);
                    this.activity.upButton.setOnClickListener(new UpDirectoryListener(this));
                }
                break;
            }
            // Category 6 has no grouped mode: albums are always counted from albumId changes, and
            // the item count is the list size.
            case 6: {
                this.activity.setTitle(this.activity.currentAlbumFilter == null ? this.activity.tabNames[6] : this.activity.tabNamesSingular[6]);
                this.activity.getSupportActionBar().setSubtitle(this.activity.currentAlbumFilter == null ? this.activity.rootPath : this.activity.currentAlbumFilter);
                if (this.activity.currentAlbumFilter != null) {
                    this.activity.headerImage.setImageResource(R.drawable.ica_lista);
                    this.activity.headerText1.setText(this.activity.currentAlbumFilter);
                    Iterator itemIterator = shownItems.iterator();
                    long totalDuration = 0;
                    int albumCount = 0;
                    int lastAlbumId = 0;
                    while (itemIterator.hasNext()) {
                        MediaItem mediaItem = (MediaItem) itemIterator.next();
                        if (mediaItem.mediaMetadata.extras != null && mediaItem.mediaMetadata.extras.getInt("albumId") != lastAlbumId) {
                            albumCount++;
                            lastAlbumId = mediaItem.mediaMetadata.extras.getInt("albumId");
                        }
                        totalDuration += mediaItem.mediaMetadata.extras == null ? 0L : mediaItem.mediaMetadata.extras.getLong("duration");
                    }
                    this.activity.headerText2.setText(albumCount == 1 ? this.activity.getString(R.string.álbumes1) : albumCount > 1 ? String.format(this.activity.getString(R.string.álbumesX), new Object[]{Integer.valueOf(albumCount)}) : "");
                    if (size == 1) {
                        countText = this.activity.getString(R.string.ítems1);
                    } else if (size > 1) {
                        countText = String.format(this.activity.getString(R.string.ítemsX), new Object[]{Integer.valueOf(size)});
                    }
                    this.activity.headerText4.setText(countText);
                    this.activity.headerText5.setText(Global.formatMillisCeil(totalDuration));
                    this.activity.headerIcon2.setImageResource(R.drawable.ica_album);
                    this.activity.headerIcon4.setImageResource(R.drawable.ica_archivo_audio);
                    this.activity.headerIcon5.setImageResource(R.drawable.ica_tiempo);
                }
                // An empty list shows a message, with one text for the playlist overview and
                // another for an empty playlist.
                if (shownItems.size() == 0) {
                    Global.showMessageById(this.activity.self, this.activity.indicesRecycler, this.activity.currentAlbumFilter == null ? R.string.TostadaListaPersonalizada2 : R.string.TostadaListaPersonalizada3);
                }
                break;
            }
            // Category 7 sets only the title and the subtitle, and its header stays cleared.
            case 7:
                this.activity.setTitle(this.activity.currentAlbumFilter == null ? this.activity.tabNames[7] : this.activity.tabNamesSingular[7]);
                this.activity.getSupportActionBar().setSubtitle(this.activity.currentAlbumFilter == null ? this.activity.rootPath : this.activity.currentAlbumFilter);
                break;
            default:
                return;
        }
        // The header shows only when there is a filter, for categories 1 to 4, or for a playlist
        // (6) that is non-empty. In the playlist case, the filter must be a key of
        // ServicioReproduccionMedios.playlists for the size check to work.
        if (this.activity.currentAlbumFilter != null && ((this.activity.currentCategory != -1 && this.activity.currentCategory != 0 && this.activity.currentCategory != 5 && this.activity.currentCategory != 6 && this.activity.currentCategory != 7) || (this.activity.currentCategory == 6 && ((ArrayList) ServicioReproduccionMedios.playlists.get(this.activity.currentAlbumFilter)).size() > 0))) {
            this.activity.headerLayout.setVisibility(View.VISIBLE);
            this.activity.appBar.setExpanded(true, true);
            this.activity.appBar.addOnOffsetChangedListener(this.activity.appBarListener);
            // Selecting the texts is what lets a TextView set to marquee ellipsizing scroll its
            // content.
            this.activity.headerText1.setSelected(true);
            this.activity.headerText2.setSelected(true);
            this.activity.headerText3.setSelected(true);
            this.activity.headerText4.setSelected(true);
            this.activity.headerText5.setSelected(true);
        }
        // Counts the playable entries, skipping null items and null metadata.
        int playableCount = 0;
        Iterator playableIterator = shownItems.iterator();
        while (playableIterator.hasNext()) {
            MediaItem mediaItem = (MediaItem) playableIterator.next();
            if (mediaItem != null && mediaItem.mediaMetadata != null && mediaItem.mediaMetadata.isPlayable) {
                playableCount++;
            }
        }
        boolean folderView = true;
        // The play-all button is hidden when there is no filter, at the root, in category 0, with
        // nothing playable, or when the preference "prefBib4" is false (its default is true).
        if (this.activity.currentAlbumFilter == null || (this.activity.currentCategory == -1 || this.activity.currentCategory == 0 || playableCount <= 0 || !Global.displayPreferences.getBoolean("prefBib4", true))) {
            this.activity.fab.hide();
        } else {
            // folderView stays true only in category 5, and every other category passes false to
            // setFabGravity.
            if (this.activity.currentCategory != 5) {
                folderView = false;
            }
            this.activity.setFabGravity(folderView);
            // PlayAllListener gets the same list that the summaries above used.
            this.activity.fab.setOnClickListener(new PlayAllListener(this, shownItems));
            this.activity.fab.show();
        }
        // The bottom bar is built from the first item, or from null when the list is empty.
        MediaItem firstItem = this.activity.mediaAdapter.originalItems.size() > 0 ? (MediaItem) this.activity.mediaAdapter.originalItems.get(0) : null;
        BibliotecaActivity.buildBottomBar(this.activity, firstItem);
        // The progress indicator is swapped for the list only at the end, once the adapter, header
        // and buttons are all set.
        this.activity.progressLoadLayout.setVisibility(View.INVISIBLE);
        this.activity.indicesRecycler.setVisibility(View.VISIBLE);
    }
}
