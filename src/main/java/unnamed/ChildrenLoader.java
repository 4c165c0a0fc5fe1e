/*
 * Builds one page of child MediaItems for a media-library browse request, identified by a node
 * type and an optional key, and wraps it in a LibraryResult. Each instance captures the request at
 * construction and does all its work in call(). That work reads the shared static catalogues on
 * ServicioReproduccionMedios and the settings in Global, and asks the callback and its service to
 * build, prepare and sort items. Category nodes list either every entry of the category or the
 * songs of one entry. The folder node lists a directory through DocumentFile on API 29 and above,
 * or through java.io.File below that. Results are sorted, sliced to fromIndex..fromIndex+count and
 * returned with extras that say whether items are grouped by album or, for folders, which path was
 * requested.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.documentfile.provider.DocumentFile;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;

import com.abc.reproductor.Global;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

// unidad de trabajo: resuelve un parentKey en un LibraryResult con los hijos del nodo.
public final class ChildrenLoader implements Callable<LibraryResult<ImmutableList<MediaItem>>> {

    /**
     * Supplies the service, which provides resources, the package name, sorting and item
     * preparation, and also the builders for root, album, artist, composer, genre and playlist
     * items.
     */
    public final LibraryCallback callback;
    /**
     * first is the node type switched on in call(): -1 root, 0 all songs, 1 albums, 2 artists, 3
     * composers, 4 genres, 5 folders, 6 playlists and 7 recents, with any other value handled like
     * albums. second is the entry key, or null to list the node's own entries.
     */
    public final Pair<Integer, String> parentKey;
    /**
     * Start of the requested page. Together with count it defines the half-open slice [fromIndex,
     * fromIndex + count), which is taken after sorting.
     */
    public final int fromIndex;
    /**
     * A negative count makes the end index fall below fromIndex, and call() then returns the whole
     * list unsliced.
     */
    public final int count;
    /**
     * May be null. Only its extras are read, and only for the boolean agruparPorAlbum.
     */
    public final MediaLibraryService.LibraryParams libraryParams;
    /**
     * Only its package name is read, to tell whether the requesting controller belongs to the same
     * package as the service.
     */
    public final MediaSession.ControllerInfo controllerInfo;

    /**
     * Only stores the request. Nothing is validated or loaded until call() runs, so the loading
     * happens on whichever thread executes this Callable.
     */
    public ChildrenLoader(@NonNull LibraryCallback callback,
                          @NonNull Pair<Integer, String> parentKey,
                          int fromIndex, int count,
                          @Nullable MediaLibraryService.LibraryParams libraryParams,
                          @NonNull MediaSession.ControllerInfo controllerInfo) {
        this.callback = callback;
        this.parentKey = parentKey;
        this.fromIndex = fromIndex;
        this.count = count;
        this.libraryParams = libraryParams;
        this.controllerInfo = controllerInfo;
    }

    /**
     * Dispatches on the node type, builds the full child list for that node, then sorts and slices
     * it. It returns null when a keyed lookup for artists, composers, genres, playlists or albums
     * finds no entry, so callers must accept a null result. Root and folder requests return early
     * with their own result; every other case falls through to the shared sort, flag and
     * pagination code at the end.
     */
    @Override
    public LibraryResult<ImmutableList<MediaItem>> call() {
        final int nodeType = parentKey.first;
        final String key = parentKey.second;
        // A count close to Integer.MAX_VALUE wraps this sum negative, which the pagination checks
        // then treat like a negative count.
        final int toIndex = fromIndex + count;

        // ── agruparPorAlbum: parámetro por petición; por defecto true.
        final boolean groupByAlbum;
        // True unless params are present, their extras are present, and those extras hold
        // agruparPorAlbum set to false; a missing key also yields true. Because extras is typed as
        // Bundle, the instanceof test acts as a null check.
        boolean paramAgruparPorAlbum = libraryParams == null
                || !(libraryParams.extras instanceof Bundle)
                || libraryParams.extras.getBoolean("agruparPorAlbum", true);
        groupByAlbum = paramAgruparPorAlbum;

        final boolean esAA;
        // True only when the controller's package equals the service's own package. The flag is
        // passed to several builders below, and the category cases give prepareItems its negation.
        esAA = controllerInfo.getPackageName().equals(callback.service.getPackageName());

        List<MediaItem> resultado;
        switch (nodeType) {
            case -1: // root
                // The callback builds and slices the root level itself, so none of the sorting,
                // flag or pagination logic below applies to it.
                return callback.loadRootItems(fromIndex, toIndex);

            case 0: // allSongs
                // Every indexed song, prepared with the negated controller flag like the other
                // category cases.
                resultado = callback.service.prepareItems(
                        ServicioReproduccionMedios.libraryItems, !esAA);
                break;

            case 2: // artists
                List<String> artistIds = ServicioReproduccionMedios.artistNames;
                // A null key lists one browsable item per artist name. Names for which
                // getArtistItem returns null are skipped, so the list can be shorter than
                // artistNames.
                if (key == null) {
                    resultado = new ArrayList<>(artistIds.size());
                    for (String artistId : artistIds) {
                        MediaItem item = callback.getArtistItem(artistId, false, esAA);
                        if (item != null) resultado.add(item);
                    }
                } else {
                    List<MediaItem> items =
                            ServicioReproduccionMedios.artists.get(key);
                    // An unknown artist key makes the whole request yield null rather than an
                    // empty result.
                    if (items == null) return null;
                    // Grouping collapses the artist's songs into album entries; without it the
                    // songs are listed one by one.
                    if (groupByAlbum) {
                        resultado = callback.getAlbumItems(items, esAA);
                    } else {
                        resultado = callback.service.prepareItems(items, !esAA);
                    }
                }
                break;

            case 3: // composers
                List<String> composerIds = ServicioReproduccionMedios.composerNames;
                // Same shape as the artist case, using composer names and the composers map; an
                // unknown composer key also returns null.
                if (key == null) {
                    resultado = new ArrayList<>(composerIds.size());
                    for (String composerId : composerIds) {
                        MediaItem item = callback.getComposerItem(composerId, false, esAA);
                        if (item != null) resultado.add(item);
                    }
                } else {
                    List<MediaItem> items =
                            ServicioReproduccionMedios.composers.get(key);
                    if (items == null) return null;
                    if (groupByAlbum) {
                        resultado = callback.getAlbumItems(items, esAA);
                    } else {
                        resultado = callback.service.prepareItems(items, !esAA);
                    }
                }
                break;

            case 4: // genres
                List<String> genreIds = ServicioReproduccionMedios.genreNames;
                // Same shape again, except that genre items are built without the controller flag.
                if (key == null) {
                    resultado = new ArrayList<>(genreIds.size());
                    for (String genreId : genreIds) {
                        MediaItem item = callback.getGenreItem(genreId, false);
                        if (item != null) resultado.add(item);
                    }
                } else {
                    List<MediaItem> items =
                            ServicioReproduccionMedios.genres.get(key);
                    if (items == null) return null;
                    if (groupByAlbum) {
                        resultado = callback.getAlbumItems(items, esAA);
                    } else {
                        resultado = callback.service.prepareItems(items, !esAA);
                    }
                }
                break;

            case 5: { // folders
                // Starts empty so that leaving the block through break listado returns an empty
                // page instead of failing.
                resultado = new ArrayList<>();
                StorageManager storageManager;
                storageManager = (StorageManager) callback.service.getSystemService(
                        Context.STORAGE_SERVICE);
                // Holds for API 29 and every later level, so the DocumentFile path also serves API
                // 29. Older levels take the java.io.File branch.
                boolean esAndroid11OSuperior =
                        Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                        || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
                ServicioReproduccionMedios contexto = callback.service.serviceContext;
                // Kept on API 29. On API 30 and above it is replaced by the MediaStore name of the
                // primary storage volume.
                String volume = "primary";
                String carpeta;
                // Labelled block. break listado leaves it when no directory listing can be
                // obtained, and resultado then stays empty.
                listado:
                {
                    if (esAndroid11OSuperior) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            volume = storageManager.getPrimaryStorageVolume()
                                    .getMediaStoreVolumeName();
                        }
                        DocumentFile documentFile;
                        // Picks the starting directory. With no key it uses the saved default
                        // directory if one is stored, otherwise the document tree at
                        // Global.treeUri; a non-null key names the folder directly.
                        if (key == null) {
                            if (Global.preferences.contains("DirectorioPredeterminado")) {
                                carpeta = Global.preferences.getString(
                                        "DirectorioPredeterminado", Global.treePath);
                                documentFile = Global.findDocumentFile(contexto, new File(carpeta));
                            } else {
                                documentFile = DocumentFile.fromTreeUri(contexto, Global.treeUri);
                                carpeta = Global.treePath;
                            }
                        } else {
                            documentFile = Global.findDocumentFile(contexto, new File(key));
                            carpeta = key;
                        }
                        // A key that names a file rather than a directory is redirected to its
                        // parent, so the file's siblings are shown. A node with no parent falls
                        // back to the saved default, or to the tree path when none is saved.
                        if (!documentFile.isDirectory()) {
                            if (documentFile.getParentFile() == null) {
                                carpeta = Global.preferences.getString(
                                        "DirectorioPredeterminado", Global.treePath);
                                documentFile = Global.findDocumentFile(contexto, new File(carpeta));
                            } else {
                                documentFile = documentFile.getParentFile();
                            }
                        }
                        // If the listing fails it is retried at the tree root; if that also
                        // returns null, the block ends with an empty result.
                        DocumentFile[] documentFileList = documentFile.listFiles();
                        if (documentFileList == null) {
                            documentFileList = DocumentFile.fromTreeUri(contexto, Global.treeUri).listFiles();
                        }
                        if (documentFileList == null) {
                            break listado;
                        }
                        // When the tree lives on the primary volume, the folder key is rewritten
                        // to use the volume name. For example, with volume V, primary:Music
                        // becomes V:Music, and the folderContents lookup below uses that form.
                        String volumeNameData = volume + ":";
                        if (Global.treePath.startsWith("primary:")) {
                            carpeta = carpeta.replace("primary:", volumeNameData);
                        }
                        // Three separate buckets let subfolders, indexed media and other files be
                        // sorted independently and then joined in that order.
                        ArrayList<MediaItem> carpetas = new ArrayList<>();
                        ArrayList<MediaItem> archivos = new ArrayList<>();
                        ArrayList<MediaItem> mediaItems;
                        // Indexed media already known for this folder; a folder missing from the
                        // map is treated as having none.
                        mediaItems = ServicioReproduccionMedios.folderContents.get(carpeta);
                        if (mediaItems == null) mediaItems = new ArrayList<>();
                        for (DocumentFile documentFile1 : documentFileList) {
                            String fileName = documentFile1.getName();
                            // Lowercases only the volume part of the document ID, so
                            // ABCD-1234:Music/x becomes abcd-1234:Music/x. An ID with no colon, or
                            // one starting with a colon, is kept as is.
                            String filePath = DocumentsContract.getDocumentId(documentFile1.getUri());
                            int idx = filePath.indexOf(":");
                            if (idx > 0) {
                                filePath = filePath.substring(0, idx).toLowerCase() + filePath.substring(idx);
                            }
                            if (documentFile1.isDirectory()) {
                                String totalFiles;
                                int carpetasHijas = 0;
                                int archivosHijos = 0;
                                // When the listing has more than five entries, subfolders are not
                                // opened. Each gets the fixed label at index 5 of
                                // ItemsBibliotecaSingular, and both child counts stay zero, so its
                                // númeroItems extra is 0.
                                if (documentFileList.length > 5) {
                                    totalFiles = callback.service.getResources().getStringArray
                                            (R.array.ItemsBibliotecaSingular)[5];
                                } else {
                                    int audios = 0;
                                    int imagenes = 0;
                                    int videos = 0;
                                    // Counts direct children only: directories as subfolders and
                                    // everything else as files. Files are further typed by
                                    // extension, and a name without a dot counts as a file of no
                                    // media type.
                                    DocumentFile[] hijos = documentFile1.listFiles();
                                    if (hijos != null) {
                                        for (DocumentFile hijo : hijos) {
                                            if (hijo.isDirectory()) {
                                                carpetasHijas++;
                                            } else {
                                                archivosHijos++;
                                                int punto = hijo.getName().lastIndexOf('.');
                                                if (punto >= 0) {
                                                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                                            hijo.getName().substring(punto + 1).toLowerCase());
                                                    if (MimeTypes.isAudio(mimeType)) {
                                                        audios++;
                                                    } else if (MimeTypes.isImage(mimeType)) {
                                                        imagenes++;
                                                    } else if (MimeTypes.isVideo(mimeType)) {
                                                        videos++;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    totalFiles = folderSubtitle(carpetasHijas, archivosHijos, audios, imagenes, videos);
                                }
                                // Duration comes from the index, not from the files. It is the sum
                                // of the duration extras of the folder's indexed items, looked up
                                // with the same primary-to-volume rewrite as the folder key. Items
                                // without extras add nothing, and a folder missing from the index
                                // totals 0.
                                long totalDuration = 0;
                                ArrayList<MediaItem> contenidoCarpeta = ServicioReproduccionMedios.folderContents.get(
                                        Global.treePath.startsWith("primary:")
                                                ? filePath.replace("primary:", volumeNameData)
                                                : filePath);
                                if (contenidoCarpeta != null) {
                                    for (MediaItem mediaItem : contenidoCarpeta) {
                                        totalDuration += mediaItem.mediaMetadata.extras == null ? 0 : mediaItem.mediaMetadata.extras.getLong("duration");
                                    }
                                }
                                Bundle extras = new Bundle(2);
                                extras.putInt("númeroItems", carpetasHijas + archivosHijos);
                                extras.putLong("duraciónTotal", totalDuration);
                                // Subfolders are browsable but not playable. Their media ID
                                // encodes this node type plus the document path, so a later
                                // request with that key browses into the subfolder.
                                carpetas.add(new MediaItem.Builder()
                                        .setMediaId(ServicioReproduccionMedios.buildMediaId(nodeType, filePath))
                                        .setMediaMetadata(new MediaMetadata.Builder()
                                                .setIsPlayable(false)
                                                .setIsBrowsable(true)
                                                .setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_MIXED)
                                                .setDisplayTitle(fileName)
                                                .setTitle(fileName)
                                                .setSubtitle(totalFiles)
                                                .setExtras(extras)
                                                .setArtworkUri(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                                                        "://" + callback.service.getPackageName() +
                                                        "/drawable/" + "icg_carpeta"))
                                                .build()).build());
                            } else {
                                // Decides whether this file is already represented by an indexed
                                // media item; if it is, the file stays out of the plain-file
                                // bucket.
                                boolean reproducido = false;
                                if (mediaItems.size() > 0) {
                                    for (MediaItem mediaItem : mediaItems) {
                                        // Rewrites filePath on the first pass only, since the
                                        // prefix is gone afterwards. The rewritten value is also
                                        // what the file's media ID uses below.
                                        if (filePath.startsWith("primary:")) {
                                            filePath = filePath.replace("primary:", volumeNameData);
                                        }
                                        // Index items are identified as
                                        // volumeName:relativePath/displayName, and that string is
                                        // compared with the path derived from the document.
                                        String itemVnRp = mediaItem.mediaMetadata.extras.getString("volumeName")
                                                + ":" + mediaItem.mediaMetadata.extras.getString("relativePath")
                                                + File.separator + mediaItem.mediaMetadata.extras.getString("displayName");
                                        if (filePath.equals(itemVnRp)) {
                                            reproducido = true;
                                            break;
                                        }
                                    }
                                }
                                // Files that are not indexed are listed only for a controller in
                                // the service's own package, and only while the display preference
                                // prefBib9 is on, which is its default.
                                if (esAA && !documentFile1.isDirectory() && !reproducido &&
                                        Global.displayPreferences.getBoolean("prefBib9", true)) {
                                    String tipo, iconoarchivo;
                                    // Without a dot, lastIndexOf returns -1 and the whole
                                    // lowercased name is taken as the extension. A type that is
                                    // not audio, image or video lands in the generic-file branch.
                                    int extensionIndex = fileName.lastIndexOf('.');
                                    String extension = fileName.substring(extensionIndex + 1).toLowerCase();
                                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                                    if (MimeTypes.isAudio(mimeType)) {
                                        tipo = callback.service.getString(R.string.tipoArchivoAudio2);
                                        iconoarchivo = "icg_archivo_audio";
                                    } else if (MimeTypes.isImage(mimeType)) {
                                        tipo = callback.service.getString(R.string.tipoArchivoImagen);
                                        iconoarchivo = "icg_archivo_imagen";
                                    } else if (MimeTypes.isVideo(mimeType)) {
                                        tipo = callback.service.getString(R.string.tipoArchivoVídeo2);
                                        iconoarchivo = "icg_archivo_video";
                                    } else {
                                        tipo = callback.service.getString(R.string.tipoArchivo);
                                        iconoarchivo = "icg_archivo";
                                    }
                                    // Two-line subtitle: the localized file kind, then the byte
                                    // length as formatted by Global.formatFileSize.
                                    String subtitulo = tipo + "\n"
                                            + Global.formatFileSize(contexto, documentFile1.length());
                                    // Plain files carry the document URI but are neither playable
                                    // nor browsable, so they are shown for information only.
                                    archivos.add(new MediaItem.Builder()
                                            .setMediaId(ServicioReproduccionMedios.buildMediaId(nodeType, filePath))
                                            .setUri(documentFile1.getUri())
                                            .setMediaMetadata(new MediaMetadata.Builder()
                                                    .setIsPlayable(false)
                                                    .setIsBrowsable(false)
                                                    .setMediaType(MediaMetadata.MEDIA_TYPE_MIXED)
                                                    .setDisplayTitle(fileName)
                                                    .setTitle(fileName)
                                                    .setSubtitle(subtitulo)
                                                    .setArtworkUri(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                                                            "://" + callback.service.getPackageName() +
                                                            "/drawable/" + iconoarchivo))
                                                    .build())
                                            .build());
                                }
                            }
                        }
                        // se ordenan por separado carpetas, medios y archivos
                        callback.service.sortItems(1, carpetas, Global.pendingScan);
                        // Folders and files use sort mode 1, while indexed media use the current
                        // playback mode.
                        callback.service.sortItems(Global.playbackMode, mediaItems, Global.pendingScan);
                        callback.service.sortItems(1, archivos, Global.pendingScan);
                        // Indexed media are prepared with true here, unlike the category cases,
                        // which pass the negated controller flag.
                        carpetas.addAll(callback.service.prepareItems(mediaItems, true));
                        carpetas.addAll(archivos);
                        resultado = carpetas;
                    } else {
                        // Path for API levels below 29, using java.io.File. Resolution matches the
                        // branch above except that there is no contains check, so a missing
                        // preference yields the tree path.
                        if (key == null) {
                            carpeta = Global.preferences.getString(
                                    "DirectorioPredeterminado", Global.treePath);
                        } else {
                            carpeta = key;
                        }
                        File file = new File(carpeta);
                        // A key that names a file is replaced by its parent, and a path with no
                        // parent falls back to the saved default directory.
                        if (!file.isDirectory()) {
                            carpeta = file.getParent() == null
                                    ? Global.preferences.getString("DirectorioPredeterminado",
                                    Global.treePath)
                                    : file.getParent();
                            file = new File(carpeta);
                        }
                        // listFiles returns null for a directory that is missing or cannot be
                        // read. The tree path is tried next, and after that the block is
                        // abandoned.
                        File[] fileList = file.listFiles();
                        if (fileList == null) {
                            fileList = new File(Global.treePath).listFiles();
                        }
                        if (fileList == null) {
                            break listado;
                        }
                        ArrayList<MediaItem> carpetas = new ArrayList<>();
                        ArrayList<MediaItem> archivos = new ArrayList<>();
                        ArrayList<MediaItem> mediaItems;
                        // In this branch folderContents is keyed by the plain path, with no volume
                        // rewriting.
                        mediaItems = ServicioReproduccionMedios.folderContents
                                .get(carpeta);
                        if (mediaItems == null) mediaItems = new ArrayList<>();
                        for (File file1 : fileList) {
                            String fileName = file1.getName();
                            if (file1.isDirectory()) {
                                String totalFiles;
                                int carpetasHijas = 0;
                                int archivosHijos = 0;
                                // Same shortcut as above: listings of more than five entries skip
                                // opening subfolders, and the counts stay zero.
                                if (fileList.length > 5) {
                                    totalFiles = callback.service.getResources().getStringArray
                                            (R.array.ItemsBibliotecaSingular)[5];
                                } else {
                                    int audios = 0;
                                    int imagenes = 0;
                                    int videos = 0;
                                    File[] hijos = file1.listFiles();
                                    if (hijos != null) {
                                        for (File hijo : hijos) {
                                            if (hijo.isDirectory()) {
                                                carpetasHijas++;
                                            } else {
                                                archivosHijos++;
                                                int punto = hijo.getName().lastIndexOf('.');
                                                if (punto >= 0) {
                                                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                                            hijo.getName().substring(punto + 1).toLowerCase());
                                                    if (MimeTypes.isAudio(mimeType)) {
                                                        audios++;
                                                    } else if (MimeTypes.isImage(mimeType)) {
                                                        imagenes++;
                                                    } else if (MimeTypes.isVideo(mimeType)) {
                                                        videos++;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    totalFiles = folderSubtitle(carpetasHijas, archivosHijos, audios, imagenes, videos);
                                }
                                long duracionTotal = 0;
                                // Duration totals are looked up by the subfolder's absolute path.
                                ArrayList<MediaItem> contenidoCarpeta =
                                        ServicioReproduccionMedios.folderContents.get(file1.getAbsolutePath());
                                if (contenidoCarpeta != null) {
                                    for (MediaItem mediaItem : contenidoCarpeta) {
                                        duracionTotal += mediaItem.mediaMetadata.extras == null ? 0 : mediaItem.mediaMetadata.extras.getLong("duration");
                                    }
                                }
                                Bundle folderextras = new Bundle(2);
                                folderextras.putInt("númeroItems", carpetasHijas + archivosHijos);
                                folderextras.putLong("duraciónTotal", duracionTotal);
                                carpetas.add(new MediaItem.Builder()
                                        .setMediaId(ServicioReproduccionMedios.buildMediaId(nodeType, file1.getAbsolutePath()))
                                        .setMediaMetadata(new MediaMetadata.Builder()
                                                .setIsPlayable(false)
                                                .setIsBrowsable(true)
                                                .setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_MIXED)
                                                .setDisplayTitle(fileName)
                                                .setTitle(fileName)
                                                .setSubtitle(totalFiles)
                                                .setExtras(folderextras)
                                                .setArtworkUri(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                                                        "://" + callback.service.getPackageName() +
                                                        "/drawable/" + "icg_carpeta"))
                                                .build()).build());
                            } else {
                                // In this branch an indexed item matches when its pathData extra
                                // equals the file's absolute path.
                                boolean reproducido = false;
                                if (mediaItems.size() > 0) {
                                    for (MediaItem mediaItem : mediaItems) {
                                        String itemPath = mediaItem.mediaMetadata.extras.getString("pathData");
                                        if (file1.getAbsolutePath().equals(itemPath)) {
                                            reproducido = true;
                                            break;
                                        }
                                    }
                                }
                                // Same visibility rule as the DocumentFile branch.
                                if (esAA && !file1.isDirectory() && !reproducido && Global.displayPreferences.getBoolean("prefBib9", true)) {
                                    String tipo, iconoarchivo;
                                    int extensionIndex = fileName.lastIndexOf('.');
                                    String extension = fileName.substring(extensionIndex + 1).toLowerCase();
                                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                                    if (MimeTypes.isAudio(mimeType)) {
                                        tipo = callback.service.getString(R.string.tipoArchivoAudio2);
                                        iconoarchivo = "icg_archivo_audio";
                                    } else if (MimeTypes.isImage(mimeType)) {
                                        tipo = callback.service.getString(R.string.tipoArchivoImagen);
                                        iconoarchivo = "icg_archivo_imagen";
                                    } else if (MimeTypes.isVideo(mimeType)) {
                                        tipo = callback.service.getString(R.string.tipoArchivoVídeo2);
                                        iconoarchivo = "icg_archivo_video";
                                    } else {
                                        tipo = callback.service.getString(R.string.tipoArchivo);
                                        iconoarchivo = "icg_archivo";
                                    }
                                    String subtitulo = tipo + "\n"
                                            + Global.formatFileSize(contexto, file1.length());
                                    archivos.add(new MediaItem.Builder()
                                            .setMediaId(ServicioReproduccionMedios.buildMediaId(nodeType,
                                                    file1.getAbsolutePath()))
                                            .setUri(Uri.parse(file1.getAbsolutePath()))
                                            .setMediaMetadata(new MediaMetadata.Builder()
                                                    .setIsPlayable(false)
                                                    .setIsBrowsable(false)
                                                    .setMediaType(MediaMetadata.MEDIA_TYPE_MIXED)
                                                    .setDisplayTitle(fileName)
                                                    .setTitle(fileName)
                                                    .setSubtitle(subtitulo)
                                                    .setArtworkUri(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                                                            "://" + callback.service.getPackageName() +
                                                            "/drawable/" + iconoarchivo))
                                                    .build())
                                            .build());
                                }
                            }
                        }
                        // se ordenan por separado carpetas, medios y archivos
                        callback.service.sortItems(1, carpetas, Global.pendingScan);
                        callback.service.sortItems(Global.playbackMode, mediaItems, Global.pendingScan);
                        callback.service.sortItems(1, archivos, Global.pendingScan);
                        carpetas.addAll(callback.service.prepareItems(mediaItems, true));
                        carpetas.addAll(archivos);
                        resultado = carpetas;
                    }
                }
                // las carpetas devuelven la ruta pedida en lugar de agruparPorAlbum
                Bundle rutaExtras = new Bundle(1);
                // Folder results carry the requested key under ruta, which is null for the
                // starting folder, instead of the agruparPorAlbum flag. They also skip the general
                // sort at the end, because their buckets are already ordered.
                rutaExtras.putString("ruta", key);
                MediaLibraryService.LibraryParams rutaParams = new MediaLibraryService.LibraryParams.Builder()
                        .setExtras(rutaExtras)
                        .build();
                // Slices the page with both bounds clamped to the list size. For example, a 7-item
                // list with fromIndex 5 and count 5 gives items 5 and 6, and a start past the end
                // gives an empty page.
                if (fromIndex <= toIndex) {
                    return LibraryResult.ofItemList(resultado.subList(Math.min(fromIndex, resultado.size()),
                            Math.min(toIndex, resultado.size())), rutaParams);
                }
                return LibraryResult.ofItemList(resultado, rutaParams);
            }

            case 6: // playlists
                List<String> playlistIds = ServicioReproduccionMedios.playlistNames;
                // Playlist entries are built without the controller flag. A key returns the
                // playlist's songs ungrouped, whatever agruparPorAlbum says, and a missing
                // playlist makes the request return null.
                if (key == null) {
                    resultado = new ArrayList<>(playlistIds.size());
                    for (String playlistId : playlistIds) {
                        MediaItem item = callback.getPlaylistItem(playlistId, false);
                        if (item != null) resultado.add(item);
                    }
                } else {
                    List<MediaItem> items =
                            ServicioReproduccionMedios.itemsOf(6, key);
                    if (items == null) return null;
                    resultado = callback.service.prepareItems(items, !esAA);
                }
                break;

            case 7: { // recientes
                // Rebuilds each recent entry from its stored media ID. IDs that parseMediaId
                // rejects, or that resolve to no item, are dropped, and the stored order is kept.
                List<String> claves = ServicioReproduccionMedios.recentCategories;
                ArrayList<MediaItem> recientes = new ArrayList<>(claves.size());
                for (String clave : claves) {
                    Pair<Integer, String> info = ServicioReproduccionMedios.parseMediaId(clave);
                    if (info == null) continue;
                    MediaItem item = null;
                    switch (info.first) {
                        case 1: // ÁLBUM
                            // Album keys must be numeric, since Integer.parseInt throws otherwise.
                            int idAlbum = Integer.parseInt(info.second);
                            // Every builder in this switch receives true where the category
                            // listings above pass false.
                            item = callback.getAlbumItem(idAlbum, true, esAA);
                            break;
                        case 2: // ARTISTA
                            item = callback.getArtistItem(info.second, true, esAA);
                            break;
                        case 3: // COMPOSITOR
                            item = callback.getComposerItem(info.second, true, esAA);
                            break;
                        case 4: // GÉNERO
                            item = callback.getGenreItem(info.second, true);
                            break;
                        case 5: { // CARPETA
                            String ruta = info.second;
                            ArrayList<MediaItem> contenido =
                                    ServicioReproduccionMedios.folderContents.get(ruta);
                            // Folder recents are built here from the index alone, and a folder
                            // with no indexed content is dropped.
                            if (contenido == null) break;
                            int n = contenido.size();
                            String nombre = new File(ruta).getName();
                            String itemsKey = null;
                            // Subtitle example: 3 indexed items give the folder label, a dash and
                            // the ítemsX text with 3. With 0 items itemsKey stays null, so only
                            // the folder label remains.
                            if (n == 1) itemsKey = callback.service.getString(R.string.ítems1);
                            else if (n > 1)
                                itemsKey = String.format(callback.service.getString(R.string.ítemsX), n);
                            String carpetasKey = callback.service.getResources()
                                    .getStringArray(R.array.ItemsBibliotecaSingular)[5];
                            String subtitulo = carpetasKey + (itemsKey == null ? "" : " - " + itemsKey);
                            long duracionTotal = 0;
                            for (MediaItem mi : contenido) {
                                if (mi.mediaMetadata.extras != null)
                                    duracionTotal += mi.mediaMetadata.extras.getLong("duration");
                            }
                            Bundle folderextras = new Bundle(2);
                            // Unlike the folder listings, númeroItems here counts indexed items
                            // rather than directory entries.
                            folderextras.putInt("númeroItems", n);
                            folderextras.putLong("duraciónTotal", duracionTotal);
                            item = new MediaItem.Builder()
                                    .setMediaId(ServicioReproduccionMedios.buildMediaId(5, ruta))
                                    .setMediaMetadata(new MediaMetadata.Builder()
                                            .setIsPlayable(false)
                                            .setIsBrowsable(true)
                                            .setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_MIXED)
                                            .setDisplayTitle(nombre)
                                            .setTitle(nombre)
                                            .setSubtitle(subtitulo)
                                            .setExtras(folderextras)
                                            .setArtworkUri(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                                                    "://" + callback.service.getPackageName() +
                                                    "/drawable/" + "icg_carpeta"))
                                            .build()).build();
                            break;
                        }
                        case 6: // LISTA
                            item = callback.getPlaylistItem(info.second, true);
                            break;
                        default: { // CANCIÓN
                            MediaItem matchingSong = null;
                            // Any other parsed type is treated as a song and found by a linear
                            // search over all songs, comparing media IDs.
                            for (MediaItem allSong : ServicioReproduccionMedios.libraryItems) {
                                String songMediaId = allSong.mediaId;
                                if (songMediaId.equals(info.second)) {
                                    matchingSong = allSong;
                                    break;
                                }
                            }
                            if (matchingSong != null) {
                                // prepareItems works on lists, so the match is wrapped in a
                                // one-element list and the first prepared element is taken.
                                item = callback.service.prepareItems(
                                        new ArrayList<>(Collections.singleton(matchingSong)),
                                        !esAA).get(0);
                            }
                            break;
                        }
                    }
                    if (item != null) recientes.add(item);
                }
                resultado = recientes;
                break;
            }

            case 1: // albums; también cualquier otro tipo de nodo
            default:
                // Album keys are parsed as integers, so any unlisted node type with a non-numeric
                // key makes parseInt throw.
                List<Integer> albumIds = ServicioReproduccionMedios.albumIds;
                if (key == null) {
                    // A null key lists one entry per album ID, skipping IDs that yield no item.
                    resultado = new ArrayList<>(albumIds.size());
                    for (Integer albumId : albumIds) {
                        MediaItem item = callback.getAlbumItem(albumId, false, esAA);
                        if (item != null) resultado.add(item);
                    }
                } else {
                    List<MediaItem> items =
                            ServicioReproduccionMedios.albums.get(Integer.parseInt(key));
                    if (items == null) return null;
                    resultado = callback.service.prepareItems(items, !esAA);
                }
                break;
        }

        // ── los álbumes se devuelven siempre agrupados; el resto según el parámetro.
        boolean agrupar = nodeType == 1;
        if (groupByAlbum) {
            agrupar = true;
        }

        Bundle itemResultParams = new Bundle(1);
        itemResultParams.putBoolean("agruparPorAlbum", agrupar);

        LibraryResult<ImmutableList<MediaItem>> results;

        // ── los recientes conservan su orden; el resto se ordena con el modo actual.
        if (nodeType != 7) {
            boolean ordenadas = Global.pendingScan;
            int efectiva = Global.playbackMode;
            int personalizado = ServicioReproduccionMedios.sortMode;
            callback.service.sortItems(efectiva, resultado, ordenadas);
        }

        MediaLibraryService.LibraryParams resultParams = new MediaLibraryService.LibraryParams.Builder()
                .setExtras(itemResultParams)
                .build();

        // ── paginación
        if (fromIndex > toIndex) {
            results = LibraryResult.ofItemList(resultado, resultParams);
        } else {
            // subList returns a view backed by resultado rather than a separate list.
            List<MediaItem> indexedResult = resultado.subList(Math.min(fromIndex, resultado.size()),
                    Math.min(toIndex, resultado.size()));
            results = LibraryResult.ofItemList(indexedResult, resultParams);
        }

        return results;
    }

    // subtítulo de una carpeta: número de subcarpetas y archivos y, en otra línea,
    // cuántos audios, imágenes y vídeos contiene
    private String folderSubtitle(int carpetas, int archivos, int audios, int imagenes, int videos) {
        // Example: 2 subfolders, 1 file and 1 audio give the carpetasXarchivos1 text with 2, a
        // newline, and the audios1 text. All zeros give just a newline.
        ServicioReproduccionMedios service = callback.service;
        String conteo;
        // Folders and files each choose a singular or plural resource; a count of zero leaves that
        // kind out, and zero of both leaves the first line empty.
        if (carpetas == 1) {
            if (archivos == 1) {
                conteo = service.getString(R.string.carpetas1archivos1);
            } else {
                conteo = archivos > 1
                        ? String.format(service.getString(R.string.carpetas1archivosX), archivos)
                        : service.getString(R.string.carpetas1);
            }
        } else if (carpetas > 1) {
            if (archivos == 1) {
                conteo = String.format(service.getString(R.string.carpetasXarchivos1), carpetas);
            } else if (archivos > 1) {
                conteo = String.format(service.getString(R.string.carpetasXarchivosX), carpetas, archivos);
            } else {
                conteo = String.format(service.getString(R.string.carpetasX), carpetas);
            }
        } else if (archivos == 1) {
            conteo = service.getString(R.string.archivos1);
        } else if (archivos > 1) {
            conteo = String.format(service.getString(R.string.archivosX), archivos);
        } else {
            conteo = "";
        }

        // Media kinds are appended in the order audio, image, video, joined by comma and space,
        // and only kinds with a nonzero count appear.
        String medios = null;
        if (audios == 1) {
            medios = service.getString(R.string.audios1);
        } else if (audios > 1) {
            medios = String.format(service.getString(R.string.audiosX), audios);
        }
        String textoImagenes = null;
        if (imagenes == 1) {
            textoImagenes = service.getString(R.string.imágenes1);
        } else if (imagenes > 1) {
            textoImagenes = String.format(service.getString(R.string.imágenesX), imagenes);
        }
        if (textoImagenes != null) {
            medios = medios == null ? textoImagenes : medios + ", " + textoImagenes;
        }
        String textoVideos = null;
        if (videos == 1) {
            textoVideos = service.getString(R.string.vídeos1);
        } else if (videos > 1) {
            textoVideos = String.format(service.getString(R.string.vídeosX), videos);
        }
        if (textoVideos != null) {
            medios = medios == null ? textoVideos : medios + ", " + textoVideos;
        }
        // The newline is always present, so the second line may be empty.
        return conteo + "\n" + (medios == null ? "" : medios);
    }
}
