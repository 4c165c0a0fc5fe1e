/*
 * Serves a Media3 library session for the playback service, answering browse, item lookup, search
 * and playback requests from controllers out of static library collections held on
 * ServicioReproduccionMedios. performSearch matches a query against albums, artists, genres,
 * playlists, track titles and composers, then caches the outcome in searchQuery and searchResults.
 * onGetSearchResult pages through that cache and onAddMediaItems reads it. The get*Item builders
 * turn one category entry into a browsable item carrying its item count and summed duration.
 * onGetChildren stores each controller's last browsed parent in parentIdByUid so a later
 * onAddMediaItems can queue a tapped track inside that parent. Child loading, item lookup and
 * searches run on a single-thread executor that each call creates and shuts down right after
 * submitting.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.session.CommandButton;
import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;

import com.abc.reproductor.Global;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * Every callback reads the library through static collections on ServicioReproduccionMedios, and
 * changes to playback go through the held service instance.
 */
public final class LibraryCallback implements MediaLibraryService.MediaLibrarySession.Callback {

    /**
     * Query text of the most recent performSearch call. onGetSearchResult compares an incoming
     * query with it to decide whether searchResults can be paged without searching again.
     */
    public String searchQuery;
    /**
     * Items found by the most recent performSearch call, in the order they were added. It is
     * replaced as a whole on each search, never appended to.
     */
    public ArrayList searchResults;
    public final ServicioReproduccionMedios service;
    /**
     * Maps a controller uid to the parentId string it last browsed in onGetChildren. In
     * onAddMediaItems it decides which parent a tapped track is queued within, and a uid with no
     * entry falls back to a one-track queue.
     */
    public final HashMap parentIdByUid;

    public LibraryCallback(ServicioReproduccionMedios service)
    {
        this.service = service;
        parentIdByUid = new HashMap<>();
    }

