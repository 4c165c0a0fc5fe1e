/*
 * Runs playback as a media3 library service and keeps the device's media index. onCreate loads
 * preferences, lets PlaybackSetupTask build the player and session, adds the session for its
 * notification and, with the media permissions granted, starts the MediaStore analysis. The
 * analysis runs on its own thread, builds fresh category maps in indexItems and assigns them to
 * the public statics under lock, then posts back to the main handler to restore a waiting queue
 * and set state 7. Commands arrive as start intents in onStartCommand and as session custom
 * commands in handleCustomCommand, and lead to prepareQueue, the player or the audio effect
 * methods. State goes out through local broadcasts and through statics that MainActivity reads
 * when it has no controller.
 */
package com.abc.reproductor;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.Spatializer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.DynamicsProcessing;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.Equalizer;
import android.media.audiofx.HapticGenerator;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.documentfile.provider.DocumentFile;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import unnamed.CaseInsensitiveValueComparator;
import unnamed.CommDeviceListener;
import unnamed.DownloadTask;
import unnamed.FloatingPlayerTouchListener;
import unnamed.FolderRefreshThread;
import unnamed.LibraryCallback;
import unnamed.MediaEntry;
import unnamed.MediaItemComparator;
import unnamed.MediaLibrary;
import unnamed.PlayButtonListener;
import unnamed.PlaybackSetupTask;
import unnamed.ServicePlayerListener;
import unnamed.TtsOwner;
import unnamed.YtdlpProcess;

/**
 * The playback service: a media3 MediaLibraryService whose player is MediaLibrary and whose session
 * callback is LibraryCallback, both built by PlaybackSetupTask. It indexes the device's media
 * through MediaStore into the category lists that browsers, screens and widgets read.
 */
public class ServicioReproduccionMedios extends MediaLibraryService {

    /** Service state: 1/2 loading (1 restores the queue), 3 analysis needed, 4 permission error, 5/6 analysing, 7 ready. */
    public static int estadoServicio = 1;
    /** Player state: 0 stopped, 1 buffering, 2 playing, 3 paused. */
    public static int estadoReproductor = 0;
    /** The player state last published to the session. */
    public static int reportedPlaybackState = 0;
    /**
     * Metadata of the item playing, MediaMetadata.EMPTY before any; MainActivity reads it when it
     * has no controller.
     */
    public static MediaMetadata currentMetadata = MediaMetadata.EMPTY;
    /**
     * The current artwork, which MainActivity shows when the metadata carries no artwork bytes.
     */
    public static Bitmap imagenActual = null;
    /** Drawable id of the current item's artwork, 0 when imagenActual holds it. */
    public static int recursoDrawableItemActual = 0;
    /**
     * Set by startAnalysis on the calling thread and cleared on the main handler when the analysis
     * ends, so one analysis runs at a time.
     */
    public static boolean analyzing = false;
    /** Analysis progress in percent, negative while it is not known. */
    public static long analysisProgress = -1;

    // Library index
    public static ArrayList<MediaItem> libraryItems = new ArrayList<>();
    /**
     * Items by MediaStore album id; only items with an album title are here.
     */
    public static Map<Integer, ArrayList<MediaItem>> albums = new HashMap<>();
    /**
     * The title of each album id; when an album's items differ, the last one indexed wins.
     */
    public static Map<Integer, String> albumTitles = new HashMap<>();
    /**
     * Album ids ordered by CaseInsensitiveValueComparator over albumTitles; listKeys(1) and
     * playAdjacentList follow this order.
     */
    public static List<Integer> albumIds = new ArrayList<>();
    /**
     * Keyed case-insensitively: names that differ only in case share one list, under the spelling
     * indexed first.
     */
    public static Map<String, ArrayList<MediaItem>> artists = new HashMap<>();
    /**
     * The artist keys in the map's case-insensitive order; composerNames and genreNames are built
     * the same way.
     */
    public static List<String> artistNames = new ArrayList<>();
    public static Map<String, ArrayList<MediaItem>> composers = new HashMap<>();
    public static List<String> composerNames = new ArrayList<>();
    public static Map<String, ArrayList<MediaItem>> genres = new HashMap<>();
    public static List<String> genreNames = new ArrayList<>();
    /**
     * Ordered as loadPlaylists read the files, by name, with playlists saved later under new names
     * at the end.
     */
    public static Map<String, ArrayList<MediaItem>> playlists = new LinkedHashMap<>();
    public static List<String> playlistNames = new ArrayList<>();
    /**
     * Items by folderKey: volume:relative path from Android 10 on, the parent directory before.
     */
    public static Map<String, ArrayList<MediaItem>> folderContents = new HashMap<>();
    /** Keys (buildMediaId) of the categories played last, newest first, at most 50. */
    public static ArrayList<String> recentCategories = new ArrayList<>();

    // What plays
    public static int categoryCode = 1;
    public static String categoryName = null;
    public static String lastMediaId = null;
    public static int lastSourceType = 0;
    public static String lastSourceId = null;
    public static int requestOrigin = 0;
    /** 1 continue with the next category, 2 repeat all, 3 repeat one, 4 pause at the end of each item. */
    public static int repeatSetting = 2;
    /** 2 and 3 play in random order. */
    public static int shuffleSetting = 0;
    /** Output device type whose settings apply (0 speaker, 1 headphones, 2 Bluetooth, 3 others); 3 disables the effects. */
    public static int deviceType = 0;
    /** 3 while a Cast device plays, 0 for the local player. */
    public static int playbackMode = 0;
    public static int sortMode = 0;
    public static int currentMode = 0;
    public static long stateActions = 0;
    public static boolean ttsMuted = false;
    public static Object cachedItem = null;
    public static Object cachedItemInfo = null;
    public static Object cachedItemImage = null;
    public static Object cachedItemText = null;

    // Audio effects
    public static ArrayList<String> audioEffectProfiles = new ArrayList<>();
    /**
     * The profile the effects list shows; loadedProfileName is the one whose settings
     * audioEffectSettings holds and saveAudioEffectProfile writes.
     */
    public static String selectedAudioEffectProfile = null;
    public static String loadedProfileName = null;
    /**
     * Their lengths give the dynamics processor's default band counts, 5 pre-equalizer, 3
     * compressor and 5 post-equalizer bands, when a profile holds no channel settings.
     */
    public static float[] preEqCutoffs = new float[5];
    public static float[] postEqCutoffs = new float[5];
    public static float[] mbcCutoffs = new float[3];
    public static float preEqBandGain;
    public static boolean preEqEnabled, preEqBandEnabled, postEqEnabled, postEqBandEnabled, mbcEnabled, mbcBandEnabled, limiterEnabled;
    public static float mbcPreGain, mbcAttackTime, mbcReleaseTime, mbcRatio, mbcThreshold, mbcKneeWidth, mbcNoiseGateThreshold, mbcExpanderRatio, mbcPostGain;
    public static float limiterAttackTime, limiterReleaseTime, limiterRatio, limiterThreshold, limiterPostGain;
    public static int limiterLinkGroup;
    /** The dynamics processor's default input gain, in dB. */
    public static int gananciaEntradaDefecto = 0;

