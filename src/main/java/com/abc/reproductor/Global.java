/*
 * Holds application-wide static state: theme and language tables, shared preferences, equalizer
 * arrays, the granted storage tree and the list display modes. It also supplies helpers used
 * across activities. The storage-tree path works through treeUri and treePath: persistTreeUri or
 * restoreTreeUri sets them from a persisted grant, resolveUriPath turns the URI into a path, and
 * findDocumentFile maps a File onto a DocumentFile under that tree, restoring the pair lazily.
 * Other helpers apply orientation and locale from preferences, build info and lyrics dialogs,
 * format durations and sizes, and show messages as a Snackbar or a Toast. preferences and
 * displayPreferences must be assigned before the helpers that read them are called.
 */
package com.abc.reproductor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.documentfile.provider.DocumentFile;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import unnamed.AdConsentState;
import unnamed.HtmlHelper;
import unnamed.KeyBuilder;
import unnamed.LyricsDismissListener;
import unnamed.MediaInfoDismissListener;
import unnamed.SyncedLyricsDismissListener;

public class Global extends Application implements Serializable {
    /**
     * Parallel to languageCodes; the stored "locale" int indexes both, and applyLocale only
     * accepts indexes below this array's length.
     */
    public static final String[] languageNames = {"Español","English"};
    public static final String[] languageCodes = {"es","en"};

    /**
     * Indexed by themeIndex; its default of 6 selects the last entry.
     */
    public static final int[] themeResources = {R.style.TemaAppClaro,R.style.TemaAppOscuro,R.style.TemaAppRojoOscuro,R.style.TemaAppVerdeOscuro,R.style.TemaAppAzulOscuro,R.style.TemaAppAmarilloOscuro,R.style.TemaAppNegro};
    public static int themeIndex = 6;

    /**
     * Stays null until assigned; applyLocale copes with null, but persistTreeUri dereferences it
     * unconditionally.
     */
    public static SharedPreferences preferences = null;
    public static SharedPreferences displayPreferences = null;

    /**
     * Kept so showMessage can cancel the previous Toast before showing a new one, instead of
     * queuing them.
     */
    public static Toast lastToast = null;
    public static Snackbar snackbar = null;

    public static int[] equalizerBands = null;
    public static int[] equalizerGains = null;
    public static int[] equalizerPresets = null;

    public static boolean effectsAvailable = false;

    public static File storageRootDir = null;
    public static File storageCacheDir = null;

    /**
     * The single row is chosen once, at class load: API 33+ asks for the split media-read
     * permissions plus notifications, while older versions ask for the legacy storage pair.
     */
    public static final String[][] permissionRequisites = {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ?new String[]{Manifest.permission.READ_MEDIA_AUDIO,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.POST_NOTIFICATIONS}
            :new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
    };
    public static boolean permissionsRequested = false;

    /**
     * The second entry is true on API 29 and later.
     */
    public static final boolean[] features = {true,Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,false,false,false};
    /**
     * The persisted document-tree grant and its resolved path, shared by persistTreeUri,
     * restoreTreeUri and findDocumentFile.
     */
    public static Uri treeUri = null;
    public static String treePath = null;

    public static int listViewMode = 3;
    public static int listSortMode = 3;

    public static AdConsentState currentSession = null;
    public static boolean pendingScan = false;

    public static int playbackMode = 1;

    /**
     * Replaces the persisted tree grant with newUri. Passing the same URI again changes nothing.
     */
    public static void persistTreeUri(ContextWrapper self, Uri newUri){
        if(treeUri != null){
            if(treeUri.equals(newUri))
                return;
            else
                try{
                    // The old grant is released first. A SecurityException, for example when the
                    // grant is already gone, is ignored so the new grant can still be taken.
                    self.getApplicationContext().getContentResolver().releasePersistableUriPermission(treeUri,Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }catch(SecurityException Ex){
                }
        }

        // The stored default directory is removed before the grant is attempted, so it is gone
        // even if taking the new grant fails.
        preferences.edit().remove("DirectorioPredeterminado").apply();
        int modeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        try{
            self.getApplicationContext().getContentResolver().takePersistableUriPermission(newUri,modeFlags);
            treeUri = newUri;
            treePath = resolveUriPath(self.getApplicationContext(),treeUri);
            // This condition is true for every API level from 29 up. On those levels
            // resolveUriPath returns the raw document id, so the volume name before the first
            // colon is lowercased: "Primary:Music" becomes "primary:Music".
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                int pathSeparator = treePath.indexOf(":");
                if(pathSeparator > 0)
                    treePath = treePath.substring(0,pathSeparator).toLowerCase()+treePath.substring(pathSeparator);
            }
        }catch(SecurityException Ex){
            // If the grant is refused, both fields are cleared so findDocumentFile treats the tree
            // as absent.
            treeUri = null;
            treePath = null;
        }
    }