    // Matches a search query (and optional voice-search extras) against the library,
    // stores the results and, if requested, starts playback of the first kind of match found.
    public final void performSearch(String query, boolean play, boolean isLocal, Bundle extras)
    {
        // Each of these stays null unless the extras provide it, so a plain text search with null
        // extras only runs the title-based steps further down.
        String album;
        String title;
        String artist;
        String genre;
        if(extras != null)
        {
            String focus = extras.getString("android.intent.extra.focus");
            if(focus != null)
                focus.toLowerCase();
            // Artist is only taken when the focus extra names the artist item type and the artist
            // extra is present. The album and genre fields below follow the same rule with their
            // own focus value. Every value is lowercased so the matching further down ignores
            // case.
            if("vnd.android.cursor.item/artist".equalsIgnoreCase(focus) && extras.getString("android.intent.extra.artist") != null)
                artist = extras.getString("android.intent.extra.artist").toLowerCase();
            else
                artist = null;
            if("vnd.android.cursor.item/album".equalsIgnoreCase(focus) && extras.getString("android.intent.extra.album") != null)
                album = extras.getString("android.intent.extra.album").toLowerCase();
            else
                album = null;
            if("vnd.android.cursor.item/genre".equalsIgnoreCase(focus) && extras.getString("android.intent.extra.genre") != null)
                genre = extras.getString("android.intent.extra.genre").toLowerCase();
            else
                genre = null;
            // Unlike the three fields above, the title extra is read whatever the focus is.
            title = extras.getString("android.intent.extra.title");
            if(title != null)
                title = title.toLowerCase();
        } else
        {
            title = null;
            genre = null;
            artist = null;
            album = null;
        }
        // Items are collected in step order: album, artist, genre, playlist, track titles, and
        // then album, artist, composer or genre names that contain the title.
        ArrayList results = new ArrayList<>();
        // Codes: 0 none, 1 album, 2 artist, 3 composer, 4 genre, 5 playlist, 6 track. Every
        // assignment is guarded by matchType == 0, so the first step that matches fixes what gets
        // played. For example, with null extras and the query "Blue", a playlist named "Blue Mix"
        // sets 5 before a track titled "Blue" is reached, so the playlist plays while the track is
        // still added to results.
        int matchType = 0;
        int albumId = 0;
        // The album name from extras is matched exactly first, ignoring case, and only when none
        // matches, by substring. Every album found is added, and albumId keeps the last one, which
        // is what case 1 plays.
        if(album != null)
        {
            String albumQuery = album;
            boolean albumFound = false;
            // The id list and the name list come from the keySet and values of the same map. Index
            // i in one therefore pairs with index i in the other.
            ArrayList albumIds = new ArrayList<>(ServicioReproduccionMedios.albumTitles.keySet());
            ArrayList albumNames = new ArrayList<>(ServicioReproduccionMedios.albumTitles.values());
            for(int i = 0; i < albumNames.size(); i++)
            {
                if(((String)albumNames.get(i)).toLowerCase().equalsIgnoreCase(album))
                {
                    album = (String)albumNames.get(i);
                    albumId = (Integer)albumIds.get(i);
                    MediaItem item = getAlbumItem(albumId, true, isLocal);
                    if(item != null)
                    {
                        albumFound = true;
                        if(matchType == 0)
                            matchType = 1;
                        results.add(item);
                    }
                }
            }
            // The substring pass only runs when the exact pass added no album. albumQuery keeps
            // the lowercased request, because album has been overwritten with a stored name.
            for(int i = 0; !albumFound && i < albumNames.size(); i++)
            {
                if(((String)albumNames.get(i)).toLowerCase().contains(albumQuery))
                {
                    album = (String)albumNames.get(i);
                    albumId = (Integer)albumIds.get(i);
                    MediaItem item = getAlbumItem(albumId, true, isLocal);
                    if(item != null)
                    {
                        if(matchType == 0)
                            matchType = 1;
                        results.add(item);
                    }
                }
            }
        }
        // Artist matching tries an exact name first and falls back to the first name that contains
        // the request. When neither matches, artist keeps the requested text.
        if(artist != null)
        {
            boolean found = false;
            for(int i = 0; i < ServicioReproduccionMedios.artistNames.size(); i++)
            {
                if(ServicioReproduccionMedios.artistNames.get(i).toLowerCase().equalsIgnoreCase(artist))
                {
                    artist = ServicioReproduccionMedios.artistNames.get(i);
                    found = true;
                    break;
                }
            }
            if(!found)
            {
                for(int i = 0; i < ServicioReproduccionMedios.artistNames.size(); i++)
                {
                    if(ServicioReproduccionMedios.artistNames.get(i).toLowerCase().contains(artist))
                    {
                        artist = ServicioReproduccionMedios.artistNames.get(i);
                        break;
                    }
                }
            }
            // getArtistItem returns null when the artists map has no entry for the name, so an
            // unmatched artist adds nothing and leaves matchType unchanged.
            MediaItem item = getArtistItem(artist, true, isLocal);
            if(item != null)
            {
                if(matchType == 0)
                    matchType = 2;
                results.add(item);
            }
        }
        // Genres are resolved the same way as artists: an exact name first, then the first name
        // containing the request.
        if(genre != null)
        {
            boolean found = false;
            for(int i = 0; i < ServicioReproduccionMedios.genreNames.size(); i++)
            {
                if(ServicioReproduccionMedios.genreNames.get(i).toLowerCase().equalsIgnoreCase(genre))
                {
                    genre = ServicioReproduccionMedios.genreNames.get(i);
                    found = true;
                    break;
                }
            }
            if(!found)
            {
                for(int i = 0; i < ServicioReproduccionMedios.genreNames.size(); i++)
                {
                    if(ServicioReproduccionMedios.genreNames.get(i).toLowerCase().contains(genre))
                    {
                        genre = ServicioReproduccionMedios.genreNames.get(i);
                        break;
                    }
                }
            }
            MediaItem item = getGenreItem(genre, true);
            if(item != null)
            {
                if(matchType == 0)
                    matchType = 4;
                results.add(item);
            }
        }
        // Without a title extra the whole query, lowercased, drives the playlist, track and
        // name-containment steps below.
        if(title == null)
            title = query.toLowerCase();
        String playlist = null;
        boolean playlistFound = false;
        // The first playlist whose name equals the title wins. Only when there is none does the
        // first name that contains it get used.
        for(int i = 0; i < ServicioReproduccionMedios.playlistNames.size(); i++)
        {
            if(ServicioReproduccionMedios.playlistNames.get(i).toLowerCase().equalsIgnoreCase(title))
            {
                playlist = ServicioReproduccionMedios.playlistNames.get(i);
                playlistFound = true;
                break;
            }
        }
        if(!playlistFound)
        {
            for(int i = 0; i < ServicioReproduccionMedios.playlistNames.size(); i++)
            {
                if(ServicioReproduccionMedios.playlistNames.get(i).toLowerCase().contains(title))
                {
                    playlist = ServicioReproduccionMedios.playlistNames.get(i);
                    break;
                }
            }
        }
        // A name from playlistNames only counts if the playlists map also holds an entry for it.
        if(playlist != null && ServicioReproduccionMedios.playlists.get(playlist) != null)
        {
            MediaItem item = getPlaylistItem(playlist, true);
            if(item != null)
            {
                if(matchType == 0)
                    matchType = 5;
                results.add(item);
            }
        }
        String trackId = null;
        // Every track whose title equals the search title is added. Only the first one, and only
        // while matchType is still 0, becomes trackId, the track case 6 plays.
        for(int i = 0; i < ServicioReproduccionMedios.libraryItems.size(); i++)
        {
            MediaItem track = ServicioReproduccionMedios.libraryItems.get(i);
            if(track.mediaMetadata.title.toString().equalsIgnoreCase(title))
            {
                results.add(track);
                if(matchType == 0)
                {
                    trackId = track.mediaId;
                    matchType = 6;
                }
            }
        }
        // trackId is set only when a track decides matchType. This substring pass therefore also
        // runs when an earlier category has already claimed matchType.
        if(trackId == null)
        {
            for(int i = 0; i < ServicioReproduccionMedios.libraryItems.size(); i++)
            {
                MediaItem track = ServicioReproduccionMedios.libraryItems.get(i);
                if(track.mediaMetadata.title.toString().toLowerCase().contains(title))
                {
                    results.add(track);
                    if(matchType == 0)
                    {
                        trackId = track.mediaId;
                        matchType = 6;
                    }
                }
            }
        }
        // These scans match names against the title text, independent of the extras. Each step
        // after the album scan only runs while lastMatch is still -1, that is, while no earlier
        // scan in this chain found a name.
        ArrayList albumIds = new ArrayList<>(ServicioReproduccionMedios.albumTitles.keySet());
        ArrayList albumNames = new ArrayList<>(ServicioReproduccionMedios.albumTitles.values());
        int lastMatch = -1;
        // When the album came from the extras, albumId keeps that album. Otherwise it ends on the
        // last album whose name contains the title.
        boolean albumFromExtras = matchType == 1;
        for(int i = 0; i < albumNames.size(); i++)
        {
            if(((String)albumNames.get(i)).toLowerCase().contains(title))
            {
                results.add(getAlbumItem((Integer)albumIds.get(i), true, isLocal));
                if(!albumFromExtras)
                    albumId = (Integer)albumIds.get(i);
                if(matchType == 0)
                    matchType = 1;
                lastMatch = i;
            }
        }
        // artist is only overwritten when no artist from the extras has already claimed matchType.
        boolean artistFromExtras = matchType == 2;
        if(lastMatch < 0)
        {
            for(int i = 0; i < ServicioReproduccionMedios.artistNames.size(); i++)
            {
                if(ServicioReproduccionMedios.artistNames.get(i).toLowerCase().contains(title))
                {
                    results.add(getArtistItem(ServicioReproduccionMedios.artistNames.get(i), true, isLocal));
                    if(!artistFromExtras)
                        artist = ServicioReproduccionMedios.artistNames.get(i);
                    lastMatch = i;
                    if(matchType == 0)
                        matchType = 2;
                }
            }
        }
        // Composers are only found by this scan, so case 3 can only arise here, and only when no
        // album or artist name contains the title.
        String composer = null;
        if(lastMatch < 0)
        {
            for(int i = 0; i < ServicioReproduccionMedios.composerNames.size(); i++)
            {
                if(ServicioReproduccionMedios.composerNames.get(i).toLowerCase().contains(title))
                {
                    results.add(getComposerItem(ServicioReproduccionMedios.composerNames.get(i), true, isLocal));
                    composer = ServicioReproduccionMedios.composerNames.get(i);
                    lastMatch = i;
                    if(matchType == 0)
                        matchType = 3;
                }
            }
        }
        // genre keeps the value resolved from the extras when that match set matchType. Otherwise
        // it ends on the last genre name containing the title.
        boolean genreFromExtras = matchType == 4;
        if(lastMatch < 0)
        {
            for(int i = 0; i < ServicioReproduccionMedios.genreNames.size(); i++)
            {
                if(ServicioReproduccionMedios.genreNames.get(i).toLowerCase().contains(title))
                {
                    results.add(getGenreItem(ServicioReproduccionMedios.genreNames.get(i), true));
                    if(!genreFromExtras)
                        genre = ServicioReproduccionMedios.genreNames.get(i);
                    if(matchType == 0)
                        matchType = 4;
                }
            }
        }
        // The results are stored before any playback starts, so onAddMediaItems can read
        // searchResults right after this call returns.
        searchQuery = query;
        searchResults = results;
        // Each case hands prepareQueue a start item, a source type and a source id. Case 5 passes
        // source type 6, the same category number buildMediaId uses for playlists, while the album
        // case passes its id as a decimal string.
        switch(matchType)
        {
        case 1:
            if(play)
                service.prepareQueue(null, 1, String.valueOf(albumId), true, false, 0L);
            break;

        case 2:
            if(play)
                service.prepareQueue(null, 2, artist, true, false, 0L);
            break;

        case 3:
            if(play)
                service.prepareQueue(null, 3, composer, true, false, 0L);
            break;

        case 4:
            if(play)
                service.prepareQueue(null, 4, genre, true, false, 0L);
            break;

        case 5:
            if(play)
                service.prepareQueue(null, 6, playlist, true, false, 0L);
            break;

        case 6:
            if(play)
            {
                // With prefSer5 on (the default), the found track starts inside the last played
                // source given by lastSourceType and lastSourceId. With it off, the queue is that
                // single track under source type 0.
                if(Global.displayPreferences.getBoolean("prefSer5", true))
                    service.prepareQueue(trackId, ServicioReproduccionMedios.lastSourceType, ServicioReproduccionMedios.lastSourceId, true, false, 0L);
                else
                    service.prepareQueue(trackId, 0, trackId, true, false, 0L);
            }
            break;

        default:
            break;
        }
    }