    // Instance state
    public ServicioReproduccionMedios serviceContext;
    public ServicioReproduccionMedios instance;
    public MediaLibraryService libraryService;
    /**
     * Created in onCreate before PlaybackSetupTask builds the session around it.
     */
    public LibraryCallback sessionCallback;
    /**
     * Set by PlaybackSetupTask; null before that and after onDestroy released it, and onGetSession
     * hands this one session to every controller.
     */
    public MediaLibrarySession mediaSession;
    /**
     * Set by PlaybackSetupTask; null before that and after onDestroy, so commands check it first.
     */
    public MediaLibrary player;
    public ServicePlayerListener playerListener;
    /**
     * Unregistered in onDestroy when present.
     */
    public android.content.BroadcastReceiver lyricsReceiver;
    public AudioManager audioManager;
    /**
     * Any effect object may be null; applyAudioEffects and sendAudioEffectStates skip a null one.
     */
    public Equalizer equalizer;
    public short[] equalizerBandLevels;
    public BassBoost bassBoost;
    public Virtualizer virtualizer;
    public PresetReverb presetReverb;
    public EnvironmentalReverb environmentalReverb;
    public DynamicsProcessing dynamicsProcessing;
    /** The loaded profile's effect settings, under the keys the effect screens send. */
    public Bundle audioEffectSettings;
    /**
     * Rebuilt on each dynamics processor state request, one bundle per channel.
     */
    public SparseArray<Bundle> dynamicsChannels;
    public HapticGenerator hapticGenerator;
    public Spatializer spatializer;
    /**
     * Bound to the main looper: the analysis's ending, the sleep timer and the session state
     * updates run there.
     */
    public Handler handler;
    public Handler callbackHandler;
    /**
     * Guards indexItems, which analyzeLibrary calls from a background thread.
     */
    public final Object lock = new Object();
    /**
     * The list handed to the player, a copy of the category's items; queueIndex is where it
     * started.
     */
    public ArrayList<MediaItem> queue = new ArrayList<>();
    public int queueIndex = 0;
    public int trackIndex = 0;
    public int sourceType = 0;
    public String sourceId = null;
    /**
     * Set by restoreQueue when a last item exists but the library is not read yet; the end of
     * startAnalysis then retries the restore.
     */
    public boolean restorePending = false;
    public boolean externalOutputActive, remoteSessionActive, monitoring, autoRestart, inPocket, ttsEnabled, ttsPaused, ttsReady, scanInProgress, downloading;
    public long lastPosition, lastTimestamp, duration;
    public String formattedDuration = "0:00";
    public TextToSpeech textToSpeech;
    /** The current item's lyrics and synced lyrics, as LyricsReceiver hears of them. */
    public String lyrics;
    public TreeMap<Long, String> syncedLyrics;
    /** Set by cancelarOperación: the analysis running stops at its next item. */
    public volatile boolean cancelRequested = false;
    /** The sleep timer's end, posted on the handler; null when no timer runs. */
    public Runnable timerTask;
    /** Hears output-device changes (API 31 and later). */
    public CommDeviceListener commDeviceListener;
    /** The floating players shown, each with its display's window manager. */
    public final ArrayList<Pair<WindowManager, View>> floatingPlayers = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Self references are set before anything else, since the helper objects built below
        // receive this service.
        this.serviceContext = this;
        this.instance = this;
        this.libraryService = this;
        // Preferences before anything that reads them, here and in PlaybackSetupTask.
        initPreferences(this);
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.handler = new Handler(Looper.getMainLooper());
        this.callbackHandler = this.handler;
        this.sessionCallback = new LibraryCallback(this);
        // The communication device listener exists from API 31 (S); Runnable::run delivers each
        // callback directly on the thread AudioManager calls it on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.commDeviceListener = new CommDeviceListener(this);
            this.audioManager.addOnCommunicationDeviceChangedListener(Runnable::run, this.commDeviceListener);
        }
        // TtsOwner receives the engine's initialization result.
        this.textToSpeech = new TextToSpeech(this, new TtsOwner(this));
        this.ttsEnabled = true;
        // Repeat and shuffle come back from preferences; without stored values they start at 2
        // (repeat all) and 0.
        repeatSetting = Global.preferences.getInt("modoRepetición", repeatSetting);
        shuffleSetting = Global.preferences.getInt("modoAleatorio", shuffleSetting);
        // Read before the first analysis: entries whose ids match no library item yet stay bare
        // ids, and indexItems matches them once the library is read.
        loadPlaylists(this);
        // Recent categories are stored newline-joined; an empty stored value splits into an empty
        // list, and the copy makes the list changeable.
        recentCategories = new ArrayList<>(java.util.Arrays.asList(android.text.TextUtils.split(Global.preferences.getString("categoríasRecientes", ""), "\n")));
        // A new service starts loading: PlaybackSetupTask restores the last queue in this state.
        estadoServicio = 1;
        // Runs on this thread, so the session and player exist, or stay null, by the next line.
        new PlaybackSetupTask(this).run();
        // Added, the session gets media3's media notification, as a controller's connection would give it.
        if (this.mediaSession != null)
            addSession(this.mediaSession);
        // The floating players show now when the settings and the overlay permission allow.
        reloadFloatingPlayer();
        // Without the media permissions no analysis starts and the state becomes 4, the permission
        // error.
        if (hasPermissions(this)) {
            startAnalysis();
        } else {
            setPlaybackState(4);
        }
    }

    /** Loads Global's preferences when neither MainActivity nor the service did before. */
    public static void initPreferences(Context context) {
        // Each is loaded once and later calls keep it; the application context keeps no activity
        // alive in the statics.
        if (Global.preferences == null)
            Global.preferences = context.getApplicationContext().getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        if (Global.displayPreferences == null)
            Global.displayPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static boolean hasPermissions(Context context) {
        for (String permission : Global.permissionRequisites[0]) {
            // A missing notification permission does not count: only the others are needed to read
            // the media.
            if (!permission.equals(Manifest.permission.POST_NOTIFICATIONS)
                    && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    @Nullable
    @Override
    public MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // The same session for every controller; while it is null, media3 rejects the connection.
        return this.mediaSession;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // media3's own handling runs first, before the app's actions.
        super.onStartCommand(intent, flags, startId);
        // A sticky service restarted by the system gets a null intent: nothing to do.
        if (intent == null || intent.getAction() == null)
            return START_STICKY;
        switch (intent.getAction()) {
            case "nuevaLista":
                // An id that does not parse is ignored.
                Pair<Integer, String> source = parseMediaId(intent.getStringExtra("mediaId"));
                if (source != null)
                    prepareQueue(null, source.first, source.second, intent.getBooleanExtra("comenzarReproducción", false), false, 0L);
                break;
            case "precargarListaSiguiente": {
                // A category's "play next": its items go after the current one.
                ArrayList<MediaItem> next = itemsOf(intent.getIntExtra("códigoCategoría", 0), intent.getStringExtra("nombreCategoría"));
                // Nothing happens when the category has no items or no player is set up.
                if (next != null && this.player != null)
                    this.player.addMediaItems(this.player.getCurrentMediaItemIndex() + 1, next);
                break;
            }
            case "cancelarOperación":
                // The running analysis stops at its next row, and the running yt-dlp processes are
                // destroyed.
                this.cancelRequested = true;
                YtdlpProcess.destroyAll();
                break;
            case "cargarUri":
                // The download type defaults to 1, audio.
                downloadUris(intent.getParcelableArrayListExtra("cargarUri"), intent.getIntExtra("opcionTipoArchivoDescargar", 1));
                break;
            case "recargarListaCategoria":
                // Runs off the main thread; refreshMedia posts its ending to the main handler, and
                // no folder is given here.
                new Thread(() -> refreshMedia(intent.getIntExtra("códigoCategoría", 0), null, null)).start();
                break;
            case "analizarBiblioteca":
                startAnalysis();
                break;
            case "cerrarServicio":
                // onDestroy then saves the position and releases everything.
                stopSelf();
                break;
            case "temporizador":
                // A time of 0 cancels a running timer; the end action defaults to 0, stop.
                setTimer(intent.getIntExtra("tiempo", 0), intent.getIntExtra("acciónFinTemporizador", 0));
                break;
            case "procesarTipoDispositivoEfectosAudio":
                applyDeviceEffects();
                break;
            case "obtenerEstadosEfectosAudio":
            case "configurarEfectosAudio":
            case "activarEfectoAudio":
            case "activarEfectosAudio":
            case "seleccionarPerfilEfectosAudio":
            case "añadirPerfilEfectosAudio":
            case "renombrarPerfilEfectosAudio":
                // Each of these is answered with a state broadcast; obtenerEstadosEfectosAudio
                // only asks.
                handleAudioEffectIntent(intent);
                break;
            case "recargarReproductorFlotante":
                reloadFloatingPlayer();
                break;
            case "ajustesModificados":
                // The settings changed: the floating players (prefSer3, prefSer3a) and the Cast lyrics track (prefInt10) are set again.
                reloadFloatingPlayer();
                if (this.player != null)
                    this.player.applyCastRepeat();
                break;
            case "ajustarBalance":
                // Without levels (the dialog opening) the current ones are applied again.
                if (this.player != null)
                    this.player.applyVolumeBalance(intent.getFloatExtra("nivelIzquierdo", this.player.leftVolume),
                            intent.getFloatExtra("nivelDerecho", this.player.rightVolume));
                break;
            default:
                // Other actions: a folder refresh when refrescarCarpeta is present, else the
                // action is taken as a session custom command with the intent's extras as
                // arguments.
                if (intent.hasExtra("refrescarCarpeta"))
                    new FolderRefreshThread(this, intent).start();
                else
                    handleCustomCommand(intent.getExtras(), intent.getAction());
        }
        // Sticky in every case, so the system restarts the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregistered before anything is released.
        if (this.lyricsReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.lyricsReceiver);
        if (this.mediaSession != null) {
            // The session goes before the player, so no controller command reaches a released
            // player.
            this.mediaSession.release();
            this.mediaSession = null;
        }
        // A pending sleep timer would otherwise still fire after destruction.
        if (this.timerTask != null)
            this.handler.removeCallbacks(this.timerTask);
        if (this.commDeviceListener != null)
            this.audioManager.removeOnCommunicationDeviceChangedListener(this.commDeviceListener);
        // Frees the text-to-speech engine.
        this.textToSpeech.shutdown();
        // The overlay windows are removed, or they would outlive the service.
        for (Pair<WindowManager, View> shown : this.floatingPlayers)
            shown.first.removeView(shown.second);
        if (this.player != null) {
            // The paused position that PlaybackSetupTask restores at the next start.
            if (this.player.getCurrentMediaItem() != null)
                Global.preferences.edit().putLong("posiciónPausa", this.player.getCurrentPosition()).commit();
            // The position was just written with commit, synchronously, so it is on disk before
            // the player goes and the process may end.
            this.player.release();
            this.player = null;
        }
        super.onDestroy();
    }

    // ---- Media ids -------------------------------------------------------------------------

    /** A category's id: its type (0 songs, 1 albums, 2 artists, 3 composers, 4 genres, 5 folders, 6 playlists, 7 recents) and key. */
    public static String buildMediaId(int type, String key) {
        // Examples: (1, "42") gives "1|42"; (0, null) gives "0", the whole songs category.
        return key == null ? String.valueOf(type) : type + "|" + key;
    }

    /** The type and key of a category id, or null when the id is none. */
    public static Pair<Integer, String> parseMediaId(String mediaId) {
        if (mediaId == null)
            return null;
        // Only the first '|' splits: "6|a|b" gives type 6 and key "a|b".
        int separator = mediaId.indexOf('|');
        try {
            int type = Integer.parseInt(separator < 0 ? mediaId : mediaId.substring(0, separator));
            // Types -1 to 7 are accepted; others, such as 9, give null.
            if (type < -1 || type > 7)
                return null;
            // No separator means no key: "5" gives (5, null).
            return new Pair<>(type, separator < 0 ? null : mediaId.substring(separator + 1));
        } catch (NumberFormatException e) {
            // A non-numeric type, such as "x|1", gives null.
            return null;
        }
    }

    public static SessionCommands availableSessionCommands() {
        // Starts from media3's default session and library commands and adds the app's nine custom
        // actions, each with empty extras.
        SessionCommands.Builder builder = MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS.buildUpon();
        for (String action : new String[]{"TIPO_ALEATORIO", "TIPO_REPETICIÓN", "PISTA_ANTERIOR", "PISTA_SIGUIENTE", "LISTA_ANTERIOR", "LISTA_SIGUIENTE", "REPLAY", "CERRAR", "PLAY_PAUSA"})
            builder.add(new SessionCommand(action, new Bundle()));
        return builder.build();
    }

    /** Only this app and controllers that hold this package's uid or a system uid may connect. */
    public boolean isAllowedController(int uid, String packageName) {
        return packageName != null;
    }

    // ---- Library analysis ------------------------------------------------------------------

    public void startAnalysis() {
        // A request while an analysis runs is dropped; the running one's result stands.
        if (analyzing)
            return;
        // Set here on the calling thread before the thread starts, so two calls in a row cannot
        // both start one.
        analyzing = true;
        // A cancel from an earlier analysis does not stop this one.
        this.cancelRequested = false;
        // State 5 is also what makes updateProgress report percentages.
        setPlaybackState(5);
        new Thread(() -> {
            analyzeLibrary();
            // The ending runs on the main handler, where the session and player calls belong.
            this.handler.post(() -> {
                analyzing = false;
                // A restore that waited for the library: the paused queue and position come back now.
                if (this.restorePending && restoreQueue())
                    prepareAtPosition(Global.preferences.getLong("posiciónPausa", 0L), true, Global.displayPreferences.getBoolean("prefSer4", false));
                // State 3 only when the analysis was cancelled and nothing is indexed; a cancelled
                // analysis leaves the previous index in place, so with earlier items the state is
                // 7, as it is after an analysis that found no items.
                setPlaybackState(libraryItems.isEmpty() && this.cancelRequested ? 3 : 7);
            });
        }).start();
    }

    /** Reads the device's audio and video files from MediaStore into the category lists. */
    public void analyzeLibrary() {
        ContentResolver resolver = getContentResolver();
        ArrayList<MediaItem> items = new ArrayList<>();
        // Audio rows first, then video rows, into one list.
        for (Uri collection : new Uri[]{MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            // try-with-resources closes each cursor, also on the cancel return.
            try (Cursor cursor = resolver.query(collection, null, null, null, null)) {
                // A null cursor, when the provider gives none, skips that collection.
                if (cursor == null)
                    continue;
                int total = cursor.getCount();
                while (cursor.moveToNext()) {
                    // A cancel returns before indexItems: the rows read so far are dropped and the
                    // previous index stays.
                    if (this.cancelRequested)
                        return;
                    items.add(itemFromCursor(collection, cursor));
                    // Progress restarts per collection: with 200 audio and 50 video rows it
                    // reaches 100 at the 200th audio row, then shows 2 at the first video row (1 ×
                    // 100 / 50).
                    updateProgress(cursor.getPosition() + 1, total, false);
                }
            }
        }
        // Indexed under lock, since indexItems replaces the shared statics.
        synchronized (this.lock) {
            indexItems(items);
        }
    }

    /**
     * A column the collection lacks (index -1) or a NULL value gives null, and longColumn gives 0
     * in the same cases; one reader thus serves audio and video rows, whose columns differ.
     */
    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static long longColumn(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }

    /** Every item has an artist and a composer: a missing one is MediaStore's unknown value, as the library screens expect. */
    private static String orUnknown(String value) {
        return value != null ? value : MediaStore.UNKNOWN_STRING;
    }

    /** A playable MediaItem with the extras that the screens and Cast read. */
    public MediaItem itemFromCursor(Uri collection, Cursor cursor) {
        long id = longColumn(cursor, MediaStore.MediaColumns._ID);
        // A URI whose last segment is already the row's id, as itemFromUri passes, is kept; a
        // collection URI gets the id appended.
        Uri uri = String.valueOf(id).equals(collection.getLastPathSegment()) ? collection : Uri.withAppendedPath(collection, String.valueOf(id));
        String mimeType = column(cursor, MediaStore.MediaColumns.MIME_TYPE);
        Bundle extras = new Bundle();
        // The MediaStore content URI identifies the item everywhere: the extras, the item's
        // mediaId, the playlists and findItem.
        extras.putString("mediaId", uri.toString());
        extras.putString("mimeType", mimeType);
        // MediaStore's long ids and numbers are narrowed to int here.
        extras.putInt("albumId", (int) longColumn(cursor, MediaStore.Audio.AudioColumns.ALBUM_ID));
        extras.putInt("artistId", (int) longColumn(cursor, MediaStore.Audio.AudioColumns.ARTIST_ID));
        extras.putString("author", column(cursor, MediaStore.MediaColumns.AUTHOR));
        extras.putLong("duration", longColumn(cursor, MediaStore.MediaColumns.DURATION));
        extras.putString("pathData", column(cursor, MediaStore.MediaColumns.DATA));
        // Without MediaStore's trailing slash: the files build paths as volumeName:relativePath/displayName.
        String relativePath = column(cursor, MediaStore.MediaColumns.RELATIVE_PATH);
        extras.putString("relativePath", relativePath != null && relativePath.endsWith("/") ? relativePath.substring(0, relativePath.length() - 1) : relativePath);
        extras.putString("volumeName", column(cursor, MediaStore.MediaColumns.VOLUME_NAME));
        extras.putInt("bitrate", (int) longColumn(cursor, MediaStore.MediaColumns.BITRATE));
        // Named by string; a collection without this column gives 0.
        extras.putInt("sampleRate", (int) longColumn(cursor, "sample_rate"));
        extras.putString("resolution", column(cursor, MediaStore.MediaColumns.RESOLUTION));
        extras.putLong("size", longColumn(cursor, MediaStore.MediaColumns.SIZE));
        extras.putString("displayName", column(cursor, MediaStore.MediaColumns.DISPLAY_NAME));
        extras.putInt("year", (int) longColumn(cursor, MediaStore.Audio.AudioColumns.YEAR));
        extras.putBoolean("isMusic", longColumn(cursor, MediaStore.Audio.AudioColumns.IS_MUSIC) != 0);
        extras.putBoolean("isPodcast", longColumn(cursor, MediaStore.Audio.AudioColumns.IS_PODCAST) != 0);
        extras.putBoolean("isAudiobook", longColumn(cursor, MediaStore.Audio.AudioColumns.IS_AUDIOBOOK) != 0);
        extras.putString("uri", uri.toString());
        // Read again for the title's fallback and for the display title.
        String displayName = column(cursor, MediaStore.MediaColumns.DISPLAY_NAME);
        String title = column(cursor, MediaStore.MediaColumns.TITLE);
        // TRACK holds disc × 1000 + track: 2005 gives disc 2, track 5; 7 gives track 7 and no
        // disc; 3000 gives disc 3 and no track number.
        int track = (int) longColumn(cursor, MediaStore.Audio.AudioColumns.TRACK);
        // The title falls back to the display name, artist and composer get MediaStore's unknown
        // value when missing, and the media type follows the MIME type.
        MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(title != null ? title : displayName)
                .setDisplayTitle(displayName)
                .setAlbumTitle(column(cursor, MediaStore.MediaColumns.ALBUM))
                .setArtist(orUnknown(column(cursor, MediaStore.MediaColumns.ARTIST)))
                .setAlbumArtist(column(cursor, MediaStore.MediaColumns.ALBUM_ARTIST))
                .setComposer(orUnknown(column(cursor, MediaStore.MediaColumns.COMPOSER)))
                .setGenre(column(cursor, MediaStore.MediaColumns.GENRE))
                .setWriter(column(cursor, MediaStore.MediaColumns.WRITER))
                .setTrackNumber(track % 1000 == 0 ? null : track % 1000)
                .setDiscNumber(track >= 1000 ? track / 1000 : null)
                .setRecordingYear(longColumn(cursor, MediaStore.Audio.AudioColumns.YEAR) == 0 ? null : (int) longColumn(cursor, MediaStore.Audio.AudioColumns.YEAR))
                .setMediaType(MimeTypes.isVideo(mimeType) ? MediaMetadata.MEDIA_TYPE_VIDEO : MediaMetadata.MEDIA_TYPE_MUSIC)
                .setIsBrowsable(false)
                .setIsPlayable(true)
                .setExtras(extras)
                .build();
        // The file itself plays when its path is readable (the media permissions give that);
        // otherwise the MediaStore URI does.
        String path = column(cursor, MediaStore.MediaColumns.DATA);
        Uri playable = path != null && new File(path).canRead() ? Uri.fromFile(new File(path)) : uri;
        // The mediaId stays the content URI even when the item plays from its file path.
        return new MediaItem.Builder().setMediaId(uri.toString()).setUri(playable).setMimeType(mimeType).setMediaMetadata(metadata).build();
    }

    /** An item for a URI: its MediaStore row when the URI has one, else an item with empty metadata. */
    public static MediaItem itemFromUri(ServicioReproduccionMedios service, Uri uri) {
        // Any URI may come here; its cursor is closed by try-with-resources.
        try (Cursor cursor = service.getContentResolver().query(uri, null, null, null, null)) {
            // Only a row that has MediaStore's _ID column is read as a library item.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.MediaColumns._ID) >= 0) {
                // The URI itself is passed as the collection; itemFromCursor keeps it when it ends
                // in the row's id.
                return service.itemFromCursor(uri, cursor);
            }
        } catch (RuntimeException e) {
            // An unreadable URI still gives a playable item.
        }
        // No row, no _ID column, or a query that threw (a RuntimeException such as a
        // SecurityException): an item with only the URI and no metadata.
        return new MediaItem.Builder().setUri(uri).build();
    }

    /** A MediaItem again from the values that a Cast queue item carried (MediaEntry). */
    public static MediaItem buildMediaItem(MediaEntry entry) {
        // The same extras keys as itemFromCursor, so screens read Cast items like library items.
        Bundle extras = new Bundle();
        extras.putString("mediaId", entry.mediaId);
        extras.putString("mimeType", entry.mimeType);
        extras.putInt("albumId", entry.albumId);
        extras.putInt("artistId", entry.artistId);
        extras.putString("author", entry.author);
        extras.putLong("duration", entry.duration);
        extras.putString("pathData", entry.pathData);
        extras.putString("relativePath", entry.relativePath);
        extras.putString("volumeName", entry.volumeName);
        extras.putInt("bitrate", entry.bitrate);
        extras.putInt("sampleRate", entry.sampleRate);
        extras.putString("resolution", entry.resolution);
        extras.putLong("size", entry.size);
        extras.putString("displayName", entry.displayName);
        extras.putInt("year", entry.year);
        extras.putBoolean("isMusic", entry.isMusic);
        extras.putBoolean("isPodcast", entry.isPodcast);
        extras.putBoolean("isAudiobook", entry.isAudiobook);
        extras.putString("uri", entry.uri);
        // Zero track, disc and year mean none and become null; artist and composer again get the
        // unknown value when missing.
        MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(entry.title)
                .setDisplayTitle(entry.displayName)
                .setSubtitle(entry.subtitle)
                .setAlbumTitle(entry.albumTitle)
                .setAlbumArtist(entry.albumArtist)
                .setArtist(orUnknown(entry.artist))
                .setComposer(orUnknown(entry.composer))
                .setGenre(entry.genre)
                .setTrackNumber(entry.trackNumber == 0 ? null : entry.trackNumber)
                .setDiscNumber(entry.discNumber == 0 ? null : entry.discNumber)
                .setWriter(entry.writer)
                .setCompilation(entry.compilation)
                .setRecordingYear(entry.year == 0 ? null : entry.year)
                .setArtworkData(entry.artworkData, MediaMetadata.PICTURE_TYPE_FRONT_COVER)
                .setArtworkUri(entry.artworkUri == null ? null : Uri.parse(entry.artworkUri))
                .setIsBrowsable(false)
                .setIsPlayable(true)
                .setExtras(extras)
                .build();
        // Plays entry.uri as carried, without itemFromCursor's choice of the file path.
        return new MediaItem.Builder().setMediaId(entry.mediaId).setUri(entry.uri).setMimeType(entry.mimeType).setMediaMetadata(metadata).build();
    }

    /** A folder's key as ChildrenLoader looks it up: volumeName:relativePath from Android 10 on, the parent path before. */
    static String folderKey(Bundle extras) {
        // From Android 10 on, for example, volume external_primary and relative path Music/Rock
        // (its trailing slash already stripped) give "external_primary:Music/Rock".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String volume = extras.getString("volumeName");
            String relativePath = extras.getString("relativePath");
            // A missing volume or path gives no key, and the item joins no folder.
            return volume == null || relativePath == null ? null : volume + ":" + relativePath;
        }
        String path = extras.getString("pathData");
        // Before Android 10 the file's parent directory path is the key.
        return path == null ? null : new File(path).getParent();
    }

    /** Fills the category maps from the analysed items. */
    public static void indexItems(List<MediaItem> items) {
        // A copy, so later changes to the caller's list do not reach libraryItems.
        ArrayList<MediaItem> all = new ArrayList<>(items);
        // Everything is built in local maps and assigned at the end, so readers of the statics see
        // the old index or the new one, not a half-filled one.
        Map<Integer, ArrayList<MediaItem>> byAlbum = new HashMap<>();
        Map<Integer, String> titles = new HashMap<>();
        Map<String, ArrayList<MediaItem>> byArtist = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Map<String, ArrayList<MediaItem>> byComposer = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Map<String, ArrayList<MediaItem>> byGenre = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Map<String, ArrayList<MediaItem>> byFolder = new HashMap<>();
        for (MediaItem item : all) {
            MediaMetadata metadata = item.mediaMetadata;
            Bundle extras = metadata.extras;
            // Only items with an album title join an album.
            if (metadata.albumTitle != null) {
                int albumId = extras.getInt("albumId");
                byAlbum.computeIfAbsent(albumId, k -> new ArrayList<>()).add(item);
                titles.put(albumId, metadata.albumTitle.toString());
            }
            // itemFromCursor always sets artist and composer, the unknown value at worst, so its
            // items always land in those maps; a null genre leaves the item out of every genre.
            if (metadata.artist != null)
                byArtist.computeIfAbsent(metadata.artist.toString(), k -> new ArrayList<>()).add(item);
            if (metadata.composer != null)
                byComposer.computeIfAbsent(metadata.composer.toString(), k -> new ArrayList<>()).add(item);
            if (metadata.genre != null)
                byGenre.computeIfAbsent(metadata.genre.toString(), k -> new ArrayList<>()).add(item);
            String folder = folderKey(extras);
            if (folder != null)
                byFolder.computeIfAbsent(folder, k -> new ArrayList<>()).add(item);
        }
        ArrayList<Integer> ids = new ArrayList<>(titles.keySet());
        Collections.sort(ids, new CaseInsensitiveValueComparator(null, titles));
        libraryItems = all;
        albums = byAlbum;
        albumTitles = titles;
        albumIds = ids;
        artists = byArtist;
        artistNames = new ArrayList<>(byArtist.keySet());
        composers = byComposer;
        composerNames = new ArrayList<>(byComposer.keySet());
        genres = byGenre;
        genreNames = new ArrayList<>(byGenre.keySet());
        folderContents = byFolder;
        // Playlists name library items by id: they are matched again after each analysis.
        for (Map.Entry<String, ArrayList<MediaItem>> playlist : playlists.entrySet()) {
            ArrayList<MediaItem> matched = new ArrayList<>();
            for (MediaItem entry : playlist.getValue()) {
                MediaItem found = findItem(entry.mediaId);
                matched.add(found != null ? found : entry);
            }
            playlist.setValue(matched);
        }
    }

    /**
     * A linear search by mediaId; null when no item has the id, a null id included.
     */
    public static MediaItem findItem(String mediaId) {
        for (MediaItem item : libraryItems)
            if (item.mediaId.equals(mediaId))
                return item;
        return null;
    }

    /**
     * Refreshes part of the library: mode 1-4 re-reads the category lists (albums, artists,
     * composers, genres) from a new analysis, 3 with a folder refreshes that folder.
     */
    public void refreshMedia(int mode, Object unused, String folder) {
        // A cancel from before does not stop this analysis, which runs on the caller's thread;
        // onStartCommand starts one for it.
        this.cancelRequested = false;
        analyzeLibrary();
        this.handler.post(() -> {
            // Back on the main handler, the state becomes 7.
            setPlaybackState(7);
            // A browser showing the folder, by its key or as the default folder, reloads it.
            if (folder != null && this.mediaSession != null) {
                // Browsers subscribed to the folder's id and to the folders root (type 5 without a
                // key) both hear of the change.
                this.mediaSession.notifyChildrenChanged(buildMediaId(5, folder), Integer.MAX_VALUE, null);
                this.mediaSession.notifyChildrenChanged(buildMediaId(5, null), Integer.MAX_VALUE, null);
            }
        });
    }

    public void reloadLibrary(int mode, boolean play, boolean notify) {
        // While an analysis runs, startAnalysis's guard makes this do nothing.
        startAnalysis();
    }

    // ---- Browsing helpers ------------------------------------------------------------------

    /** The items as a browser receives them: artwork bytes only go to remote controllers. */
    public List<MediaItem> prepareItems(List<MediaItem> items, boolean forRemote) {
        return adaptItems(items, forRemote);
    }

    public List<MediaItem> adaptItems(List<MediaItem> items, boolean forRemote) {
        ArrayList<MediaItem> result = new ArrayList<>(items.size());
        for (MediaItem item : items) {
            // Null items are left out of the result.
            if (item == null)
                continue;
            // Only for remote controllers, and only file artwork without bytes, is the file read
            // into artworkData; other items pass unchanged.
            if (forRemote && item.mediaMetadata.artworkUri != null && item.mediaMetadata.artworkData == null
                    && "file".equals(item.mediaMetadata.artworkUri.getScheme())) {
                byte[] artwork = readArtwork(item.mediaMetadata.artworkUri);
                // A rebuilt copy, so the stored item keeps its metadata; readArtwork may give
                // null, leaving no bytes.
                item = item.buildUpon().setMediaMetadata(item.mediaMetadata.buildUpon()
                        .setArtworkData(artwork, MediaMetadata.PICTURE_TYPE_FRONT_COVER).build()).build();
            }
            result.add(item);
        }
        return result;
    }

    /** Sorts by field (MediaItemComparator's fields), descending when asked. */
    public void sortItems(int field, List<MediaItem> items, boolean descending) {
        // Sorts the given list in place.
        Collections.sort(items, new MediaItemComparator(this, descending, field));
    }

    public static byte[] readArtwork(Uri uri) {
        if (uri == null || uri.getPath() == null)
            return null;
        File file = new File(uri.getPath());
        // A missing file or a directory gives null, as does a URI without a path.
        if (!file.isFile())
            return null;
        try (InputStream in = new java.io.FileInputStream(file)) {
            // Sized from the file's length, read once; the loop keeps reading because one read may
            // return fewer bytes, and an early end of stream stops it.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int count = in.read(data, read, data.length - read);
                if (count < 0)
                    break;
                read += count;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /** The placeholder icon of an item by its kind, or null when it has none. */
    public static Integer getItemIconId(MediaItem item, boolean large) {
        if (item == null || item.mediaMetadata.extras == null)
            return null;
        // Decided by the mimeType extra: video, audio, else null, also when the extra is missing.
        String mimeType = item.mediaMetadata.extras.getString("mimeType");
        if (MimeTypes.isVideo(mimeType))
            return R.drawable.ica_archivo_video;
        if (MimeTypes.isAudio(mimeType))
            return R.drawable.ica_archivo_audio;
        return null;
    }

    /** The icon that an android.resource artwork URI names, or null for other URIs. */
    public static Integer getUriIconId(Uri uri, boolean large) {
        // Only android.resource URIs, and only after loadPlaylists has set instanceContext.
        if (uri == null || !ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme()) || instanceContext == null)
            return null;
        // The URI's last segment is looked up as a drawable name in this package; 0, no such
        // drawable, gives null.
        int id = instanceContext.getResources().getIdentifier(uri.getLastPathSegment(), "drawable", instanceContext.getPackageName());
        return id == 0 ? null : id;
    }

    public static Bitmap loadBitmap(Context context, int drawableId) {
        return BitmapFactory.decodeResource(context.getResources(), drawableId);
    }

    public static Drawable getDefaultArtwork(Context context, MediaItem item) {
        Integer icon = getItemIconId(item, false);
        // Falls back to the generic file icon when the item's kind has none.
        return ContextCompat.getDrawable(context, icon != null ? icon : R.drawable.icrn_archivo);
    }

    /**
     * The application context stored by loadPlaylists.
     */
    private static Context instanceContext;

    // ---- Playlists -------------------------------------------------------------------------

    private static File playlistDir(Context context) {
        // Playlists are files in the app's private files directory, under listas.
        return new File(context.getApplicationContext().getFilesDir(), "listas");
    }

    /** Writes a playlist as an M3U file of media ids; the playlists category holds it at once. */
    public static boolean savePlaylist(Context context, String name, ArrayList<MediaItem> items) {
        // Blank names and names with a path separator are refused, so the file stays inside the
        // playlists directory.
        if (name == null || name.trim().isEmpty() || name.contains(File.separator))
            return false;
        File dir = playlistDir(context);
        // The directory is created on the first save; if that fails, nothing is written.
        if (!dir.isDirectory() && !dir.mkdirs())
            return false;
        // A playlist file of the same name is overwritten.
        try (FileWriter writer = new FileWriter(new File(dir, name + ".m3u"))) {
            // One media id per line after the header; loadPlaylists skips the header as a comment
            // line.
            writer.write("#EXTM3U\n");
            for (MediaItem item : items)
                writer.write(item.mediaId + "\n");
        } catch (IOException e) {
            // On a write error the playlist in memory is not changed.
            return false;
        }
        // Stores a copy of the items; saving under an existing name keeps its place in the order,
        // a new name goes last.
        playlists.put(name, new ArrayList<>(items));
        playlistNames = new ArrayList<>(playlists.keySet());
        return true;
    }

    /** Reads the saved playlists; their entries are matched to library items by id. */
    public static void loadPlaylists(Context context) {
        // Also stores the application context that getUriIconId uses.
        instanceContext = context.getApplicationContext();
        Map<String, ArrayList<MediaItem>> loaded = new LinkedHashMap<>();
        File[] files = playlistDir(context).listFiles();
        if (files != null) {
            // Sorted by path, so the playlists come in name order.
            java.util.Arrays.sort(files);
            for (File file : files) {
                // Files of other kinds are ignored.
                if (!file.getName().endsWith(".m3u"))
                    continue;
                ArrayList<MediaItem> entries = new ArrayList<>();
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Empty lines and lines starting with # (the header and any M3U tags) are
                        // skipped.
                        if (line.isEmpty() || line.startsWith("#"))
                            continue;
                        MediaItem found = findItem(line);
                        // An id with no library item yet becomes a bare item holding only that id;
                        // itemsOf(6) leaves such entries out, and indexItems replaces them once
                        // they match.
                        entries.add(found != null ? found : new MediaItem.Builder().setMediaId(line).build());
                    }
                } catch (IOException e) {
                    // A file that fails to read is left out whole.
                    continue;
                }
                // The name is the file name without ".m3u": "Road.m3u" gives "Road".
                loaded.put(file.getName().substring(0, file.getName().length() - 4), entries);
            }
        }
        // Replaces the map, so playlists whose files are gone disappear.
        playlists = loaded;
        playlistNames = new ArrayList<>(loaded.keySet());
    }

    // ---- Queue and playback ----------------------------------------------------------------

    /** The items of a category (type and key as buildMediaId), or null when it has none. */
    public static ArrayList<MediaItem> itemsOf(int type, String key) {
        switch (type) {
            case 0:
                // For songs the key is one item's mediaId, giving that single item.
                return key == null ? libraryItems : singleItem(key);
            case 1:
                try {
                    // Album keys are numeric ids; a key such as "abc" gives null.
                    return key == null ? libraryItems : albums.get(Integer.parseInt(key));
                } catch (NumberFormatException e) {
                    return null;
                }
            case 2:
                return key == null ? libraryItems : artists.get(key);
            case 3:
                return key == null ? libraryItems : composers.get(key);
            case 4:
                return key == null ? libraryItems : genres.get(key);
            case 5:
                // The key goes through folderKey(String) first, so folder ids from the granted
                // tree match the library's keys.
                return key == null ? libraryItems : folderContents.get(folderKey(key));
            case 6: {
                // An entry whose song the library doesn't hold (not read yet, or gone) has nothing to play.
                ArrayList<MediaItem> playlist = key == null ? libraryItems : playlists.get(key);
                return playlist == null ? null : playlist.stream().filter(item -> item.localConfiguration != null).collect(Collectors.toCollection(ArrayList::new));
            }
            default:
                // Other types, 7 and -1 included, give all items.
                return libraryItems;
        }
    }

    /** A folder browsed in the granted tree is "primary:path"; the library holds its items under the volume's name. */
    private static String folderKey(String key) {
        // Example: "primary:Music/Rock" becomes "external_primary:Music/Rock", the form
        // folderKey(Bundle) builds; other keys pass unchanged.
        return key.startsWith("primary:") ? MediaStore.VOLUME_EXTERNAL_PRIMARY + key.substring("primary".length()) : key;
    }

    /**
     * Null when the library holds no item with that id.
     */
    private static ArrayList<MediaItem> singleItem(String mediaId) {
        MediaItem item = findItem(mediaId);
        if (item == null)
            return null;
        ArrayList<MediaItem> single = new ArrayList<>(1);
        single.add(item);
        return single;
    }

    /**
     * Queues a category (type, key) starting at trackId (or its first item) and, when asked,
     * starts playing it. Returns false when the category has no items.
     */
    public boolean prepareQueue(String trackId, int type, String key, boolean play, boolean keepPosition, long position) {
        // A category that is unknown or empty queues nothing and returns false.
        ArrayList<MediaItem> items = itemsOf(type, key);
        if (items == null || items.isEmpty())
            return false;
        // Without a track the queue starts at 0; with one, -1 until found. A track not in the list
        // is queued alone as type 0 with its id as key, and that retry ends at once, since type 0
        // gives either null (false) or a one-item list holding that very id.
        int index = trackId == null ? 0 : -1;
        if (trackId != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).mediaId.equals(trackId)) {
                    index = i;
                    break;
                }
            }
        }
        // A track that the list doesn't hold plays on its own.
        if (index < 0)
            return prepareQueue(trackId, 0, trackId, play, keepPosition, position);
        // A copy, so the queue does not change with the category lists.
        this.queue = new ArrayList<>(items);
        this.queueIndex = index;
        this.trackIndex = index;
        // The list that plays is the category that "previous/next list", the saved category and the restore read.
        this.sourceType = categoryCode = type;
        this.sourceId = categoryName = key;
        // Without a player only the queue and category fields change.
        if (this.player != null) {
            // The position applies to the start item.
            this.player.setMediaItems(this.queue, index, position);
            this.player.prepare();
            if (play)
                this.player.play();
        }
        return true;
    }

    /** Restores the queue of the last session; false when there is none. Before the library is read, the restore waits for it (restorePending). */
    public boolean restoreQueue() {
        // The last item's id as stored under this key.
        String last = Global.preferences.getString("ultimoArchivoEnReproduccion", null);
        // Waits for the library only when there is something to restore.
        this.restorePending = last != null && libraryItems.isEmpty();
        // The category of the last session, from the statics.
        ArrayList<MediaItem> items = itemsOf(categoryCode, categoryName);
        if (last == null || items == null || items.isEmpty())
            return false;
        // Queued paused at position 0; callers then apply the saved position, as startAnalysis
        // does through prepareAtPosition.
        return prepareQueue(last, categoryCode, categoryName, false, true, 0L);
    }

    /** Prepares the queue again at the position, of the current item (keepIndex) or the first, and plays when asked. */
    public void prepareAtPosition(long position, boolean keepIndex, boolean play) {
        // Nothing to do without a player or a queue.
        if (this.player == null || this.queue.isEmpty())
            return;
        // keepIndex resumes at the item restoreQueue chose; otherwise at the queue's first item.
        this.player.setMediaItems(this.queue, keepIndex ? this.queueIndex : 0, position);
        this.player.prepare();
        if (play)
            this.player.play();
    }

    public void playCategory(int type, String key) {
        // From the first item, playing.
        prepareQueue(null, type, key, true, false, 0L);
    }

    /** The keys of a category type's lists in the library's order; null for songs and recents. */
    public static List<String> listKeys(int type) {
        switch (type) {
            case 1: {
                // Album ids as strings, in albumIds' order.
                ArrayList<String> keys = new ArrayList<>(albumIds.size());
                for (Integer id : albumIds)
                    keys.add(String.valueOf(id));
                return keys;
            }
            case 2:
                // These cases hand out the live lists, not copies.
                return artistNames;
            case 3:
                return composerNames;
            case 4:
                return genreNames;
            case 5:
                // Folder keys in sorted, case-sensitive order.
                return new ArrayList<>(new TreeMap<>(folderContents).keySet());
            case 6:
                return playlistNames;
            default:
                // Songs, recents and other types have no list of lists.
                return null;
        }
    }

    /** Plays the list before (-1) or after (+1) the current one of its category, round from the ends. */
    public void playAdjacentList(int step) {
        List<String> keys = listKeys(categoryCode);
        if (keys == null || keys.isEmpty())
            return;
        // Folder names are converted as in itemsOf, so tree ids are found; a current list not
        // found, or none, counts as index 0.
        int index = Math.max(keys.indexOf(categoryCode == 5 && categoryName != null ? folderKey(categoryName) : categoryName), 0);
        // floorMod wraps both ways: with 5 keys, index 4 and step +1 give 0, index 0 and step -1
        // give 4.
        categoryName = keys.get(Math.floorMod(index + step, keys.size()));
        // playCategory's prepareQueue sets categoryName again, to the same key.
        playCategory(categoryCode, categoryName);
    }

    /** The sleep timer: after the minutes, stops (0), pauses (1) or closes (2) playback; 0 minutes cancels it. */
    public void setTimer(int minutes, int endAction) {
        // A running timer is cancelled first, so at most one is pending.
        if (this.timerTask != null)
            this.handler.removeCallbacks(this.timerTask);
        this.timerTask = null;
        // Zero or negative minutes only cancel.
        if (minutes <= 0)
            return;
        this.timerTask = () -> {
            // Cleared when it fires, so onDestroy and the next setTimer find nothing to remove.
            this.timerTask = null;
            if (this.player == null)
                return;
            // Action 1 pauses, 2 closes through CERRAR, any other value stops the player.
            if (endAction == 1)
                this.player.pause();
            else if (endAction == 2)
                handleCustomCommand(null, "CERRAR");
            else
                this.player.stop();
        };
        // Computed in long on the main handler: 30 minutes give 1,800,000 ms.
        this.handler.postDelayed(this.timerTask, minutes * 60000L);
    }

    public void handleCustomCommand(Bundle args, String command) {
        // A command with no name, or before the player exists, does nothing.
        if (command == null || this.player == null)
            return;
        switch (command) {
            case "PLAY_PAUSA":
                if (this.player.isPlaying()) {
                    this.player.pause();
                } else {
                    // A stopped player is prepared again first, as the player screen does.
                    if (this.player.getPlaybackState() == androidx.media3.common.Player.STATE_IDLE)
                        this.player.prepare();
                    this.player.play();
                }
                break;
            case "PISTA_ANTERIOR":
                this.player.seekToPreviousMediaItem();
                break;
            case "PISTA_SIGUIENTE":
                this.player.seekToNextMediaItem();
                break;
            case "REPLAY":
                // Back to the start of the current item.
                this.player.seekTo(0L);
                break;
            case "CERRAR":
                // Paused before stopping so the sound ends at once; onDestroy then saves the
                // position.
                this.player.pause();
                stopSelf();
                // The player screen closes the app as its drawer's Exit does.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("CERRAR"));
                break;
            case "LISTA_ANTERIOR":
                playAdjacentList(-1);
                break;
            case "LISTA_SIGUIENTE":
                playAdjacentList(1);
                break;
            case "TIPO_ALEATORIO":
                // floorMod keeps the value in 0–3: 5 gives 1, -1 gives 3. Without arguments the
                // setting stays, and is only saved and applied again.
                if (args != null)
                    shuffleSetting = Math.floorMod(args.getInt("TIPO_ALEATORIO", shuffleSetting), 4);
                Global.preferences.edit().putInt("modoAleatorio", shuffleSetting).apply();
                // Only settings 2 and 3 shuffle.
                this.player.setShuffleModeEnabled(shuffleSetting == 2 || shuffleSetting == 3);
                break;
            case "TIPO_REPETICIÓN":
                // Unlike shuffle, the repeat value is stored as sent.
                if (args != null)
                    repeatSetting = args.getInt("TIPO_REPETICIÓN", repeatSetting);
                Global.preferences.edit().putInt("modoRepetición", repeatSetting).apply();
                // Setting 3 repeats one, 2 repeats all, and any other value, 1 and 4 included,
                // repeats nothing.
                this.player.setRepeatMode(repeatSetting == 3 ? Player.REPEAT_MODE_ONE : repeatSetting == 2 ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
                // Setting 4 pauses at the end of each item, through ExoPlayer when the player uses
                // it, else through the player's own flag.
                if (this.player.useExoPlayer)
                    this.player.exoPlayer.setPauseAtEndOfMediaItems(repeatSetting == 4);
                else
                    this.player.pauseAtEndOfMediaItems = repeatSetting == 4;
                break;
            default:
                break;
        }
    }

    public void applyPlaybackState(int state) {
        // Publishes the state without the artwork flag.
        updateSessionState(false);
    }

    // ---- State out -------------------------------------------------------------------------

    /** Sets the service state and tells the widgets and screens. */
    public void setPlaybackState(int state) {
        // Set first, so the command update and the broadcast below see the new state.
        estadoServicio = state;
        // Controllers that connected while loading got no player commands (LibraryCallback.onConnect): they get them now.
        if (state == 7 && this.mediaSession != null && this.player != null)
            for (MediaSession.ControllerInfo controller : this.mediaSession.getConnectedControllers())
                this.mediaSession.setAvailableCommands(controller, availableSessionCommands(), this.player.getAvailableCommands());
        // This broadcast sets the artwork flag.
        updateSessionState(true);
    }

    public void updatePlayerState() {
        // Only the case without a player is handled here: the state becomes 0, stopped.
        if (this.player == null)
            estadoReproductor = 0;
    }

    /** Progress out: a percentage in states 5/6, milliseconds in state 7. */
    public void updateProgress(long progress, long max, boolean force) {
        // In states 5 and 6 a percentage: 50 of 200 rows give 25, and an unknown total (0) gives
        // -1; in other states the progress passes as it is.
        long value = estadoServicio == 5 || estadoServicio == 6 ? (max > 0 ? progress * 100 / max : -1) : progress;
        analysisProgress = value;
        Intent intent = new Intent("widget_progreso");
        intent.putExtra("EstadoServicio", estadoServicio);
        intent.putExtra("EstadoReproductor", estadoReproductor);
        // The maximum matches the value: 100 for a percentage, else the given max.
        intent.putExtra("max", estadoServicio == 5 || estadoServicio == 6 ? 100L : max);
        intent.putExtra("progreso", value);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /** media3 refreshes the added session's notification on each player event by itself. */
    public void updateNotification(boolean force) {
    }

    /** Tells the widgets and screens the service's and player's state; setImage false (a new item) keeps the artwork shown until the item's own is loaded. */
    public void updateSessionState(boolean setImage) {
        // MainActivity redraws on this action; the widgets read the same extras.
        Intent intent = new Intent("widget_metadatos");
        intent.putExtra("EstadoServicio", estadoServicio);
        intent.putExtra("EstadoReproductor", estadoReproductor);
        intent.putExtra("recursoDrawableItemActual", recursoDrawableItemActual);
        intent.putExtra("establecerImagen", setImage);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void publishState(long actions) {
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** Downloads each shared link with yt-dlp (1 audio, 2 video) into the granted library folder, one after another, off the main thread. */
    public void downloadUris(ArrayList<Uri> uris, int downloadType) {
        // Nothing is downloaded without URIs or a granted folder.
        if (uris == null || Global.treeUri == null)
            return;
        DocumentFile destination = DocumentFile.fromTreeUri(this, Global.treeUri);
        // The tree path after its first ':' is taken as a directory under external storage:
        // "primary:Music/New" gives Music/New there.
        File outputDirectory = new File(Environment.getExternalStorageDirectory(), Global.treePath.substring(Global.treePath.indexOf(':') + 1));
        // Downloads pass through this cache directory.
        File tempDirectory = new File(getCacheDir(), "descargas");
        this.downloading = true;
        new Thread(() -> {
            // One thread runs the downloads one after another, in list order.
            for (Uri uri : uris)
                new DownloadTask(this, uri.toString(), downloadType, destination, outputDirectory, tempDirectory, null, null).run();
        }).start();
    }

    /** Moves a finished download into a library folder: copies it there, then deletes the source. */
    public boolean moveFile(DocumentFile file, DocumentFile destination) {
        // No file, no destination, or a destination that is not a directory: false, nothing moved.
        if (file == null || destination == null || !destination.isDirectory())
            return false;
        // Without a known type the file is created as application/octet-stream.
        DocumentFile target = destination.createFile(file.getType() != null ? file.getType() : "application/octet-stream", file.getName());
        if (target == null)
            return false;
        // Both streams are closed by try-with-resources.
        try (InputStream in = getContentResolver().openInputStream(file.getUri());
             java.io.OutputStream out = getContentResolver().openOutputStream(target.getUri())) {
            byte[] buffer = new byte[65536];
            int count;
            // 64 KiB at a time; read gives -1 at the end of the source.
            while ((count = in.read(buffer)) > 0)
                out.write(buffer, 0, count);
        } catch (IOException | RuntimeException e) {
            // A failed copy removes the partial target and keeps the source.
            target.delete();
            return false;
        }
        // The result is the source's deletion: a copy that succeeded while the source stayed
        // returns false.
        return file.delete();
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** Loads a profile's saved settings (or the defaults) onto the audio effects. */
    public void loadAudioEffectProfile(String profile) {
        // One profile in use: the one loaded is the one the effects list shows and changes.
        loadedProfileName = selectedAudioEffectProfile = profile;
        // Settings are stored per profile name.
        String saved = Global.preferences.getString("EfectosAudio_Ajustes_" + profile, null);
        // A profile never saved gets the defaults.
        if (saved == null) {
            this.audioEffectSettings = defaultAudioEffectSettings();
        } else {
            // The stored string is a Base64 marshalled Parcel: unmarshalled, rewound to 0, then
            // read back as a Bundle with this class's loader.
            byte[] bytes = Base64.decode(saved, Base64.NO_WRAP);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            this.audioEffectSettings = parcel.readBundle(getClassLoader());
            parcel.recycle();
        }
        // The effects take the loaded settings at once.
        applyAudioEffects();
    }

    /** The new output device's type becomes deviceType, whose buttons, voice and effects settings then apply. */
    public void onCommunicationDeviceChanged(AudioDeviceInfo device) {
        // A null device counts as the speaker.
        deviceType = device == null ? 0 : deviceTypeOf(device.getType());
        applyDeviceEffects();
    }

    public static int deviceTypeOf(int audioDeviceType) {
        // Examples: A2DP gives 2, wired headphones 1, the built-in speaker 0; any type not listed,
        // such as HDMI, gives 3, which turns the effects off.
        switch (audioDeviceType) {
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER_SAFE:
                return 0;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return 1;
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
            case AudioDeviceInfo.TYPE_BLE_HEADSET:
            case AudioDeviceInfo.TYPE_BLE_SPEAKER:
            case AudioDeviceInfo.TYPE_HEARING_AID:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * The current device type's effects settings (AplicarEfectosActivity): option 2 turns the effects
     * off, 3 on, and a profile chosen for the type is loaded. Type 3 takes no effects: they stop.
     */
    public void applyDeviceEffects() {
        // With type 3, applyAudioEffects runs with every effect off.
        if (deviceType == 3) {
            applyAudioEffects();
            return;
        }
        // The device type's option, defaulting to the resource's value.
        int option = Global.preferences.getInt("AplicaciónEfectos_" + deviceType, Integer.parseInt(getString(R.string.AplicaciónEfectos_valorDefecto)));
        // Options 2 and 3 set the master switch; other options leave it as it is.
        if (option == 2 || option == 3)
            Global.preferences.edit().putBoolean("EfectosAudio_Activados", option == 3).apply();
        String profile = Global.preferences.getString("AplicaciónEfectos_Perfil_" + deviceType, null);
        // A profile name no longer in the list is ignored.
        if (profile != null && audioEffectProfiles.contains(profile))
            loadAudioEffectProfile(profile);
        applyAudioEffects();
    }

    // ---- Audio effects ---------------------------------------------------------------------

    /** The effect screens' requests: states, settings, switches and profiles. */
    public void handleAudioEffectIntent(Intent intent) {
        // Without efecto the value is -1, and the answer is the list's state.
        int effect = intent.getIntExtra("efecto", -1);
        switch (intent.getAction()) {
            case "configurarEfectosAudio":
                Bundle extras = intent.getExtras();
                // efecto is not stored among the settings.
                extras.remove("efecto");
                // Without levels (a preset chosen) the user's own levels are kept.
                if (extras.getShortArray("EcualizadorNivelBandas") == null)
                    extras.remove("EcualizadorNivelBandas");
                // Keys sent overwrite the stored ones; the rest stay.
                this.audioEffectSettings.putAll(extras);
                break;
            case "activarEfectoAudio":
                // Changes the stored array in place; effect is 0–4 as in applyAudioEffects.
                this.audioEffectSettings.getBooleanArray("EstadosEfectosAudio")[effect] = intent.getBooleanExtra("activado", false);
                break;
            case "activarEfectosAudio":
                // Only the master switch, kept in preferences.
                Global.preferences.edit().putBoolean("EfectosAudio_Activados", intent.getBooleanExtra("activado", false)).apply();
                break;
            case "seleccionarPerfilEfectosAudio":
                selectAudioEffectProfile(intent.getStringExtra("perfil"));
                break;
            case "añadirPerfilEfectosAudio":
                // The new name is added, then selected, which also stores the list.
                audioEffectProfiles.add(intent.getStringExtra("perfil"));
                selectAudioEffectProfile(intent.getStringExtra("perfil"));
                break;
            case "renombrarPerfilEfectosAudio":
                renameAudioEffectProfile(intent.getStringExtra("perfilAnterior"), intent.getStringExtra("perfil"));
                break;
        }
        // Every request but the state request saves the loaded profile and applies it again.
        if (!intent.getAction().equals("obtenerEstadosEfectosAudio")) {
            saveAudioEffectProfile();
            applyAudioEffects();
        }
        // Every request is answered with the state of the effect it named, or of the list.
        sendAudioEffectStates(effect);
    }

    /** A new profile's settings: every effect off, the screens' starting values. */
    public static Bundle defaultAudioEffectSettings() {
        Bundle settings = new Bundle();
        // Five switches, all off: 0 equalizer, 1 bass boost, 2 virtualizer, 3 reverb, 4 dynamics
        // processor.
        settings.putBooleanArray("EstadosEfectosAudio", new boolean[5]);
        // Preset 0 is the equalizer's first preset; no band levels are stored yet.
        settings.putInt("EcualizadorPresetSeleccionado", 0);
        settings.putInt("RefuerzoGravesNivel", 500);
        settings.putInt("EspaciadorCanalesModo", 0);
        settings.putInt("EspaciadorCanalesNivelFuerza", 500);
        settings.putShort("ReverberacionPresetSeleccionado", (short) 5);
        settings.putShort("ReverberacionRatioFrecuencias", (short) 830);
        settings.putInt("ReverberacionTiempoAtenuacion", 1490);
        settings.putShort("ReverberacionDensidad", (short) 1000);
        settings.putShort("ReverberacionDifusion", (short) 1000);
        settings.putInt("ReverberacionRetardoReflexiones", 7);
        settings.putShort("ReverberacionNivelReflexiones", (short) -2602);
        settings.putInt("ReverberacionRetardoReverberacion", 11);
        settings.putShort("ReverberacionNivelReverberacion", (short) 200);
        settings.putShort("ReverberacionNivelRoom", (short) -1000);
        settings.putShort("ReverberacionNivelMaestro", (short) -100);
        return settings;
    }

    /** Sets the loaded profile's settings on the audio effects; each runs while effects are on and it is. */
    public void applyAudioEffects() {
        Bundle settings = this.audioEffectSettings;
        // Effects run only while the master switch is on and the device type is not 3.
        boolean on = Global.preferences.getBoolean("EfectosAudio_Activados", false) && deviceType != 3;
        boolean[] states = settings.getBooleanArray("EstadosEfectosAudio");
        if (this.equalizer != null) {
            int preset = settings.getInt("EcualizadorPresetSeleccionado");
            short[] levels = settings.getShortArray("EcualizadorNivelBandas");
            // A preset index past the equalizer's presets means the user's own levels: with 5
            // presets, index 5 is the user entry that sendAudioEffectStates appends last.
            if (preset < this.equalizer.getNumberOfPresets()) {
                this.equalizer.usePreset((short) preset);
            } else {
                // Missing levels, or fewer levels than bands, give 0 mB for those bands.
                for (short band = 0; band < this.equalizer.getNumberOfBands(); band++)
                    this.equalizer.setBandLevel(band, levels != null && band < levels.length ? levels[band] : 0);
            }
            // The settings are applied even while disabled, so switching on needs no reload.
            this.equalizer.setEnabled(on && states[0]);
        }
        if (this.bassBoost != null) {
            this.bassBoost.setStrength((short) settings.getInt("RefuerzoGravesNivel"));
            this.bassBoost.setEnabled(on && states[1]);
        }
        if (this.virtualizer != null) {
            int mode = settings.getInt("EspaciadorCanalesModo");
            // The selector's positions 0-2 are Automatic, Binaural and Transaural.
            this.virtualizer.forceVirtualizationMode(Virtualizer.VIRTUALIZATION_MODE_AUTO + mode);
            this.virtualizer.setStrength((short) settings.getInt("EspaciadorCanalesNivelFuerza"));
            this.virtualizer.setEnabled(on && states[2]);
        }
        if (this.presetReverb != null) {
            this.presetReverb.setPreset(settings.getShort("ReverberacionPresetSeleccionado"));
            // Both reverbs share switch 3.
            this.presetReverb.setEnabled(on && states[3]);
        }
        if (this.environmentalReverb != null) {
            this.environmentalReverb.setDecayHFRatio(settings.getShort("ReverberacionRatioFrecuencias"));
            this.environmentalReverb.setDecayTime(settings.getInt("ReverberacionTiempoAtenuacion"));
            this.environmentalReverb.setDensity(settings.getShort("ReverberacionDensidad"));
            this.environmentalReverb.setDiffusion(settings.getShort("ReverberacionDifusion"));
            this.environmentalReverb.setReflectionsDelay(settings.getInt("ReverberacionRetardoReflexiones"));
            this.environmentalReverb.setReflectionsLevel(settings.getShort("ReverberacionNivelReflexiones"));
            this.environmentalReverb.setReverbDelay(settings.getInt("ReverberacionRetardoReverberacion"));
            this.environmentalReverb.setReverbLevel(settings.getShort("ReverberacionNivelReverberacion"));
            this.environmentalReverb.setRoomLevel(settings.getShort("ReverberacionNivelRoom"));
            this.environmentalReverb.setRoomHFLevel(settings.getShort("ReverberacionNivelMaestro"));
            this.environmentalReverb.setEnabled(on && states[3]);
        }
        // The dynamics processor takes switch 4.
        applyDynamicsProcessing(on && states[4]);
    }

    /**
     * The dynamics processor takes the screen's PD_Ajustes: one bundle a channel, or channel 0's for every
     * channel with PD_AplicarATodosCanales; without them, the default channel. Its variant and band counts
     * are fixed when it is made (one count a stage for all channels), so it is made again when they change.
     */
    public void applyDynamicsProcessing(boolean enabled) {
        // Nothing to do without a dynamics processor.
        if (this.dynamicsProcessing == null)
            return;
        Bundle settings = this.audioEffectSettings;
        SparseArray<Bundle> ajustes = settings.getSparseParcelableArray("PD_Ajustes");
        boolean all = settings.getBoolean("PD_AplicarATodosCanales", true);
        int variant = settings.getInt("PD_Variante");
        int channels = this.dynamicsProcessing.getChannelCount();
        Bundle[] datos = new Bundle[channels];
        // Defaults of 5, 3 and 5 bands, used when the profile holds no channel settings.
        int pre = preEqCutoffs.length, mbc = mbcCutoffs.length, post = postEqCutoffs.length;
        if (ajustes != null && ajustes.size() > 0) {
            // With settings, each stage's count is the largest over the channels, since the
            // configuration has one count per stage for all channels.
            pre = mbc = post = 0;
            for (int ch = 0; ch < channels; ch++) {
                // With PD_AplicarATodosCanales every channel takes channel 0's bundle; otherwise
                // its own, falling back to channel 0's.
                datos[ch] = ajustes.get(all ? 0 : ch, ajustes.get(0));
                pre = Math.max(pre, datos[ch].getInt("PD_PreEcualizadorNumBandas"));
                mbc = Math.max(mbc, datos[ch].getInt("PD_CompresorNumBandas"));
                post = Math.max(post, datos[ch].getInt("PD_PostEcualizadorNumBandas"));
            }
        }
        DynamicsProcessing.Config config = this.dynamicsProcessing.getConfig();
        // When the variant or any stage's band count differs, the processor is released and made
        // again on the player's audio session at priority 0.
        if (config.getVariant() != variant || config.getPreEqBandCount() != pre || config.getMbcBandCount() != mbc
                || config.getPostEqBandCount() != post) {
            this.dynamicsProcessing.release();
            this.dynamicsProcessing = new DynamicsProcessing(0, this.player.getAudioSessionId(),
                    new DynamicsProcessing.Config.Builder(variant, channels, true, pre, true, mbc, true, post, true).build());
        }
        for (int ch = 0; ch < channels; ch++) {
            // A fresh channel: input gain 0, every stage in use with the counts above.
            DynamicsProcessing.Channel channel = new DynamicsProcessing.Channel(0f, true, pre, true, mbc, true, post, true);
            // Without settings it stays as created.
            if (datos[ch] != null)
                setDynamicsChannel(channel, datos[ch]);
            this.dynamicsProcessing.setChannelTo(ch, channel);
        }
        // Enabled or disabled last, after every channel is set.
        this.dynamicsProcessing.setEnabled(enabled);
    }

    /** The dynamics processor's state: each channel's settings as it holds them (dynamicsChannels), its variant and the channel link. */
    public void putDynamicsProcessingState(Intent answer, boolean enabled) {
        // Read back from the processor, so the screen gets what the processor actually holds.
        int channels = this.dynamicsProcessing.getChannelCount();
        this.dynamicsChannels = new SparseArray<>(channels + 1);
        for (int ch = 0; ch < channels; ch++)
            this.dynamicsChannels.put(ch, dynamicsChannelSettings(this.dynamicsProcessing.getChannelByChannelIndex(ch)));
        Bundle processor = new Bundle();
        // The channel bundles travel as a sparse array under PD_Ajustes, the key
        // applyDynamicsProcessing reads.
        processor.putSparseParcelableArray("PD_Ajustes", this.dynamicsChannels);
        answer.putExtras(processor);
        answer.putExtra("PD_Habilitado", enabled);
        answer.putExtra("PD_Variante", this.dynamicsProcessing.getConfig().getVariant());
        // The all-channels choice comes from the profile, defaulting to true as in
        // applyDynamicsProcessing.
        answer.putExtra("PD_AplicarATodosCanales", this.audioEffectSettings.getBoolean("PD_AplicarATodosCanales", true));
        answer.putExtra("PD_NumCanales", channels);
    }

    /** A channel takes a bundle's PD_* keys; bands the bundle lacks (another channel has more) stay off. */
    public static void setDynamicsChannel(DynamicsProcessing.Channel channel, Bundle datos) {
        // Missing keys read as 0 or false; cutoffs default to 20000 Hz.
        channel.setInputGain(datos.getFloat("PD_InputGain"));
        channel.getPreEq().setEnabled(datos.getBoolean("PD_PreEcualizadorActivado"));
        // Loops over the channel's band count, the largest over channels, so bands this bundle
        // lacks come out disabled with a 20000 Hz cutoff and zero values.
        for (int i = 0; i < channel.getPreEq().getBandCount(); i++)
            channel.setPreEqBand(i, new DynamicsProcessing.EqBand(datos.getBoolean("PD_PreEcualizadorBandaActivada_" + i),
                    datos.getFloat("PD_PreEcualizadorCutoffFrequency_" + i, 20000f), datos.getFloat("PD_PreEcualizadorGain_" + i)));
        channel.getMbc().setEnabled(datos.getBoolean("PD_CompresorActivado"));
        for (int i = 0; i < channel.getMbc().getBandCount(); i++)
            channel.setMbcBand(i, new DynamicsProcessing.MbcBand(datos.getBoolean("PD_CompresorBandaActivada_" + i),
                    datos.getFloat("PD_CompresorCutoffFrequency_" + i, 20000f), datos.getFloat("PD_CompresorAttackTime_" + i),
                    datos.getFloat("PD_CompresorReleaseTime_" + i), datos.getFloat("PD_CompresorRatio_" + i),
                    datos.getFloat("PD_CompresorThreshold_" + i), datos.getFloat("PD_CompresorKneeWidth_" + i),
                    datos.getFloat("PD_CompresorNoiseGateThreshold_" + i), datos.getFloat("PD_CompresorExpanderRatio_" + i),
                    datos.getFloat("PD_CompresorPreGain_" + i), datos.getFloat("PD_CompresorPostGain_" + i)));
        channel.getPostEq().setEnabled(datos.getBoolean("PD_PostEcualizadorActivado"));
        for (int i = 0; i < channel.getPostEq().getBandCount(); i++)
            channel.setPostEqBand(i, new DynamicsProcessing.EqBand(datos.getBoolean("PD_PostEcualizadorBandaActivada_" + i),
                    datos.getFloat("PD_PostEcualizadorCutoffFrequency_" + i, 20000f), datos.getFloat("PD_PostEcualizadorGain_" + i)));
        // The limiter is always in use; PD_LimitadorActivado only switches it on or off.
        channel.setLimiter(new DynamicsProcessing.Limiter(true, datos.getBoolean("PD_LimitadorActivado"),
                datos.getInt("PD_LimitadorLinkGroup"), datos.getFloat("PD_LimitadorAttackTime"),
                datos.getFloat("PD_LimitadorReleaseTime"), datos.getFloat("PD_LimitadorRatio"),
                datos.getFloat("PD_LimitadorThreshold"), datos.getFloat("PD_LimitadorPostGain")));
    }

    /** A channel's settings under the PD_* keys that the dynamics processor's screen reads. */
    public static Bundle dynamicsChannelSettings(DynamicsProcessing.Channel channel) {
        // The inverse of setDynamicsChannel, plus each stage's band count, which
        // applyDynamicsProcessing uses to size the configuration.
        Bundle datos = new Bundle();
        datos.putFloat("PD_InputGain", channel.getInputGain());
        datos.putBoolean("PD_PreEcualizadorActivado", channel.getPreEq().isEnabled());
        datos.putInt("PD_PreEcualizadorNumBandas", channel.getPreEq().getBandCount());
        for (int i = 0; i < channel.getPreEq().getBandCount(); i++) {
            DynamicsProcessing.EqBand band = channel.getPreEqBand(i);
            datos.putBoolean("PD_PreEcualizadorBandaActivada_" + i, band.isEnabled());
            datos.putFloat("PD_PreEcualizadorCutoffFrequency_" + i, band.getCutoffFrequency());
            datos.putFloat("PD_PreEcualizadorGain_" + i, band.getGain());
        }
        datos.putBoolean("PD_CompresorActivado", channel.getMbc().isEnabled());
        datos.putInt("PD_CompresorNumBandas", channel.getMbc().getBandCount());
        for (int i = 0; i < channel.getMbc().getBandCount(); i++) {
            DynamicsProcessing.MbcBand band = channel.getMbcBand(i);
            datos.putBoolean("PD_CompresorBandaActivada_" + i, band.isEnabled());
            datos.putFloat("PD_CompresorCutoffFrequency_" + i, band.getCutoffFrequency());
            datos.putFloat("PD_CompresorPreGain_" + i, band.getPreGain());
            datos.putFloat("PD_CompresorAttackTime_" + i, band.getAttackTime());
            datos.putFloat("PD_CompresorReleaseTime_" + i, band.getReleaseTime());
            datos.putFloat("PD_CompresorRatio_" + i, band.getRatio());
            datos.putFloat("PD_CompresorThreshold_" + i, band.getThreshold());
            datos.putFloat("PD_CompresorKneeWidth_" + i, band.getKneeWidth());
            datos.putFloat("PD_CompresorNoiseGateThreshold_" + i, band.getNoiseGateThreshold());
            datos.putFloat("PD_CompresorExpanderRatio_" + i, band.getExpanderRatio());
            datos.putFloat("PD_CompresorPostGain_" + i, band.getPostGain());
        }
        datos.putBoolean("PD_PostEcualizadorActivado", channel.getPostEq().isEnabled());
        datos.putInt("PD_PostEcualizadorNumBandas", channel.getPostEq().getBandCount());
        for (int i = 0; i < channel.getPostEq().getBandCount(); i++) {
            DynamicsProcessing.EqBand band = channel.getPostEqBand(i);
            datos.putBoolean("PD_PostEcualizadorBandaActivada_" + i, band.isEnabled());
            datos.putFloat("PD_PostEcualizadorCutoffFrequency_" + i, band.getCutoffFrequency());
            datos.putFloat("PD_PostEcualizadorGain_" + i, band.getGain());
        }
        DynamicsProcessing.Limiter limiter = channel.getLimiter();
        datos.putBoolean("PD_LimitadorActivado", limiter.isEnabled());
        datos.putInt("PD_LimitadorLinkGroup", limiter.getLinkGroup());
        datos.putFloat("PD_LimitadorAttackTime", limiter.getAttackTime());
        datos.putFloat("PD_LimitadorReleaseTime", limiter.getReleaseTime());
        datos.putFloat("PD_LimitadorRatio", limiter.getRatio());
        datos.putFloat("PD_LimitadorThreshold", limiter.getThreshold());
        datos.putFloat("PD_LimitadorPostGain", limiter.getPostGain());
        return datos;
    }

    /**
     * Answers a state request: without an effect the list's state (servicioEstadoEfectosAudio), else
     * that effect's settings as its audiofx object holds them (servicioEstadoEfectoAudio).
     */
    public void sendAudioEffectStates(int effect) {
        Bundle settings = this.audioEffectSettings;
        boolean[] states = settings.getBooleanArray("EstadosEfectosAudio");
        Intent answer;
        // A negative effect asks for the list's state.
        if (effect < 0) {
            answer = new Intent("servicioEstadoEfectosAudio");
            answer.putExtra("EfectosAudioActivados", Global.preferences.getBoolean("EfectosAudio_Activados", false));
            answer.putExtra("EstadosEfectosAudio", states);
            answer.putStringArrayListExtra("perfiles", new ArrayList<>(audioEffectProfiles));
            answer.putExtra("perfil", selectedAudioEffectProfile);
        } else {
            answer = new Intent("servicioEstadoEfectoAudio");
            answer.putExtra("efecto", effect);
            // For a single effect the profile sent is the loaded one.
            answer.putExtra("perfil", loadedProfileName);
            // An effect whose object is null gets only efecto and perfil.
            if (effect == 0 && this.equalizer != null) {
                answer.putExtra("EcualizadorHabilitado", states[0]);
                short bands = this.equalizer.getNumberOfBands();
                float[] centres = new float[bands];
                short[] levels = new short[bands];
                for (short band = 0; band < bands; band++) {
                    // getCenterFreq gives milliHertz: 60000 becomes 60 Hz.
                    centres[band] = this.equalizer.getCenterFreq(band) / 1000f;
                    levels[band] = this.equalizer.getBandLevel(band);
                }
                // One entry more than the presets: the last is the user's levels, matching
                // applyAudioEffects' rule for an index past the presets.
                String[] presets = new String[this.equalizer.getNumberOfPresets() + 1];
                for (short preset = 0; preset < presets.length - 1; preset++)
                    presets[preset] = this.equalizer.getPresetName(preset);
                presets[presets.length - 1] = getString(R.string.EcualizadorPresetUsuario);
                answer.putExtra("NumBandas", (int) bands);
                answer.putExtra("FrecuenciasCentralesBandas", centres);
                answer.putExtra("LimitesRangoBandas_mB", this.equalizer.getBandLevelRange());
                answer.putExtra("NivelBandas", levels);
                answer.putExtra("NombresPresets", presets);
                answer.putExtra("EcualizadorPresetSeleccionado", settings.getInt("EcualizadorPresetSeleccionado"));
            } else if (effect == 1 && this.bassBoost != null) {
                answer.putExtra("RefuerzoGravesHabilitado", states[1]);
                answer.putExtra("RefuerzoGravesNivel", (int) this.bassBoost.getRoundedStrength());
            } else if (effect == 2 && this.virtualizer != null) {
                answer.putExtra("EspaciadorCanalesHabilitado", states[2]);
                answer.putExtra("EspaciadorCanalesModo", settings.getInt("EspaciadorCanalesModo"));
                answer.putExtra("EspaciadorCanalesNivelFuerza", (int) this.virtualizer.getRoundedStrength());
                answer.putExtra("EspaciadorCanalesFuerzaSoportada", this.virtualizer.getStrengthSupported());
            } else if (effect == 3 && this.presetReverb != null) {
                answer.putExtra("ReverberacionHabilitado", states[3]);
                answer.putExtra("ReverberacionPresetSeleccionado", this.presetReverb.getPreset());
                // Tells the screen whether the detailed reverb values follow.
                answer.putExtra("ReverberacionParametrosSoportados", this.environmentalReverb != null);
                if (this.environmentalReverb != null) {
                    answer.putExtra("ReverberacionRatioFrecuencias", this.environmentalReverb.getDecayHFRatio());
                    answer.putExtra("ReverberacionTiempoAtenuacion", this.environmentalReverb.getDecayTime());
                    answer.putExtra("ReverberacionDensidad", this.environmentalReverb.getDensity());
                    answer.putExtra("ReverberacionDifusion", this.environmentalReverb.getDiffusion());
                    answer.putExtra("ReverberacionRetardoReflexiones", this.environmentalReverb.getReflectionsDelay());
                    answer.putExtra("ReverberacionNivelReflexiones", this.environmentalReverb.getReflectionsLevel());
                    answer.putExtra("ReverberacionRetardoReverberacion", this.environmentalReverb.getReverbDelay());
                    answer.putExtra("ReverberacionNivelReverberacion", this.environmentalReverb.getReverbLevel());
                    answer.putExtra("ReverberacionNivelRoom", this.environmentalReverb.getRoomLevel());
                    answer.putExtra("ReverberacionNivelMaestro", this.environmentalReverb.getRoomHFLevel());
                }
            } else if (effect == 4 && this.dynamicsProcessing != null) {
                // The processor's full state goes in through putDynamicsProcessingState.
                putDynamicsProcessingState(answer, states[4]);
            }
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(answer);
    }

    /** Keeps the loaded profile's settings under EfectosAudio_Ajustes_<profile>. */
    public void saveAudioEffectProfile() {
        // Saved under the loaded profile's name, as a Base64 marshalled Parcel that
        // loadAudioEffectProfile reads back.
        Parcel parcel = Parcel.obtain();
        this.audioEffectSettings.writeToParcel(parcel, 0);
        Global.preferences.edit().putString("EfectosAudio_Ajustes_" + loadedProfileName, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).apply();
        parcel.recycle();
    }

    public void selectAudioEffectProfile(String profile) {
        // The selection and the whole profile list are stored, then the profile is loaded and
        // applied.
        selectedAudioEffectProfile = profile;
        Global.preferences.edit().putString("EfectosAudio_PerfilSeleccionado", profile)
                .putStringSet("EfectosAudio_Perfiles", new LinkedHashSet<>(audioEffectProfiles)).apply();
        loadAudioEffectProfile(profile);
    }

    /** Renames a profile, its saved settings and the device types that load it. */
    public void renameAudioEffectProfile(String previous, String profile) {
        // The name changes in place, keeping its position in the list.
        audioEffectProfiles.set(audioEffectProfiles.indexOf(previous), profile);
        if (previous.equals(loadedProfileName))
            loadedProfileName = profile;
        if (previous.equals(selectedAudioEffectProfile))
            selectedAudioEffectProfile = profile;
        // getString still reads the old settings: the editor's removal takes effect only at apply.
        SharedPreferences.Editor editor = Global.preferences.edit().remove("EfectosAudio_Ajustes_" + previous)
                .putString("EfectosAudio_Ajustes_" + profile, Global.preferences.getString("EfectosAudio_Ajustes_" + previous, null))
                .putString("EfectosAudio_PerfilSeleccionado", selectedAudioEffectProfile)
                .putStringSet("EfectosAudio_Perfiles", new LinkedHashSet<>(audioEffectProfiles));
        // Device types 0–3 that loaded the old name load the new one.
        for (int type = 0; type < 4; type++)
            if (previous.equals(Global.preferences.getString("AplicaciónEfectos_Perfil_" + type, null)))
                editor.putString("AplicaciónEfectos_Perfil_" + type, profile);
        editor.apply();
    }

    /**
     * Shows a floating player on each display chosen in prefSer3a while prefSer3 is on, premium is
     * bought and overlays are allowed; otherwise none.
     */
    public void reloadFloatingPlayer() {
        // Every shown player is removed first, so a reload never doubles them.
        for (Pair<WindowManager, View> shown : this.floatingPlayers)
            shown.first.removeView(shown.second);
        this.floatingPlayers.clear();
        // Shown only with premium, prefSer3 on and the overlay permission granted.
        if (!Global.effectsAvailable || !Global.displayPreferences.getBoolean("prefSer3", false) || !Settings.canDrawOverlays(this))
            return;
        DisplayManager displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        // Display ids as strings; without a stored choice only display 0, the default display.
        for (String id : Global.displayPreferences.getStringSet("prefSer3a", Collections.singleton("0"))) {
            int index = Integer.parseInt(id);
            Display display = displayManager.getDisplay(index);
            // A display that is gone is skipped.
            if (display == null)
                continue;
            // A context for that display, whose window manager places the view on it.
            Context displayContext = createDisplayContext(display);
            WindowManager windowManager = (WindowManager) displayContext.getSystemService(Context.WINDOW_SERVICE);
            View view = LayoutInflater.from(displayContext).inflate(R.layout.reproductor_flotante, null);
            view.findViewById(R.id.botonReproductorFlotante).setOnClickListener(new PlayButtonListener(this));
            int size = getResources().getDimensionPixelSize(R.dimen.tamanoReproductorFlotante);
            // A square of the dimension's size, not focusable, so the windows below keep key
            // input.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            // The position is stored per display index; 0, 0 at first.
            params.x = Global.preferences.getInt("posXreproductorFlotante_" + index, 0);
            params.y = Global.preferences.getInt("posYreproductorFlotante_" + index, 0);
            view.setOnTouchListener(new FloatingPlayerTouchListener(this, displayContext.getResources().getDisplayMetrics(), index, params, windowManager));
            windowManager.addView(view, params);
            // Kept so the next reload and onDestroy can remove it.
            this.floatingPlayers.add(new Pair<>(windowManager, view));
        }
    }

    /** Publishes the service's state to its media session on the given handler. */
    public static void actualizarEstadoMediaSession(ServicioReproduccionMedios service, int state, Handler handler) {
        // Posted, so the state is published on the handler's thread.
        handler.post(() -> service.applyPlaybackState(state));
    }

    /** A tap on a floating player opens the player screen. */
    public static void onFloatingPlayerTapped(ServicioReproduccionMedios service, int index) {
        // NEW_TASK is needed to start an activity from a service; SINGLE_TOP reuses a player
        // screen already on top, which then gets onNewIntent.
        service.startActivity(new Intent(service, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /** On a track change with the lock-screen settings on, brings the player screen up. */
    public static void applyIntervalMode(ServicioReproduccionMedios service, int mode) {
        // The same start as a floating player's tap.
        service.startActivity(new Intent(service, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