    /**
     * Rebuilds treeUri and treePath from the grants the system still holds, normalising the path
     * as persistTreeUri does. It returns false and clears both fields when no grant exists.
     */
    public static boolean restoreTreeUri(Context self){
        List<UriPermission> permissions = self.getApplicationContext().getContentResolver().getPersistedUriPermissions();
        if(permissions.size() > 0){
            treeUri = ((UriPermission) KeyBuilder.getElement(permissions,1)).getUri();
            treePath = resolveUriPath(self.getApplicationContext(),treeUri);
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                int pathSeparator = treePath.indexOf(":");
                if(pathSeparator > 0)
                    treePath = treePath.substring(0,pathSeparator).toLowerCase()+treePath.substring(pathSeparator);
            }
            return true;
        }
        treeUri = null;
        treePath = null;
        return false;
    }

    /**
     * Walks from the tree root through each path segment of file with findFile. It returns null if
     * there is no tree, the root cannot be opened, or any segment is missing.
     */
    public static DocumentFile findDocumentFile(Context self,File file){
        if(treeUri == null || treePath == null)
            restoreTreeUri(self);

        if(treeUri != null && treePath != null){
            List<String> fragments = Uri.fromFile(file).getPathSegments();

            if((Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && fragments.size() > 0){
                String fullPath = file.getAbsolutePath();
                // The "external_primary:" prefix is rewritten as "primary:" so it can match the
                // normalised treePath.
                if(fullPath.startsWith("external_primary:") || fullPath.startsWith("/external_primary:"))
                    fullPath = fullPath.replaceFirst("external_primary:","primary:");
                // Removing treePath leaves a path relative to the tree root. For treePath
                // "primary:Music", a path ending in "primary:Music/Rock/a.mp3" leaves the segments
                // Rock and a.mp3.
                file = new File(fullPath.replace(treePath,"").replace("../","/"));
            }

            DocumentFile targetFile = DocumentFile.fromTreeUri(self,treeUri);

            if(targetFile == null)
                return null;

            fragments = Uri.fromFile(file).getPathSegments();

            for (int i = 0; i < fragments.size(); i++) {
                targetFile = targetFile.findFile(fragments.get(i));

                if(targetFile == null)
                    return null;
            }

            return targetFile;
        }

        return null;
    }

    /**
     * Maps the "prefInt1" display preference from "1" to "5" onto portrait, reverse portrait,
     * landscape, reverse landscape and locked; any other value leaves the orientation unspecified.
     * displayPreferences must be set before this is called.
     */
    public static void applyOrientation(Activity owner){
        switch (Global.displayPreferences.getString("prefInt1", owner.getString(R.string.prefInt1_valorDefecto))){
            case "1":
                owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "2":
                owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case "3":
                owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "4":
                owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case "5":
                owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                break;
            default:
                owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public static void applyLocale(ContextWrapper self,int alternativeLanguage){
        Configuration config = self.getResources().getConfiguration();
        // A negative argument means "use the stored locale index", or -1 when preferences is still
        // null. An out-of-range result leaves the configuration untouched.
        int language = alternativeLanguage < 0?Global.preferences != null?Global.preferences.getInt("locale",-1):-1:alternativeLanguage;

        if(language >= 0 && language < Global.languageNames.length) {

            String newLanguage = Global.languageCodes[language];
            Locale newLocale = new Locale(newLanguage);
            Locale.setDefault(newLocale);
            config.setLocale(newLocale);
            config.setLayoutDirection(newLocale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                self.createConfigurationContext(config);
            }
            // The default Locale, the configuration locale and the layout direction are all set,
            // so later string lookups and right-to-left handling follow the new language.
            self.getResources().updateConfiguration(config, self.getResources().getDisplayMetrics());
        }
    }

    /**
     * Returns silently when the metadata or its extras are missing, because most fields come from
     * extras.
     */
    public static void showMediaInfoDialog(AppCompatActivity self,MediaMetadata metaData){
        if(metaData == null || metaData.extras == null)
            return;

        AlertDialog.Builder dialog = new AlertDialog.Builder(self);
        View view = self.getLayoutInflater().inflate(R.layout.dialogo_texto, null);
        TextView textView = view.findViewById(R.id.texto);

        // The arguments must stay in the order of the placeholders in
        // DiálogoInformaciónArchivoTexto. Null metadata fields become "" or 0. The duration extra
        // is in milliseconds and the bitrate in bits per second: 185400 ms shows as "3:05" and
        // 320000 shows as 320.
        textView.setText(self.getString(R.string.DiálogoInformaciónArchivoTexto,
                metaData.extras.getString("mediaId"),
                self.getString(MimeTypes.isAudio(metaData.extras.getString("mimeType"))?R.string.tipoArchivoAudio:MimeTypes.isVideo(metaData.extras.getString("mimeType"))?R.string.tipoArchivoVídeo:R.string.tipoArchivo),
                metaData.displayTitle != null?metaData.displayTitle:"",
                metaData.title != null?metaData.title:"",
                metaData.albumTitle != null?metaData.albumTitle:"",
                metaData.extras.getInt("albumId"),
                metaData.albumArtist != null?metaData.albumArtist:"",
                metaData.artist != null?metaData.artist:"",
                metaData.composer != null?metaData.composer:"",
                metaData.genre != null?metaData.genre:"",
                metaData.trackNumber != null?metaData.trackNumber:0,
                metaData.discNumber != null?metaData.discNumber:0,
                metaData.writer != null?metaData.writer:"",
                metaData.compilation != null?metaData.compilation:"",
                metaData.recordingYear != null?metaData.recordingYear:0,
                metaData.extras.getInt("artistId"),
                metaData.extras.getString("author") != null?metaData.extras.getString("author"):"",
                Global.formatSeconds((long)(metaData.extras.getLong("duration")/1000f)),
                metaData.extras.getString("pathData") != null?metaData.extras.getString("pathData"):"",
                self.getString(R.string.hintInfoTasaBits,(int)(metaData.extras.getInt("bitrate")/1000f)),
                self.getString(R.string.hintInfoFrecuencia,metaData.extras.getInt("sampleRate")),
                metaData.extras.getString("resolution") != null?metaData.extras.getString("resolution"):"",
                Global.formatFileSize(self,metaData.extras.getLong("size"))));

        dialog.setTitle(R.string.DiálogoInformaciónArchivoTítulo);
        dialog.setView(view);
        dialog.setPositiveButton(R.string.DiálogoTextoBotón, new MediaInfoDismissListener());
        dialog.create().show();
    }

    public static void showLyricsDialog(AppCompatActivity self, String lyrics){
        if(lyrics == null)
            return;

        // "\r\n" and "\n\r" are collapsed first so each line break becomes a single "\n" rather
        // than two. Every "\n" then becomes "<br/>", because fromHtml would otherwise drop the
        // breaks.
        String output = lyrics.replaceAll("\r\n","\n").replaceAll("\n\r","\n").replaceAll("\r","\n").replaceAll("\n","<br/>");
        // On API 24 and later the text goes through HtmlHelper; earlier versions use the
        // single-argument Html.fromHtml.
        Spanned text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N?HtmlHelper.fromHtml(output):Html.fromHtml(output);

        AlertDialog.Builder dialog = new AlertDialog.Builder(self);
        View view = self.getLayoutInflater().inflate(R.layout.dialogo_texto, null);
        TextView textView = view.findViewById(R.id.texto);

        textView.setText(text);

        dialog.setTitle(R.string.hintLetras);
        dialog.setView(view);
        dialog.setPositiveButton(R.string.DiálogoTextoBotón, new LyricsDismissListener());
        dialog.create().show();
    }

    /**
     * Keys are timestamps in milliseconds, iterated in ascending order because the map is a
     * TreeMap. The map must not be empty, since the last key is read without a check.
     */
    public static void showSyncedLyricsDialog(AppCompatActivity self, TreeMap<Long,String> syncedLyrics, boolean forSubtitles){
        if(syncedLyrics == null)
            return;

        StringBuilder builder = new StringBuilder();
        ArrayList<Long> timestamps = new ArrayList<>(syncedLyrics.keySet());
        ArrayList<String> subtitles = new ArrayList<>(syncedLyrics.values());
        // The last and largest timestamp sets the format for every line, so all entries share the
        // same width.
        long duration = timestamps.get(timestamps.size()-1);

        for (int i = 0; i < timestamps.size(); i++) {
            String formattedTime;
            long timestamp;

            // Past one hour every line shows hours, for example 3723456 ms becomes 1:02:03.456.
            // Otherwise lines use minutes, for example 65432 ms becomes 01:05.432.
            if (duration > 3600000) {
                timestamp = timestamps.get(i);
                int hours = (int) (((float) timestamp)/3600000);
                int minutes = (int) (((float) (timestamp-(3600000*hours)))/60000);
                int seconds = (int) (((float) (timestamp-(3600000*hours)-(60000*minutes)))/1000);
                // The remainder after whole seconds, in milliseconds.
                int micros = (int) (timestamp - (1000*seconds) - (60000*minutes) - (3600000*hours));

                formattedTime = String.format("%d:%02d:%02d.%03d", hours, minutes, seconds, micros);
            } else {
                timestamp = timestamps.get(i);
                int minutes = (int) (((float) timestamp)/60000);
                int seconds = (int) (((float) (timestamp-(60000*minutes)))/1000);
                int micros = (int) (timestamp - (1000*seconds) - (60000*minutes));

                formattedTime = String.format("%02d:%02d.%03d", minutes, seconds, micros);
            }

            // Each line shows its time in bold, with any newlines in the text turned into HTML
            // breaks.
            builder.append("<b>[").append(formattedTime).append("]</b> ").append(subtitles.get(i).replaceAll("\n","<br>")).append("<br/>");
        }

        Spanned text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N?HtmlHelper.fromHtml(builder.toString()):Html.fromHtml(builder.toString());

        AlertDialog.Builder dialog = new AlertDialog.Builder(self);
        View view = self.getLayoutInflater().inflate(R.layout.dialogo_texto, null);
        TextView textView = view.findViewById(R.id.texto);

        textView.setText(text);

        dialog.setTitle(self.getString(forSubtitles?R.string.hintSubtítulos:R.string.hintLetrasSinc));
        dialog.setView(view);
        dialog.setPositiveButton(R.string.DiálogoTextoBotón, new SyncedLyricsDismissListener());
        dialog.create().show();
    }

    /**
     * Returns the DATA column of the first row, or null when the query returns no cursor, no rows
     * or no such column. The cursor is closed on every path that opens it.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs){
        String data = null;
        String[] projection = new String[]{MediaStore.Files.FileColumns.DATA};
        Cursor dataColumn = context.getContentResolver().query(uri,projection,selection,selectionArgs,null);

        if(dataColumn != null){
            if(dataColumn.moveToFirst()){
                int _data = dataColumn.getColumnIndex(projection[0]);
                if(_data >= 0)
                    data = dataColumn.getString(_data);
            }

            dataColumn.close();
        }

        return data;
    }

    /**
     * On API 29 and later the app's external files directory is cut before "/Android/data", so
     * "/storage/emulated/0/Android/data/x/files" gives "/storage/emulated/0".
     */
    public static String getStorageRoot(Context self){
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            String path = self.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
            int index;
            try{
                index = path.indexOf("/Android/data");
                // If the marker is absent, indexOf returns -1 and substring throws. The exception
                // is caught so the shorter "/Android" marker is tried next, and the Environment
                // path is the last fallback.
                return path.substring(0,index);
            }catch(Exception Ex){
                try{
                    index = path.indexOf("/Android");
                    return path.substring(0,index);
                }catch (Exception _Ex){

                }
            }
        }

        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Turns a tree URI into a filesystem-style path by first building the document URI of the
     * tree's root.
     */
    public static String resolveUriPath(Context context,Uri treeUri) {
        if(treeUri == null)
            return null;

        Uri docUri = DocumentsContract.buildDocumentUriUsingTree(treeUri,DocumentsContract.getTreeDocumentId(treeUri));

        if (DocumentsContract.isDocumentUri(context, docUri)) {
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 29 and later the raw document id, such as "primary:Music", is returned
                // unchanged; callers lowercase its volume part.
                return DocumentsContract.getDocumentId(docUri);
            }else if ("com.android.providers.downloads.documents".equals(docUri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(docUri);

                try {
                    // A numeric id is looked up as a row in the public downloads table.
                    final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

                    return queryDataColumn(context, contentUri, null, null);
                }catch(NumberFormatException Ex){
                    // For a non-numeric id, the part after the first colon is returned. If there
                    // is no colon, the document URI itself is queried, and a null result falls
                    // through to the generic handling below.
                    String[] raw = id.split(":");

                    try {
                        return raw[1];
                    }catch (ArrayIndexOutOfBoundsException _Ex){
                        String data = queryDataColumn(context, docUri, null, null);
                        if(data != null)
                            return data;
                    }
                }
            }else if ("com.android.providers.media.documents".equals(docUri.getAuthority())) {
                Uri uri = null;
                String id = DocumentsContract.getDocumentId(docUri);

                final String[] split = id.split(":");
                final String type = split[0];

                // The id's prefix selects the media collection, and the part after the colon
                // becomes the _id to query.
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                return queryDataColumn(context, uri, selection, selectionArgs);
            }

            String[] id = DocumentsContract.getDocumentId(docUri).split(":");

            // A "primary" volume maps under getStorageRoot, or to the root itself when the id has
            // no path part.
            if ("primary".equalsIgnoreCase(id[0])) {
                try {
                    return getStorageRoot(context)+File.separator + id[1];
                }catch(ArrayIndexOutOfBoundsException Ex){
                    return getStorageRoot(context);
                }
            }else if(id[0] != null){
                // Other volumes are placed beside the first segment of the storage root. For a
                // root of "/storage/emulated/0", the id "1234-ABCD:Music" becomes
                // "/storage/1234-ABCD/Music".
                File file = new File(Uri.parse(getStorageRoot(context)).getPathSegments().get(0));

                return File.separator+file+File.separator+id[0]+(id.length > 1?File.separator+id[1]:"");
            }
        }else if ("content".equalsIgnoreCase(docUri.getScheme())) {
            if ("com.google.android.apps.photos.content".equals(docUri.getAuthority()))
                return docUri.getLastPathSegment();

            return queryDataColumn(context, docUri, null, null);
        }else if ("file".equalsIgnoreCase(docUri.getScheme())) {
            return docUri.getPath();
        }

        return null;
    }

    /**
     * Rounds up to the next whole second, so 1001 ms shows as "0:02".
     */
    public static String formatMillisCeil(long millis){
        return formatSeconds((long)Math.ceil(((float)millis)/1000));
    }

    /**
     * Splits seconds into hours, minutes and seconds, and shows hours only when there is at least
     * one: 65 gives "1:05" and 3725 gives "1:02:05".
     */
    public static String formatSeconds(long seconds){
        String fixedPlaybackTime;
        int hours = (int) (((float) seconds)/3600);
        int minutes = (int) (((float) (seconds-(3600*hours)))/60);
        seconds = seconds - (60 * minutes) - (3600 * hours);

        if(hours==0){
            fixedPlaybackTime = String.format("%d:%02d", minutes, seconds);
        }else{
            fixedPlaybackTime = String.format("%d:%02d:%02d", hours, minutes, seconds);
        }

        return fixedPlaybackTime;
    }

    /**
     * Uses binary thresholds (1024, 1024² and 1024³) and passes a float for KB and larger, so 1536
     * bytes is formatted as 1.5 with the kilobytes string.
     */
    public static String formatFileSize(ContextWrapper self,long size){
        if(size < 1024){//Bytes
            return self.getString(R.string.bytes,size);
        }else if(size < 1048576){//KB
            return self.getString(R.string.kilobytes,(float) size/1024);
        }else if(size < 1073741824){//MB
            return self.getString(R.string.megabytes,(float) size/1024/1024);
        }else{//GB
            return self.getString(R.string.gigabytes,(float) size/1024/1024/1024);
        }
    }

    /**
     * A null context shows nothing, because the string resource cannot be resolved.
     */
    public static void showMessageById(@Nullable Context context, View viewID, @StringRes int text){
        if(context == null)
            return;

        showMessage(context,viewID,context.getString(text));
    }

    /**
     * On API 31 and later, when a view is given, a long Snackbar with up to 10 lines and 28-pixel
     * side and bottom margins is shown. If the view is missing, the API level is older, or the
     * parent layout type is not recognised, a long Toast is shown instead.
     */
    public static void showMessage(@Nullable Context context, View viewID, String text){
        Snackbar.SnackbarLayout snackbarView;
        ViewGroup.LayoutParams layoutParams;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && viewID != null) {
            // The Snackbar is stored in the static field, so other code can reach the one most
            // recently shown.
            snackbar = Snackbar.make(viewID, text, Snackbar.LENGTH_LONG);
            snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
            ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setMaxLines(10);
            layoutParams = snackbarView.getLayoutParams();

            if(layoutParams instanceof CoordinatorLayout.LayoutParams){
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layoutParams;

                params.setMargins(28,0,28,28);
                snackbarView.setLayoutParams(params);
                snackbar.show();
                return;
            }else if(layoutParams instanceof FrameLayout.LayoutParams){
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;

                params.setMargins(28,0,28,28);
                snackbarView.setLayoutParams(params);
                snackbar.show();
                return;
            }
        }

        // Cancelling the previous Toast lets the new message appear at once instead of waiting in
        // the queue.
        if(Global.lastToast != null)
            Global.lastToast.cancel();

        lastToast = Toast.makeText(context,text,Toast.LENGTH_LONG);
        lastToast.show();
    }
}