    // Builds the browsable root categories of the library.
    public final LibraryResult loadRootItems(int fromIndex, int toIndex)
    {
        ArrayList libraryItems = ServicioReproduccionMedios.libraryItems;
        // An empty or missing library yields an empty list, without building any category.
        if(libraryItems == null || libraryItems.size() == 0)
            return LibraryResult.ofItemList(new ImmutableList.Builder<MediaItem>().build(), null);
        List allItems = new ArrayList<>();
        // Indices 0 to 7 of this resource array title the eight categories, so the array needs at
        // least eight entries.
        String categoryTitles[] = service.getResources().getStringArray(R.array.ItemsBiblioteca);
        int songCount = ServicioReproduccionMedios.libraryItems.size();
        // A count of 1 uses the singular string, a larger count the formatted plural, and 0 leaves
        // the subtitle null. For example, 250 songs format ítemsX with 250.
        String songSubtitle = songCount == 1 ? service.getString(R.string.ítems1) : songCount > 1 ? String.format(service.getString(R.string.ítemsX), Integer.valueOf(songCount)) : null;
        Bundle songExtras = new Bundle(1);
        songExtras.putInt("n\u00fameroItems", songCount);
        // Category ids are built from the same numbers used as source types elsewhere: 0 songs, 1
        // albums, 2 artists, 3 composers, 4 genres, 5 folders, 6 playlists, 7 recent.
        allItems.add(new MediaItem.Builder().setMediaId(ServicioReproduccionMedios.buildMediaId(0, null)).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(20)).setDisplayTitle(categoryTitles[0]).setTitle(categoryTitles[0]).setSubtitle(songSubtitle).setExtras(songExtras).
                setArtworkUri(Uri.parse("android.resource://" + service.getPackageName() + "/drawable/icg_reproductor")).build()).build());
        int albumCount = ServicioReproduccionMedios.albums.size();
        String albumSubtitle = albumCount == 1 ? service.getString(R.string.álbumes1) : albumCount > 1 ? String.format(service.getString(R.string.álbumesX), Integer.valueOf(albumCount)) : null;
        Bundle albumExtras = new Bundle(1);
        albumExtras.putInt("n\u00fameroItems", albumCount);
        allItems.add(new MediaItem.Builder().setMediaId(ServicioReproduccionMedios.buildMediaId(1, null)).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(21)).setDisplayTitle(categoryTitles[1]).setTitle(categoryTitles[1]).setSubtitle(albumSubtitle).setExtras(albumExtras).
                setArtworkUri(Uri.parse("android.resource://" + service.getPackageName() + "/drawable/icg_album")).build()).build());
        int artistCount = ServicioReproduccionMedios.artists.size();
        String artistSubtitle = artistCount == 1 ? service.getString(R.string.intérpretes1) : artistCount > 1 ? String.format(service.getString(R.string.intérpretesX), Integer.valueOf(artistCount)) : null;
        Bundle artistExtras = new Bundle(1);
        artistExtras.putInt("n\u00fameroItems", artistCount);
        allItems.add(new MediaItem.Builder().setMediaId(ServicioReproduccionMedios.buildMediaId(2, null)).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(22)).setDisplayTitle(categoryTitles[2]).setTitle(categoryTitles[2]).setSubtitle(artistSubtitle).setExtras(artistExtras).
                setArtworkUri(Uri.parse("android.resource://" + service.getPackageName() + "/drawable/icg_interprete")).build()).build());
        int composerCount = ServicioReproduccionMedios.composers.size();
        String composerSubtitle = composerCount == 1 ? service.getString(R.string.compositores1) : composerCount > 1 ? String.format(service.getString(R.string.compositoresX), Integer.valueOf(composerCount)) : null;
        Bundle composerExtras = new Bundle(1);
        composerExtras.putInt("n\u00fameroItems", composerCount);
        allItems.add(new MediaItem.Builder().setMediaId(ServicioReproduccionMedios.buildMediaId(3, null)).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(22)).setDisplayTitle(categoryTitles[3]).setTitle(categoryTitles[3]).setSubtitle(composerSubtitle).setExtras(composerExtras).
                setArtworkUri(Uri.parse("android.resource://" + service.getPackageName() + "/drawable/icg_compositor")).build()).build());
        int genreCount = ServicioReproduccionMedios.genres.size();
        String genreSubtitle = genreCount == 1 ? service.getString(R.string.géneros1) : genreCount > 1 ? String.format(service.getString(R.string.génerosX), Integer.valueOf(genreCount)) : null;
        Bundle genreExtras = new Bundle(1);
        genreExtras.putInt("n\u00fameroItems", genreCount);
        allItems.add(new MediaItem.Builder().setMediaId(ServicioReproduccionMedios.buildMediaId(4, null)).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(23)).setDisplayTitle(categoryTitles[4]).setTitle(categoryTitles[4]).setSubtitle(genreSubtitle).setExtras(genreExtras).
                setArtworkUri(Uri.parse("android.resource://" + service.getPackageName() + "/drawable/icg_guitarra")).build()).build());
        int folderCount = ServicioReproduccionMedios.folderContents.size();
        String folderSubtitle = folderCount == 1 ? service.getString(R.string.carpetas1) : folderCount > 1 ? String.format(service.getString(R.string.carpetasX), Integer.valueOf(folderCount)) : null;
        Bundle folderExtras = new Bundle(1);
        folderExtras.putInt("n\u00fameroItems", folderCount);
        // The folder category's id carries a start directory: the DirectorioPredeterminado
        // preference, or Global.treePath when that preference is not set.
        allItems.add(new MediaItem.Builder().setMediaId(ServicioReproduccionMedios.buildMediaId(5, Global.preferences.getString("DirectorioPredeterminado", Global.treePath))).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(20)).setDisplayTitle(categoryTitles[5]).setTitle(categoryTitles[5]).setSubtitle(folderSubtitle).setExtras(folderExtras).
                setArtworkUri(Uri.parse("android.resource://" + service.getPackageName() + "/drawable/icg_carpeta")).build()).build());
        int playlistCount = ServicioReproduccionMedios.playlists.size();
        String playlistSubtitle = playlistCount == 1 ? service.getString(R.string.listas1) : playlistCount > 1 ? String.format(service.getString(R.string.listasX), Integer.valueOf(playlistCount)) : null;
        Bundle playlistExtras = new Bundle(1);
        playlistExtras.putInt("n\u00fameroItems", playlistCount);
        allItems.add(new MediaItem.Builder().setMediaId(ServicioReproduccionMedios.buildMediaId(6, null)).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(24)).setDisplayTitle(categoryTitles[6]).setTitle(categoryTitles[6]).setSubtitle(playlistSubtitle).setExtras(playlistExtras).
                setArtworkUri(Uri.parse("android.resource://" + service.getPackageName() + "/drawable/icg_lista")).build()).build());
        int recentCount = ServicioReproduccionMedios.recentCategories.size();
        // The recent category reuses the playlist count strings for its subtitle.
        String recentSubtitle = recentCount == 1 ? service.getString(R.string.listas1) : recentCount > 1 ? String.format(service.getString(R.string.listasX), Integer.valueOf(recentCount)) : null;
        Bundle recentExtras = new Bundle(1);
        recentExtras.putInt("n\u00fameroItems", recentCount);
        allItems.add(new MediaItem.Builder().setMediaId(ServicioReproduccionMedios.buildMediaId(7, null)).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(24)).setDisplayTitle(categoryTitles[7]).setTitle(categoryTitles[7]).setSubtitle(recentSubtitle).setExtras(recentExtras).
                setArtworkUri(Uri.parse("android.resource://" + service.getPackageName() + "/drawable/icg_lista_recientes")).build()).build());
        // The range is cut at the end of the list. For example, (2, 5) gives artists, composers
        // and genres, and (8, 16) gives none.
        if(fromIndex <= toIndex)
            allItems = allItems.subList(Math.min(fromIndex, allItems.size()), Math.min(toIndex, allItems.size()));
        // When fromIndex is greater than toIndex the slicing is skipped and all eight categories
        // are returned.
        return LibraryResult.ofItemList(allItems, null);
    }

    /**
     * Builds the browsable item for one album id, or returns null when the albums map has no entry
     * for that id. isSearch prefixes the subtitle with the singular category name, and isLocal
     * suppresses embedded artwork.
     */
    public final MediaItem getAlbumItem(Integer albumId, boolean isSearch, boolean isLocal)
    {
        ArrayList albumItems = (ArrayList)ServicioReproduccionMedios.albums.get(albumId);
        if(albumItems != null)
        {
            String subtitle;
            int songCount = albumItems.size();
            if(songCount == 1)
                subtitle = service.getString(R.string.canciones1);
            else
            if(songCount > 1)
                subtitle = String.format(service.getString(R.string.cancionesX), Integer.valueOf(songCount));
            else
                subtitle = null;
            // With isSearch the subtitle becomes the singular album label, then " - ", then the
            // count text. A count of 0 leaves only the label.
            if(isSearch)
                subtitle = new StringBuilder().append(service.getResources().getStringArray(R.array.ItemsBibliotecaSingular)[1]).append(subtitle == null ? "" : " - ".concat(subtitle)).toString();
            // The total sums each track's "duration" extra, and a track without extras adds 0. For
            // example, tracks of 180000 and 240000 give 420000 under duraciónTotal.
            long duration = 0L;
            for(MediaItem item : (ArrayList<MediaItem>)albumItems)
            {
                Bundle extras = item.mediaMetadata.extras;
                duration += extras == null ? 0L : extras.getLong("duration");
            }
            Bundle bundle = new Bundle(2);
            bundle.putInt("n\u00fameroItems", songCount);
            bundle.putLong("duraci\u00f3nTotal", duration);
            String separator = File.separator;
            // Artwork is looked up first as <albumId>.png under storageRootDir, then under
            // storageCacheDir. When neither file exists, the album drawable is used as the URI.
            String artworkUri = "file://" + String.valueOf(Global.storageRootDir) + separator + albumId + ".png";
            String cachedArtworkUri = "file://" + Global.storageCacheDir + separator + albumId + ".png";
            if(!new File(Uri.parse(artworkUri).getPath()).exists())
            {
                if(new File(Uri.parse(cachedArtworkUri).getPath()).exists())
                    artworkUri = cachedArtworkUri;
                else
                    artworkUri = null;
            }
            // Cover bytes are read and embedded only for controllers from another package that
            // have an artwork file available. The app's own controllers get the URI alone.
            return new MediaItem.Builder().setMediaId(ServicioReproduccionMedios.buildMediaId(1, String.valueOf(albumId))).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(10)).setDisplayTitle((CharSequence)ServicioReproduccionMedios.albumTitles.get(albumId)).setTitle((CharSequence)ServicioReproduccionMedios.albumTitles.get(albumId)).setSubtitle(subtitle).setExtras(bundle).setArtworkData(!isLocal && artworkUri != null ? ServicioReproduccionMedios.readArtwork(Uri.parse(artworkUri)) : null, Integer.valueOf(3)).
                    setArtworkUri(Uri.parse(artworkUri == null ? "android.resource://" + service.getPackageName() + "/drawable/icg_album" : artworkUri)).build()).build();
        }
        return null;
    }

    /**
     * Builds the browsable item for one composer, or returns null when the name is not a key of
     * composers. Artwork is only looked up in the cache directory, with the composer name as the
     * file name.
     */
    public final MediaItem getComposerItem(String composerName, boolean isSearch, boolean isLocal)
    {
        ArrayList composerItems = (ArrayList)ServicioReproduccionMedios.composers.get(composerName);
        if(composerItems != null)
        {
            String subtitle;
            int songCount = composerItems.size();
            if(songCount == 1)
                subtitle = service.getString(R.string.ítems1);
            else
            if(songCount > 1)
                subtitle = String.format(service.getString(R.string.ítemsX), Integer.valueOf(songCount));
            else
                subtitle = null;
            if(isSearch)
                subtitle = new StringBuilder().append(service.getResources().getStringArray(R.array.ItemsBibliotecaSingular)[3]).append(subtitle == null ? "" : " - ".concat(subtitle)).toString();
            long duration = 0L;
            for(MediaItem item : (ArrayList<MediaItem>)composerItems)
            {
                Bundle extras = item.mediaMetadata.extras;
                duration += extras == null ? 0L : extras.getLong("duration");
            }
            Bundle bundle = new Bundle(2);
            bundle.putInt("n\u00fameroItems", songCount);
            bundle.putLong("duraci\u00f3nTotal", duration);
            // A name containing path separators lands in a subfolder of the cache directory, and
            // when no such file exists the composer drawable is used.
            String artworkUri = "file://" + Global.storageCacheDir + File.separator + composerName + ".png";
            if(!new File(Uri.parse(artworkUri).getPath()).exists())
                artworkUri = null;
            return new MediaItem.Builder().setMediaId(ServicioReproduccionMedios.buildMediaId(3, composerName)).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(11)).setDisplayTitle(composerName).setTitle(composerName).setSubtitle(subtitle).setExtras(bundle).setArtworkData(!isLocal && artworkUri != null ? ServicioReproduccionMedios.readArtwork(Uri.parse(artworkUri)) : null, Integer.valueOf(3)).
                    setArtworkUri(Uri.parse(artworkUri == null ? "android.resource://" + service.getPackageName() + "/drawable/icg_compositor" : artworkUri)).build()).build();
        }
        return null;
    }

    /**
     * Builds the browsable item for one genre, or returns null when the name is not a key of
     * genres. Genres never carry artwork bytes, only the guitar drawable URI, so this builder
     * takes no isLocal flag.
     */
    public final MediaItem getGenreItem(String genreName, boolean isSearch)
    {
        ArrayList genreItems = (ArrayList)ServicioReproduccionMedios.genres.get(genreName);
        String subtitle = null;
        if(genreItems != null)
        {
            int songCount = genreItems.size();
            if(songCount == 1)
                subtitle = service.getString(R.string.ítems1);
            else
            if(songCount > 1)
                subtitle = String.format(service.getString(R.string.ítemsX), Integer.valueOf(songCount));
            // Index 4 of the singular category array is the genre label used in search results.
            if(isSearch)
                subtitle = new StringBuilder().append(service.getResources().getStringArray(R.array.ItemsBibliotecaSingular)[4]).append(subtitle == null ? "" : " - ".concat(subtitle)).toString();
            long duration = 0L;
            for(MediaItem item : (ArrayList<MediaItem>)genreItems)
            {
                Bundle extras = item.mediaMetadata.extras;
                duration += extras == null ? 0L : extras.getLong("duration");
            }
            Bundle bundle = new Bundle(2);
            bundle.putInt("n\u00fameroItems", songCount);
            bundle.putLong("duraci\u00f3nTotal", duration);
            return new MediaItem.Builder().setMediaId(ServicioReproduccionMedios.buildMediaId(4, genreName)).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(12)).setDisplayTitle(genreName).setTitle(genreName).setSubtitle(subtitle).setExtras(bundle).
                    setArtworkUri(Uri.parse("android.resource://" + service.getPackageName() + "/drawable/icg_guitarra")).build()).build();
        }
        return null;
    }

    /**
     * Builds the browsable item for one artist, or returns null when the artists map has no entry
     * for the name. Artwork comes from <name>.png in the cache directory, and the artist drawable
     * is the fallback.
     */
    public final MediaItem getArtistItem(String artistName, boolean isSearch, boolean isLocal)
    {
        ArrayList artistItems = (ArrayList)ServicioReproduccionMedios.artists.get(artistName);
        if(artistItems != null)
        {
            String subtitle;
            int songCount = artistItems.size();
            if(songCount == 1)
                subtitle = service.getString(R.string.ítems1);
            else
            if(songCount > 1)
                subtitle = String.format(service.getString(R.string.ítemsX), Integer.valueOf(songCount));
            else
                subtitle = null;
            // Index 2 of the singular category array is the artist label placed before the count.
            if(isSearch)
                subtitle = new StringBuilder().append(service.getResources().getStringArray(R.array.ItemsBibliotecaSingular)[2]).append(subtitle == null ? "" : " - ".concat(subtitle)).toString();
            long duration = 0L;
            for(MediaItem item : (ArrayList<MediaItem>)artistItems)
            {
                Bundle extras = item.mediaMetadata.extras;
                duration += extras == null ? 0L : extras.getLong("duration");
            }
            Bundle bundle = new Bundle(2);
            bundle.putInt("n\u00fameroItems", songCount);
            bundle.putLong("duraci\u00f3nTotal", duration);
            String artworkUri = "file://" + Global.storageCacheDir + File.separator + artistName + ".png";
            if(!new File(Uri.parse(artworkUri).getPath()).exists())
                artworkUri = null;
            return new MediaItem.Builder().setMediaId(ServicioReproduccionMedios.buildMediaId(2, artistName)).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(11)).setDisplayTitle(artistName).setTitle(artistName).setSubtitle(subtitle).setExtras(bundle).setArtworkData(!isLocal && artworkUri != null ? ServicioReproduccionMedios.readArtwork(Uri.parse(artworkUri)) : null, Integer.valueOf(3)).
                    setArtworkUri(Uri.parse(artworkUri == null ? "android.resource://" + service.getPackageName() + "/drawable/icg_interprete" : artworkUri)).build()).build();
        }
        return null;
    }

    /**
     * Builds the browsable item for one playlist, or returns null when playlists has no entry for
     * the name. It always uses the list drawable, with no embedded artwork.
     */
    public final MediaItem getPlaylistItem(String playlistName, boolean isSearch)
    {
        ArrayList playlistItems = (ArrayList)ServicioReproduccionMedios.playlists.get(playlistName);
        String subtitle = null;
        if(playlistItems != null)
        {
            int itemCount = playlistItems.size();
            if(itemCount == 1)
                subtitle = service.getString(R.string.ítems1);
            else
            if(itemCount > 1)
                subtitle = String.format(service.getString(R.string.ítemsX), Integer.valueOf(itemCount));
            // Index 6 of the singular category array is the playlist label in search results.
            if(isSearch)
                subtitle = new StringBuilder().append(service.getResources().getStringArray(R.array.ItemsBibliotecaSingular)[6]).append(subtitle == null ? "" : " - ".concat(subtitle)).toString();
            long duration = 0L;
            for(MediaItem item : (ArrayList<MediaItem>)playlistItems)
            {
                Bundle extras = item.mediaMetadata.extras;
                duration += extras == null ? 0L : extras.getLong("duration");
            }
            Bundle bundle = new Bundle(2);
            bundle.putInt("n\u00fameroItems", itemCount);
            bundle.putLong("duraci\u00f3nTotal", duration);
            return new MediaItem.Builder().setMediaId(ServicioReproduccionMedios.buildMediaId(6, playlistName)).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(13)).setDisplayTitle(playlistName).setTitle(playlistName).setSubtitle(subtitle).setExtras(bundle).
                    setArtworkUri(Uri.parse("android.resource://" + service.getPackageName() + "/drawable/icg_lista")).build()).build();
        }
        return null;
    }

    // Returns one album item per distinct album of the given tracks, ordered by album title.
    public final ArrayList getAlbumItems(List items, boolean isLocal)
    {
        // Keying by album id collapses tracks of the same album into one entry. A later track's
        // title replaces an earlier one for the same id.
        TreeMap titlesById = new TreeMap<>();
        for(MediaItem item : (List<MediaItem>)items)
            titlesById.put(item.mediaMetadata.extras.getInt("albumId"), item.mediaMetadata.albumTitle.toString());
        // The ids are re-sorted with AlbumIdComparator, which is handed the id-to-title map. Any
        // two ids it treats as equal also collapse into one key.
        TreeMap sortedByTitle = new TreeMap<>(new AlbumIdComparator(this, titlesById));
        sortedByTitle.putAll(titlesById);
        ArrayList albumItems = new ArrayList<>();
        for(Integer albumId : (Set<Integer>)sortedByTitle.keySet())
        {
            // Album ids that no longer have an entry in albums produce null and are skipped, so
            // the result can be shorter than the number of distinct ids.
            MediaItem item = getAlbumItem(albumId, false, isLocal);
            if(item != null)
                albumItems.add(item);
        }
        return albumItems;
    }

    @Override
    public final ListenableFuture onAddMediaItems(MediaSession mediaSession,
                                                  MediaSession.ControllerInfo controllerInfo,
                                                  List mediaItems)
    {
        if(mediaItems.size() == 0)
            return Futures.immediateFailedFuture(new Throwable(service.getString(R.string.TostadaErrorServicio3)));
        // A controller whose package equals the service's own counts as local. The flag is passed
        // on negated to adaptItems and to the search.
        boolean isLocal = controllerInfo.getPackageName().equals(service.getPackageName());
        MediaItem mediaItem = (MediaItem)mediaItems.get(0);
        MediaItem.RequestMetadata requestMetadata = mediaItem.requestMetadata;
        // A request URI must equal the local URI of some library track. The queue then becomes
        // that single track under source type 0, and a false return from prepareQueue fails the
        // request.
        if(requestMetadata.mediaUri != null)
        {
            ArrayList libraryItems = ServicioReproduccionMedios.libraryItems;
            MediaItem match = null;
            if(libraryItems != null && libraryItems.size() > 0)
            {
                for(MediaItem existingItem : ServicioReproduccionMedios.libraryItems)
                {
                    MediaItem.LocalConfiguration localConfiguration = existingItem.localConfiguration;
                    if(localConfiguration != null && mediaItem.requestMetadata.mediaUri.equals(localConfiguration.uri))
                    {
                        match = existingItem;
                        break;
                    }
                }
            }
            if(match == null)
                return Futures.immediateFailedFuture(new Throwable(service.getString(R.string.TostadaErrorServicio3)));
            if(!service.prepareQueue(match.mediaId, 0, match.mediaId, true, false, 0L))
                return Futures.immediateFailedFuture(new Throwable(service.getString(R.string.TostadaErrorServicio3)));
        } else
        if(!TextUtils.isEmpty(requestMetadata.searchQuery))
        {
            ArrayList libraryItems = ServicioReproduccionMedios.libraryItems;
            if(libraryItems == null || libraryItems.size() <= 0)
                return Futures.immediateFailedFuture(new Throwable(service.getString(R.string.TostadaErrorServicio3)));
            // play is true, so a match is already queued inside performSearch before the shared
            // state updates below run.
            performSearch(mediaItem.requestMetadata.searchQuery, true, isLocal, mediaItem.requestMetadata.extras);
            // Empty results return an empty list right away, without touching requestOrigin or the
            // service state.
            if(searchResults.size() == 0)
                return Futures.immediateFuture(service.adaptItems(searchResults, !isLocal));
        } else
        if(TextUtils.isEmpty(mediaItem.mediaId))
        {
            ArrayList queue = new ArrayList<>(mediaItems.size());
            ArrayList libraryItems = ServicioReproduccionMedios.libraryItems;
            if(libraryItems != null && libraryItems.size() > 0)
            {
                // The label lets a URI found in the library move straight to the next requested
                // item, without falling through to itemFromUri.
                nextRequested:
                for(MediaItem queuedItem : (List<MediaItem>)mediaItems)
                {
                    // Requested items without a local configuration are dropped from the queue.
                    if(queuedItem.localConfiguration == null)
                        continue;
                    for(MediaItem existingItem : ServicioReproduccionMedios.libraryItems)
                    {
                        if(existingItem.localConfiguration.uri.equals(queuedItem.localConfiguration.uri))
                        {
                            queue.add(existingItem);
                            continue nextRequested;
                        }
                    }
                    MediaItem item = ServicioReproduccionMedios.itemFromUri(service, queuedItem.localConfiguration.uri);
                    // When itemFromUri finds no metadata, the URI string becomes the title,
                    // display title and mediaId, so the item still shows a name and stays
                    // playable.
                    if(item.mediaMetadata.equals(MediaMetadata.EMPTY))
                    {
                        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
                        metadataBuilder.setTitle(item.localConfiguration.uri.toString());
                        metadataBuilder.setDisplayTitle(item.localConfiguration.uri.toString());
                        metadataBuilder.setIsBrowsable(Boolean.FALSE);
                        metadataBuilder.setIsPlayable(Boolean.TRUE);
                        item = item.buildUpon().setMediaId(item.localConfiguration.uri.toString()).setMediaMetadata(metadataBuilder.build()).build();
                    }
                    if(item != null)
                        queue.add(item);
                }
            } else
            {
                // With no library loaded, every requested URI goes through itemFromUri, which
                // carries no library lookup at all.
                for(MediaItem queuedItem : (List<MediaItem>)mediaItems)
                {
                    MediaItem.LocalConfiguration localConfiguration = queuedItem.localConfiguration;
                    if(localConfiguration == null)
                        continue;
                    MediaItem item = ServicioReproduccionMedios.itemFromUri(service, localConfiguration.uri);
                    if(item.mediaMetadata.equals(MediaMetadata.EMPTY))
                    {
                        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
                        metadataBuilder.setTitle(item.localConfiguration.uri.toString());
                        metadataBuilder.setDisplayTitle(item.localConfiguration.uri.toString());
                        metadataBuilder.setIsBrowsable(Boolean.FALSE);
                        metadataBuilder.setIsPlayable(Boolean.TRUE);
                        item = item.buildUpon().setMediaId(item.localConfiguration.uri.toString()).setMediaMetadata(metadataBuilder.build()).build();
                    }
                    if(item != null)
                        queue.add(item);
                }
            }
            // The queue is written straight into the service and starts at index 0. Clearing
            // lastSourceId records that this queue came from no library source.
            service.queue = queue;
            service.queueIndex = 0;
            ServicioReproduccionMedios.lastSourceId = null;
            return Futures.immediateFuture(service.adaptItems(queue, !isLocal));
        } else
        {
            ArrayList libraryItems = ServicioReproduccionMedios.libraryItems;
            if(libraryItems == null || libraryItems.size() <= 0)
                return Futures.immediateFailedFuture(new Throwable(service.getString(R.string.TostadaErrorServicio3)));
            // The parent this controller last browsed decides the source. A uid with no recorded
            // parent makes parseMediaId receive null.
            Pair pair = ServicioReproduccionMedios.parseMediaId((String)parentIdByUid.get(controllerInfo.getUid()));
            // With a parsed parent and prefSer5 on, the whole parent is queued starting at the
            // tapped track. Otherwise the track plays alone under source type 0.
            if(pair != null && Global.displayPreferences.getBoolean("prefSer5", true))
                service.prepareQueue(mediaItem.mediaId, (Integer)pair.first, (String)pair.second, true, false, 0L);
            else
                service.prepareQueue(mediaItem.mediaId, 0, mediaItem.mediaId, true, false, 0L);
        }
        // This tail runs for the URI, search and mediaId branches. It applies the playback state
        // and then records the service's current source as the last one, which case 6 of
        // performSearch reuses.
        ServicioReproduccionMedios.requestOrigin = 1;
        service.applyPlaybackState(ServicioReproduccionMedios.estadoServicio);
        ServicioReproduccionMedios.lastSourceType = service.sourceType;
        ServicioReproduccionMedios.lastSourceId = service.sourceId;
        service.restorePending = false;
        // A follow-up task with code 11 is posted only when playback does not start at the first
        // queue entry and the queue holds more than one item.
        if(service.queueIndex != 0 && service.queue.size() > 1)
            service.handler.post(new TaskRunnable(this, 11));
        return Futures.immediateFuture(service.adaptItems(service.queue, !isLocal));
    }

    @Override
    public final MediaSession.ConnectionResult onConnect(MediaSession mediaSession,
                                                         MediaSession.ControllerInfo controllerInfo)
    {
        String pkg = controllerInfo.getPackageName();
        int uid = controllerInfo.getUid();
        // Controllers refused by isAllowedController are rejected. Accepted ones get the full
        // session command set, but player commands only while estadoServicio is 7, and an empty
        // command set otherwise.
        if(service.isAllowedController(uid, pkg))
        {
            return MediaSession.ConnectionResult.accept(ServicioReproduccionMedios.availableSessionCommands(),
                    ServicioReproduccionMedios.estadoServicio != 7 ? new Player.Commands.Builder().removeAll().build() : service.player.getAvailableCommands());
        }
        return MediaSession.ConnectionResult.reject();
    }

    @Override
    public final ListenableFuture onCustomCommand(MediaSession mediaSession,
                                                  MediaSession.ControllerInfo controller,
                                                  SessionCommand customCommand,
                                                  Bundle args)
    {
        String comando = customCommand.customAction;
        // The action and its arguments go to the service synchronously. The result always reports
        // code 0, whatever the service did with them.
        service.handleCustomCommand(args, comando);
        return Futures.immediateFuture(new SessionResult(0));
    }

    @Override
    public final ListenableFuture onGetChildren(MediaLibraryService.MediaLibrarySession librarySession,
                                                MediaSession.ControllerInfo controller,
                                                String parentId,
                                                int page,
                                                int pageSize,
                                                MediaLibraryService.LibraryParams params)
    {
        ArrayList libraryItems = ServicioReproduccionMedios.libraryItems;
        // Browsing fails while the library is empty. An unparseable parentId fails with an empty
        // message.
        if(libraryItems == null || libraryItems.size() == 0)
            return Futures.immediateFailedFuture(new Throwable(service.getString(R.string.TostadaErrorServicio3)));
        Pair pair = ServicioReproduccionMedios.parseMediaId(parentId);
        if(pair == null)
            return Futures.immediateFailedFuture(new Throwable(""));
        // The parent is recorded before loading starts, so a track tapped from this listing is
        // later queued within it by onAddMediaItems.
        parentIdByUid.put(controller.getUid(), parentId);
        ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
        // page is a page index, so the loader gets an item offset of page * pageSize. For example,
        // page 2 with pageSize 20 starts at item 40.
        ListenableFuture future = executor.submit(new ChildrenLoader(this, pair, page * pageSize, pageSize, params, controller));
        // shutdown lets the submitted loader finish and then ends the thread, so each call owns a
        // one-use executor.
        executor.shutdown();
        return future;
    }

    @Override
    public final ListenableFuture onSubscribe(MediaLibraryService.MediaLibrarySession librarySession,
                                              MediaSession.ControllerInfo browser,
                                              String parentId,
                                              MediaLibraryService.LibraryParams params)
    {
        // Any category id may be subscribed to (media3's default asks onGetItem for a browsable item).
        return Futures.immediateFuture(LibraryResult.ofVoid());
    }

    @Override
    public final ListenableFuture onGetItem(MediaLibraryService.MediaLibrarySession librarySession,
                                            MediaSession.ControllerInfo controller,
                                            String mediaId)
    {
        // Item lookups fail while the library is empty. Otherwise GetMediaItemTask resolves the id
        // off the calling thread.
        ArrayList libraryItems = ServicioReproduccionMedios.libraryItems;
        if(libraryItems == null || libraryItems.size() == 0)
            return Futures.immediateFailedFuture(new Throwable(service.getString(R.string.TostadaErrorServicio3)));
        ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
        ListenableFuture future = executor.submit(new GetMediaItemTask(this, mediaId));
        executor.shutdown();
        return future;
    }

    @Override
    public final ListenableFuture onGetLibraryRoot(MediaLibraryService.MediaLibrarySession mediaLibrarySession,
                                                   MediaSession.ControllerInfo controller,
                                                   MediaLibraryService.LibraryParams params)
    {
        // These root extras ask browsers for search support and for tabs. Browsable children get
        // hint 3 unless the prefAuto1 preference is "1", which switches them to 2. Playable
        // children always get 3.
        Bundle libraryStyleBundle = new Bundle();
        libraryStyleBundle.putBoolean("android.media.browse.SEARCH_SUPPORTED", true);
        String autoStylePref = Global.displayPreferences.getString("prefAuto1", "0");
        if(!autoStylePref.equals("1"))
            libraryStyleBundle.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 3);
        else
            libraryStyleBundle.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        libraryStyleBundle.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 3);
        libraryStyleBundle.putBoolean("android.media.browse.AUTO_TABS_OPT_IN_HINT", true);
        // The root item has id "-1", is browsable but not playable, and carries no title.
        MediaItem mediaItem = new MediaItem.Builder().setMediaId(String.valueOf(-1)).setMediaMetadata(new MediaMetadata.Builder().setIsPlayable(Boolean.FALSE).setIsBrowsable(Boolean.TRUE).setMediaType(Integer.valueOf(20)).build()).build();
        return Futures.immediateFuture(LibraryResult.ofItem(mediaItem, new MediaLibraryService.LibraryParams.Builder().setExtras(libraryStyleBundle).build()));
    }

    @Override
    public final ListenableFuture onGetSearchResult(MediaLibraryService.MediaLibrarySession session,
                                                    MediaSession.ControllerInfo info,
                                                    String query,
                                                    int page,
                                                    int pageSize,
                                                    MediaLibraryService.LibraryParams params)
    {
        // This flag is true for the app's own controllers and is passed negated to adaptItems, as
        // in onAddMediaItems.
        boolean pkg = info.getPackageName().equals(service.getPackageName());
        if(TextUtils.isEmpty(query))
            return Futures.immediateFuture(LibraryResult.ofItemList(new ArrayList<>(), null));
        // A repeat of the last query is served from the cached searchResults without searching
        // again. page is a page index, so a page starts at page * pageSize. For example, with 50
        // results, page 0 and pageSize 20 give items 0 to 19. A page that passes the end is cut
        // short, so 15 results with the same request give all 15, and a page past the end is empty.
        if(query.equals(searchQuery))
        {
            // Multiplying as long keeps a large page times pageSize from wrapping to a negative
            // int before it is compared with the result count.
            long start = (long)page * pageSize;
            int end = (int)Math.min(start + pageSize, (long)searchResults.size());
            List resultados;
            if(start >= end)
                resultados = new ArrayList<>();
            else
                resultados = searchResults.subList((int)start, end);
            return Futures.immediateFuture(LibraryResult.ofItemList(service.adaptItems(resultados, !pkg), params));
        }
        ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
        // A new query goes to SearchLoader on a fresh single-thread executor, which receives the
        // page index and size unchanged.
        ListenableFuture future = executor.submit(new SearchLoader(this, query, params, pkg, page, pageSize));
        executor.shutdown();
        return future;
    }

    @Override
    public final void onPostConnect(MediaSession mediaSession,
                                    MediaSession.ControllerInfo controllerInfo)
    {
        // Three buttons map to player command numbers 1, 6 and 8. The other four carry session
        // actions (REPLAY, CERRAR, LISTA_ANTERIOR, LISTA_SIGUIENTE) that come back through
        // onCustomCommand to the service.
        List customButtons = Arrays.asList(
                new CommandButton.Builder().setEnabled(true).setPlayerCommand(1).setIconResId(R.drawable.icrn_play).build(),
                new CommandButton.Builder().setEnabled(true).setPlayerCommand(6).setIconResId(R.drawable.icrn_anterior).build(),
                new CommandButton.Builder().setEnabled(true).setPlayerCommand(8).setIconResId(R.drawable.icrn_siguiente).build(),
                new CommandButton.Builder().setEnabled(true).setSessionCommand(new SessionCommand("REPLAY", new Bundle())).setDisplayName(service.getString(R.string.replay)).setIconResId(R.drawable.icrn_replay).build(),
                new CommandButton.Builder().setEnabled(true).setSessionCommand(new SessionCommand("CERRAR", new Bundle())).setDisplayName(service.getString(R.string.salir)).setIconResId(R.drawable.icrn_eyectar).build(),
                new CommandButton.Builder().setEnabled(true).setSessionCommand(new SessionCommand("LISTA_ANTERIOR", new Bundle())).setDisplayName(service.getString(R.string.listaAnterior)).setIconResId(R.drawable.icrn_anterior_lista).build(),
                new CommandButton.Builder().setEnabled(true).setSessionCommand(new SessionCommand("LISTA_SIGUIENTE", new Bundle())).setDisplayName(service.getString(R.string.listaSiguiente)).setIconResId(R.drawable.icrn_siguiente_lista).build());
        // The layout is set on the whole session, so each new connection sets the same seven
        // buttons again.
        mediaSession.setCustomLayout(customButtons);
    }

    @Override
    public final ListenableFuture onSearch(MediaLibraryService.MediaLibrarySession librarySession,
                                           MediaSession.ControllerInfo browser,
                                           String query,
                                           MediaLibraryService.LibraryParams params)
    {
        // An empty query tells the browser there are zero results and completes at once, without
        // running a search.
        if(TextUtils.isEmpty(query))
        {
            librarySession.notifySearchResultChanged(browser, query, 0, params);
            return Futures.immediateFuture(LibraryResult.ofVoid());
        }
        ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
        // SearchTask gets the session and browser so it can notify the browser once its search has
        // finished.
        ListenableFuture future = executor.submit(new SearchTask(this, query, params, browser, librarySession));
        executor.shutdown();
        return future;
    }

    @Override
    public final ListenableFuture onSetMediaItems(MediaSession mediaSession,
                                                  MediaSession.ControllerInfo browser,
                                                  List mediaItems,
                                                  int startIndex,
                                                  long startPositionMs)
    {
        // The items are first queued through onAddMediaItems. SetItemsTransform only runs on its
        // result, receiving the start index and position, so a failed add fails this call as well.
        return Util.transformFutureAsync(onAddMediaItems(mediaSession, browser, mediaItems), new SetItemsTransform(this, startIndex, startPositionMs));
    }
}
