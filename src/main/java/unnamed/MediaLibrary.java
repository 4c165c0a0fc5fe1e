/*
 * Implements the media3 Player interface over three backends: a CastPlayer while castActive is
 * set, otherwise an ExoPlayer or an Android MediaPlayer chosen once by useExoPlayer. Nearly every
 * method tests them in that order. Playlist edits first update the static playlist, currentIndex
 * and shuffle order kept here, then go to the active backend; Cast calls are posted to the main
 * thread, and Cast reads wait through readOnMainThread. On the MediaPlayer path the class tracks
 * the player's states in localState, turns them into Player states and sends Player events through
 * a ListenerSet. connectCast starts a local ContentUriServer on port 8080 and builds the
 * CastPlayer, and releaseCast hands the position and play state back to the local backend; static
 * helpers read lyrics from ID3 USLT/SYLT frames or sidecar vtt, srt and lrc files into a
 * time-keyed TreeMap, and the write methods put artwork and WebVTT files into a temp folder for
 * Cast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Patterns;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.core.util.Pair;
import androidx.documentfile.provider.DocumentFile;
import androidx.media3.cast.CastPlayer;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.AuxEffectInfo;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Size;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.MetadataRetriever;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.metadata.id3.BinaryFrame;

import fi.iki.elonen.NanoHTTPD;

import com.abc.reproductor.Global;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaLibrary implements Player {
    // Lista de reproducción
    public static ArrayList playlist;
    /**
     * The static playlist above is shared by every instance, and the constructor replaces it with
     * an empty list. currentIndex is the index of the current item in it. Insertions, moves and
     * removals shift it so that the same item stays current. getCurrentMediaItem and
     * getCurrentMediaItemIndex reset it to 0 when it falls outside the list.
     */
    public static int currentIndex;
    /**
     * A random permutation of 0..size-1, built by rebuildShuffleOrder after each playlist change.
     * shufflePosition is the slot that holds currentIndex, and getNextMediaItemIndex and
     * getPreviousMediaItemIndex move that slot while shuffle is on.
     */
    public static ArrayList shuffleOrder;
    public static int shufflePosition;
    /**
     * Created by connectCast, then released and set to null by releaseCast. It is static like the
     * flags below, so all instances share one Cast session.
     */
    public static CastPlayer castPlayer;
    public static String castBaseUrl = "";
    /**
     * castActive sends nearly every call to the CastPlayer; connectCast leaves it false and
     * releaseCast clears it. castConnecting stops a second connectCast until releaseCast resets
     * it, together with castSetupDone.
     */
    public static boolean castActive;
    public static boolean castConnecting;
    public static boolean castSetupDone;
    // Para Cast
    public ContentUriServer castServer;
    /**
     * Folder under the app files dir, set lazily by writeArtworkFiles and writeSubtitleFiles,
     * which write <mediaId>.png and subtitle files into it. castServer above is rooted at the same
     * folder and stopped by releaseCast, which also posts CastTempDirTask when this field is set.
     */
    public File tempDir;
    /**
     * Filled from the CastDevice in connectCast.
     */
    public String castDeviceId;
    public String castModelName;
    public String castDeviceName;
    public String castDeviceVersion;
    public TreeMap lyricsMap;
    /**
     * Plain lyrics of the current item, found by LyricsBroadcastTask next to the synced ones in
     * lyricsMap. Both are cleared on each item transition.
     */
    public String lyrics;
    // Reproductor local
    public int audioSessionId;
    /**
     * Kept on every path: the local next/previous logic reads it, and connectCast copies it into
     * each new CastPlayer.
     */
    public int repeatMode;
    public boolean shuffleEnabled;
    public String currentMediaId;
    // Niveles de volumen izquierdo y derecho
    public float leftVolume;
    /**
     * Balance inputs in 0..1. applyVolumeBalance saves them to preferences and turns them into
     * leftGain and rightGain.
     */
    public float rightVolume;
    // Ganancias aplicadas al reproductor local para los canales izquierdo y derecho
    public float leftGain;
    /**
     * Per-channel multipliers from applyVolumeBalance. The MediaPlayer gets leftGain × volume and
     * rightGain × volume, so setVolume and the balance combine.
     */
    public float rightGain;
    /**
     * exoPlayer is built only when useExoPlayer is true and mediaPlayer only when it is false, so
     * each method touches just the one that exists.
     */
    public ExoPlayer exoPlayer;
    public MediaPlayer mediaPlayer;
    // Estado interno de MediaPlayer
    public int localState;
    /**
     * localState holds the MediaPlayer's state as tracked here, using these constants. Calls into
     * the MediaPlayer are gated on it, because MediaPlayer throws IllegalStateException when a
     * method is called in the wrong state.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PREPARING = 3;
    private static final int STATE_STARTED = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_STOPPED = 6;
    private static final int STATE_PLAYBACK_COMPLETED = 7;
    private static final int STATE_ERROR = 8;
    private static final int STATE_END = 9;
    /**
     * The Player.STATE_ value reported on the MediaPlayer path; it changes through
     * setPlaybackState so that the matching events go out.
     */
    public int playbackState;
    /**
     * Player volume in 0..1, clamped by setVolume.
     */
    public float volume;
    public boolean playWhenReady;
    public int suppressionReason;
    public PlaybackException playerError;
    /**
     * Seek mode for MediaPlayer.seekTo(long, int), used only on API 26 and later.
     */
    public final int seekMode;
    public boolean stateFlag;
    /**
     * Pending seek in ms for the MediaPlayer path, or -1 when there is none. seekTo and the
     * setMediaItem(s) variants store it while the player is preparing or about to be prepared, and
     * getCurrentPosition reports it during preparation.
     */
    public long seekPositionMs;
    public AudioAttributes audioAttributes;
    /**
     * handleAudioFocus makes play() ask for focus. On the MediaPlayer path, audioFocusGranted lets
     * a later play() skip the request, and abandonAudioFocus clears it.
     */
    public boolean handleAudioFocus;
    public boolean audioFocusGranted;
    /**
     * Built by setAudioAttributes when focus is handled. focusRequest exists only on API 26 and
     * later, where play() and abandonAudioFocus use it instead of the listener.
     */
    public AudioFocusListener focusListener;
    public AudioFocusRequest focusRequest;
    /**
     * Registered and unregistered by setHandleAudioBecomingNoisy on the MediaPlayer path.
     */
    public final NoisyReceiver noisyReceiver;
    /**
     * Effect id set by setAuxEffectInfo; prepareLocalPlayer attaches it again each time it loads
     * an item.
     */
    public int auxEffectId;
    /** On the MediaPlayer path, pauses at the end of each item (ExoPlayer has its own setting). */
    public boolean pauseAtEndOfMediaItems;
    /**
     * Speed and pitch for the MediaPlayer path; prepareLocalPlayer applies them again on each
     * load.
     */
    public PlaybackParameters playbackParameters;
    public final int videoScalingMode;
    public MediaMetadata playlistMetadata;
    public CastContext castContext;
    public PlaybackCallback completionCallback;
    public RemoteMediaClient castSession;
    /**
     * connectCast switches it to https when the server uses a secure socket factory, and it
     * becomes the scheme of castBaseUrl.
     */
    public String streamScheme;
    public final Context context;
    /**
     * Fixed at construction: it chooses ExoPlayer or MediaPlayer as the local backend for the
     * object's whole life.
     */
    public final boolean useExoPlayer;
    /**
     * Command sets reported while Cast is off. The local set is the ExoPlayer set without 29 and
     * 30.
     */
    public final Player.Commands exoCommands;
    public final Player.Commands localCommands;
    /**
     * Both are bound to the looper of the constructing thread, so listener events and posted
     * callbacks run there.
     */
    public final Handler callbackHandler;
    public final ListenerSet listeners;
    /**
     * The wrapped listeners handed out by addListener, kept so that releaseCast can move them off
     * the CastPlayer and back to the ExoPlayer.
     */
    public final LinkedHashSet<MainThreadPlayerListener> listenerWrappers;
    /**
     * Main-thread handler; Cast commands and reads are posted here because the CastPlayer is used
     * on the main thread.
     */
    public final Handler mainHandler;
    // Objeto para hilo de procesamiento para Cast
    public HandlerThread castThread;
    /**
     * Handler for the background thread that does Cast file work, such as writing artwork and
     * subtitles for whole lists. recreateCastThread swaps in a new thread and handler, which drops
     * queued jobs.
     */
    public Handler castThreadHandler;
    public final CastSessionListener castSessionListener;
    public final CastSessionManagerListener castSessionManagerListener = new CastSessionManagerListener(this);
    // Items passed over in a row by skipToNext or skipToPrevious under prefRepK
    private int keepListsSkipDepth;

    /**
     * Must run on a thread with a Looper, since callbackHandler and listeners take
     * Looper.myLooper(). It replaces the static playlist shared by every instance, starts the cast
     * thread, builds only the backend chosen by useExoPlayer, and posts MainThreadInitTask to run
     * on the main thread.
     */
    public MediaLibrary(Context context, boolean useExoPlayer) {
        audioSessionId = 0;
        repeatMode = Player.REPEAT_MODE_OFF;
        shuffleEnabled = false;
        currentMediaId = null;
        leftVolume = 1f;
        rightVolume = 1f;
        leftGain = 1f;
        rightGain = 1f;
        this.exoPlayer = null;
        this.mediaPlayer = null;
        localState = STATE_IDLE;
        playbackState = Player.STATE_IDLE;
        volume = 1f;
        playWhenReady = false;
        suppressionReason = 0;
        playerError = null;
        seekMode = MediaPlayer.SEEK_CLOSEST_SYNC;
        stateFlag = false;
        seekPositionMs = -1L;
        audioAttributes = null;
        handleAudioFocus = false;
        audioFocusGranted = false;
        focusListener = null;
        focusRequest = null;
        noisyReceiver = new NoisyReceiver(this);
        auxEffectId = 0;
        playbackParameters = new PlaybackParameters(1f, 1f);
        videoScalingMode = MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT;
        playlistMetadata = MediaMetadata.EMPTY;
        castContext = null;
        completionCallback = null;
        castSession = null;
        streamScheme = "http";
        this.context = context;
        this.useExoPlayer = useExoPlayer;
        // Añadir comandos
        this.exoCommands = new Player.Commands.Builder().addAll(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
        18, 31, 20, 21, 22, 23, 24, 33, 34, 27, 28, 29, 30, 32).build();

        this.localCommands = new Player.Commands.Builder().addAll(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
        18, 31, 20, 21, 22, 23, 24, 33, 34, 27, 28, 32).build();

        callbackHandler = new Handler(Looper.myLooper());
        listeners = new ListenerSet<>(Looper.myLooper(), Clock.DEFAULT, new PlayerEventInvoker(this, 6));
        listenerWrappers = new LinkedHashSet<>();
        // Crear lista de reproducción
        playlist = new ArrayList();
        // Crear controlador de hilo principal
        mainHandler = new Handler(Looper.getMainLooper());
        // Iniciar hilo para procesamiento de Cast
        castThread = new HandlerThread("HiloProcesamientoCast", -1);
        castThread.start();
        castThreadHandler = new Handler(castThread.getLooper());

        // Inicializar reproductor
        if (this.exoPlayer != null) {
            this.exoPlayer.release();
            this.exoPlayer = null;
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        // exoPlayer and mediaPlayer were set to null just above. Among these three checks, only
        // the static castPlayer, left by an earlier instance, can be non-null here.
        if (MediaLibrary.castPlayer != null) {
            MediaLibrary.castPlayer.release();
            MediaLibrary.castPlayer = null;
        }
        // Obtener ID de sesión de reprodución
        audioSessionId = Util.generateAudioSessionIdV21(context);
        // One audio session id serves the whole object; on the MediaPlayer path resetLocalPlayer
        // applies it again after each reset.
        if (useExoPlayer) {
            this.exoPlayer = new ExoPlayer.Builder(context, new PlayerRenderersFactory(this, context)).setDeviceVolumeControlEnabled(true).build();
            this.exoPlayer.setAudioSessionId(audioSessionId);
            this.exoPlayer.setSkipSilenceEnabled(false);
        }
        else {
            // The listeners registered here feed the MediaPlayer path's state changes from
            // preparation, completion, errors and video size. localState starts at IDLE to match a
            // fresh MediaPlayer.
            mediaPlayer = new MediaPlayer();
            localState = STATE_IDLE;
            mediaPlayer.setAudioSessionId(audioSessionId);
            listeners.sendEvent(EVENT_AUDIO_SESSION_ID, new PlayerEventInvoker(this, 10));
            mediaPlayer.setOnPreparedListener(new PreparedListener(this)); // Indicar método de escucha para ejecutar cuando se indicar que el origen de la reproducción está preparado
            mediaPlayer.setOnCompletionListener(new CompletionListener(this)); // Indicar método de escucha para ejecutar cuando la reprodución terminar
            mediaPlayer.setOnErrorListener(new MediaPlayerErrorListener(this)); // Indicar método de escucha para ejecutar cuando existir un error
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this)); // Indicar método de escucha para ejecutar cuando el tamaño del vídeo cambiar
            // setOnMediaTimeDiscontinuityListener exists only from API 28.
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                mediaPlayer.setOnMediaTimeDiscontinuityListener(new MediaTimeDiscontinuityListener(this)); // Indicar método de escucha para ejecutar cuando ocurrir una discontinuidad de tiempo
            }

        }
        // Posted rather than run, so it runs on the main looper even when the object is built on
        // another thread.
        mainHandler.post(new MainThreadInitTask(this)); // Tarea para ejecutar en el hilo principal
        castSessionListener = new CastSessionListener(this);
    }

    @SuppressWarnings("WeakerAccess")
    public static void connectCast(MediaLibrary context, CastSession castSessionInfo) {
        // Starts a Cast connection at most once: while castConnecting or castActive is set,
        // further calls return at once. Each early exit below shows a message and makes the same
        // castContext.getSessionManager().endCurrentSession(true) call.
        if (castConnecting || castActive) {
            return;
        }
        castConnecting = true;
        CastDevice castDevice = castSessionInfo.getCastDevice();
        if (castDevice == null) {
            Global.showMessageById(context.context, null, (R.string.TostadaCast2));
            context.castContext.getSessionManager().endCurrentSession(true);
            return;
        }
        if (!castDevice.hasCapability(4)) {
            Global.showMessageById(context.context, null, (R.string.TostadaCast5));
            context.castContext.getSessionManager().endCurrentSession(true);
            return;
        }
        // Obtener dirección IP local del dispositivo
        ConnectivityManager connectivityManager = (ConnectivityManager)context.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<LinkAddress> linkAddresses = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork()).getLinkAddresses();
        String localHostAddress = linkAddresses.get(0).getAddress().getHostAddress(); // Usar primera obtenida
        // Pero elegir la primera dirección IPv4 de las direcciones recuperadas, si es detectada
        String ipRegex = "^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";
        // The pattern matches a dotted quad with each part in 0..255, so IPv6 host strings never
        // match.
        Pattern regexIP = Pattern.compile(ipRegex);
        for (LinkAddress la : linkAddresses) {
            InetAddress inet = la.getAddress();
            Matcher ipv4 = regexIP.matcher(inet.getHostAddress());
            if (ipv4.matches()) {
                localHostAddress = inet.getHostAddress(); // Coger primera versión IPv4
                break;
            }
        }
        // Obtener más información del dispositivo
        context.castDeviceId = castDevice.getDeviceId();
        context.castModelName = castDevice.getModelName();
        context.castDeviceName = castDevice.getFriendlyName();
        // The prefix is 15 characters long; substring(16) drops it together with the character
        // that follows it.
        if (context.castDeviceName.startsWith("__cast_nearby__")) context.castDeviceName = context.castDeviceName.substring(16);
        context.castDeviceVersion = castDevice.getDeviceVersion();
        // Iniciar servidor de contenido local para Cast
        context.castServer = new ContentUriServer(context.context, localHostAddress, 8080, Uri.fromFile(new File(context.context.getFilesDir(), "AurisCastTmp")));
        // The server is rooted at the same files-dir folder that writeArtworkFiles and
        // writeSubtitleFiles use as tempDir, so files written there can be served to the receiver.
        try {
            context.castServer.start();
            // castBaseUrl is built only after start succeeds and the scheme is known, so its
            // scheme matches the one the server speaks.
            if (context.castServer.getServerSocketFactory() instanceof NanoHTTPD.SecureServerSocketFactory) {
                context.streamScheme = "https";
            }
            // Crear URL base para entrada HTTP para cast
            castBaseUrl = context.streamScheme + "://" + localHostAddress + ":8080";
        }catch (Exception ex) {
            Global.showMessageById(context.context, null, (R.string.TostadaCast3));
            context.castContext.getSessionManager().endCurrentSession(true);
            return;
        }
        // Locks the same object as releaseCast, so setting up castSession and castPlayer does not
        // interleave with tearing them down. CastPlayerSetupTask finishes the setup later on
        // callbackHandler.
        synchronized (context) {
            castActive = false;
            context.castSession = castSessionInfo.getRemoteMediaClient();
            if (context.castSession != null) {
                context.castSession.registerCallback(context.castSessionListener); // Para que gestione los cambios de estado de Cast
            }
            // Crear nuevo reproductor de Cast
            castPlayer = new CastPlayer(context.castContext, new CastMediaItemConverter(context.context));
            castPlayer.setRepeatMode(context.repeatMode);
            castPlayer.setShuffleModeEnabled(false); // Desactivar aleatorio de Cast
            context.callbackHandler.post(new CastPlayerSetupTask(context));
        }
    }

    /**
     * Undoes connectCast. The Cast play state is read first, because castPlayer is released below,
     * and passed to LocalPlaybackRestoreTask. Then the content server is stopped, and the cast
     * thread is recreated before the temp-folder task is posted.
     */
    @SuppressWarnings("WeakerAccess")
    public static void releaseCast(MediaLibrary context) {
        int newPlaybackState;
        long newPlaybackPosition;
        // castPlayer must be non-null while this block runs: isPlaying, the position reads and the
        // listener loop all use it before the null check further down.
        synchronized (context) {
            // Obtener posición de reproducción actual
            if (context.isPlaying()) {
                // Codes for LocalPlaybackRestoreTask: 1 when Cast was playing, 2 when it was
                // buffering or ready (Player states 2 and 3), and 0 otherwise, with position 0.
                newPlaybackState = 1;
                newPlaybackPosition = castPlayer.getCurrentPosition();
            }
            else {
                int currentPlaybackState = context.getPlaybackState();
                if (currentPlaybackState == 2 || currentPlaybackState == 3) {
                    newPlaybackState = 2;
                    newPlaybackPosition = castPlayer.getCurrentPosition();
                }
                else {
                    newPlaybackState = 0;
                    newPlaybackPosition = 0;
                }
            }
            // Separar la sesión actual de Cast
            if (context.castSession != null) {
                // Retirar el oyente de cambios de estado de Cast
                CastSessionListener l = context.castSessionListener;
                context.castSession.unregisterCallback(l);
                context.castSession = null;
            }
            // Trasladar todos los oyentes de Cast de nuevo al reproductor local
            for (MainThreadPlayerListener listener : context.listenerWrappers) {
                // Each wrapper leaves the CastPlayer. Only on the ExoPlayer path does it go back
                // to a player, since MediaPlayer events go out through listeners.
                castPlayer.removeListener(listener);
                if (context.useExoPlayer) {
                    context.exoPlayer.addListener(listener);
                }
            }
            castActive = false;
            if (castPlayer != null) {
                castPlayer.release();
                castPlayer = null;
            }
            castConnecting = false;
            castSetupDone = false;
            // Reiniciar reproductor local con posición de reproducción y estado actual
            final int finalState = newPlaybackState;
            final long finalPosition = newPlaybackPosition;
            // The restore task is posted only while the callback looper's thread is alive.
            if (context.callbackHandler != null && context.callbackHandler.getLooper().getThread().isAlive()) context.callbackHandler.post(new LocalPlaybackRestoreTask(context, finalPosition, finalState));
        }
        // Cerrar todas las conexiones con el servidor local de contenido
        ContentUriServer server = context.castServer;
        if (server != null) {
            // Closes the server socket and every open connection, then waits for the listening
            // thread to end.
            server.stop();
        }
        // Recreating the thread first drops queued cast file jobs, so CastTempDirTask starts on an
        // empty queue.
        if (context.tempDir != null) {
            context.recreateCastThread();
            context.castThreadHandler.post(new CastTempDirTask(context));
        }
        // completionCallback, when set, gets 0 and no payload once the release is done.
        if (context.completionCallback != null) {
            context.completionCallback.onResult(0, null);
        }
    }

    /**
     * Looks in the media file's folder for a sidecar subtitle and returns {extension, whole text}.
     * It returns null when the extras, the path, the folder or a usable file is missing. The first
     * readable candidate in listing order that has more than one line and a vtt, srt or lrc
     * extension wins.
     */
    public static String[] findExternalSubtitle(Context context, MediaItem media) {
        BaseBundle extras = media.mediaMetadata.extras;
        if (extras == null) return null;
        String filepath;
        int osVersion = android.os.Build.VERSION.SDK_INT;
        // True only below API 29. From 29 on, the path is rebuilt from volume name, relative path
        // and display name: vol, Music and a.mp3 give vol:Music/a.mp3, which is then passed to
        // Global.findDocumentFile.
        if (osVersion != 29 && osVersion < 30) {
            filepath = extras.getString("pathData");
        }
        else {
            filepath = media.mediaMetadata.extras.getString("volumeName") + ":" + media.mediaMetadata.extras.getString("relativePath") + File.separator + media.mediaMetadata.extras.getString("displayName");
        }
        if (filepath == null) return null;
        DocumentFile documentFile = Global.findDocumentFile(context.getApplicationContext(), new File(filepath));
        if (documentFile == null) return null;
        DocumentFile mediaDocumentFile = documentFile.getParentFile();
        if (mediaDocumentFile == null) return null;
        DocumentFile[] files = mediaDocumentFile.listFiles();
        if (files == null || files.length <= 0) return null;
        // Obtener lista de archivos del directorio que coinciden con filtro
        Uri audioUri = Uri.fromFile(new File(filepath)); // Información del URI solamente, no objeto File
        String lastPathSegment = audioUri.getLastPathSegment();
        String pathWithoutExt;
        // dotPos > 0 keeps names that start with a dot whole: track.flac gives track, while
        // .hidden stays .hidden.
        int dotPos = lastPathSegment.lastIndexOf(".");
        if (dotPos > 0) {
            StringBuilder sb = new StringBuilder(lastPathSegment);
            sb.replace(dotPos, lastPathSegment.length(), "");
            pathWithoutExt = sb.toString();
        }
        else pathWithoutExt = lastPathSegment;
        // The first pass below takes only a file whose whole name equals the media name without
        // extension, and it skips the media file itself.
        ArrayList subtitleFiles = new ArrayList();
        // Primero se buscan archivos con el mismo nombre sin extensión
        for (DocumentFile documentFile2 : files) {
            String currentFileName = documentFile2.getName();
            if (documentFile2.isVirtual() || !documentFile2.isFile() || currentFileName == null ||
                currentFileName.equals(lastPathSegment) || !currentFileName.equals(pathWithoutExt)) continue;
            String ext = null;
            int extPos = currentFileName.lastIndexOf(".");
            if (extPos > 0) {
                new StringBuilder(currentFileName).replace(extPos, currentFileName.length(), "");
                ext = currentFileName.substring(extPos + 1);
            }
            // Only names without an extension, or ending in vtt, srt or lrc, become candidates; this
            // check is case-sensitive.
            if (ext == null || ext.equals("vtt") || ext.equals("srt") || ext.equals("lrc")) subtitleFiles.add(documentFile2);
        }
        // Si no hay coincidencias, se buscan archivos que empiezan por el mismo nombre
        if (subtitleFiles.size() == 0) {
            // The second pass runs only when the first found nothing and takes names that start
            // with the base name. For song.mp3 it accepts song.lrc and song.en.srt but not
            // notes.srt, and only names without an extension or ending in vtt, srt or lrc.
            for (DocumentFile documentFile2 : files) {
                String currentFileName = documentFile2.getName();
                if (documentFile2.isVirtual() || !documentFile2.isFile() || currentFileName == null ||
                    currentFileName.equals(lastPathSegment) || !currentFileName.startsWith(pathWithoutExt)) continue;
                String ext = null;
                int extPos = currentFileName.lastIndexOf(".");
                if (extPos > 0) {
                    new StringBuilder(currentFileName).replace(extPos, currentFileName.length(), "");
                    ext = currentFileName.substring(extPos + 1);
                }
                if (ext == null || ext.equals("vtt") || ext.equals("srt") || ext.equals("lrc")) subtitleFiles.add(documentFile2);
            }
        }
        // Each candidate is read whole, with lines joined by \n. Files of one line or less, files
        // without an extension and unreadable files are passed over, and the reader is closed in
        // every case.
        for (Object docFile : subtitleFiles) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(context.getContentResolver().openInputStream(((DocumentFile)docFile).getUri())));
                StringBuilder sb = new StringBuilder();
                String currentLine;
                int lines = 0;
                while ((currentLine = bufferedReader.readLine()) != null) {
                    sb.append(currentLine).append("\n");
                    ++lines;
                }
                if (lines <= 1) continue;
                String currentFileName = ((DocumentFile)docFile).getName();
                // 46 is the char code of '.', so this finds the last dot, as above.
                dotPos = currentFileName.lastIndexOf(46);
                if (dotPos <= 0) continue;
                StringBuilder sb2 = new StringBuilder(currentFileName);
                sb2.replace(dotPos, currentFileName.length(), "");
                String subtitleStr = sb.toString();
                String subExt = currentFileName.substring(dotPos + 1);
                if (subExt.equalsIgnoreCase("vtt")) return new String[] { "vtt", subtitleStr };
                if (subExt.equalsIgnoreCase("srt")) return new String[] { "srt", subtitleStr };
                if (subExt.equalsIgnoreCase("lrc")) return new String[] { "lrc", subtitleStr };
            }
            catch (IOException ex) {}
            finally {
                if (bufferedReader != null) {
                    try { bufferedReader.close(); } catch (IOException ex) {}
                }
            }
        }
        return null;
    }

    /**
     * Turns {type, text} into a TreeMap from start time in ms to shown text. It returns null for
     * an unknown type, for a vtt whose first line lacks WEBVTT, or when no usable lines are found.
     * In lrc, each time maps to one line; srt and vtt cues are spread over every cue boundary, so
     * overlapping cues show together.
     */
    public static TreeMap parseSubtitles(String[] subData) {
        TreeMap lyricsTreeMap;
        if (subData[0].equalsIgnoreCase("lrc")) {
            // \r\n is replaced before a lone \r, so a Windows line break becomes one \n rather
            // than two.
            String[] subLines = subData[1].replaceAll("\r\n", "\n").replaceAll("\n\r", "\n").replaceAll("\r", "\n").split("\n");
            // Only the first [mm:ss.cc] tag on a line is read, and it must be followed by
            // whitespace. A later line with the same time replaces the earlier one.
            Pattern lrcRegex = Pattern.compile("\\[(\\d+)\\:(\\d{2})\\.(\\d{2})\\]\\s+(.*)");
            lyricsTreeMap = new TreeMap();
            for (String subtitleLine : subLines) {
                Matcher lineMatch = lrcRegex.matcher(subtitleLine);
                if (!lineMatch.find()) continue;
                int subMins = Integer.parseInt(lineMatch.group(1));
                int subSecs = Integer.parseInt(lineMatch.group(2));
                int subMS = Integer.parseInt(lineMatch.group(3));
                // Drops inline word timings that follow whitespace: 'Hi <00:01.20> there' becomes
                // 'Hi there'.
                String text = lineMatch.group(4).replaceAll("\\s\\<.*?\\>", "");
                // Hundredths become ms: [01:23.45] gives 450 + 23000 + 60000 = 83450.
                long startTime = subMS * 10L + (subSecs * 1000L + subMins * 60000L);
                // Cantidad máxima de caractéres para línea de letra: 256
                lyricsTreeMap.put(startTime, text.substring(0, Math.min(text.length(), 256)));
            }
            return lyricsTreeMap.size() > 0 ? lyricsTreeMap : null;
        }
        if (!subData[0].equalsIgnoreCase("srt") && !subData[0].equalsIgnoreCase("vtt")) return null;
        String[] subLines = subData[1].replaceAll("\r\n", "\n").replaceAll("\n\r", "\n").replaceAll("\r", "\n").split("\n");
        if (!subLines[0].contains("WEBVTT") && subData[0].equalsIgnoreCase("vtt")) return null;
        // The hour form is tried first; a match of the shorter mm:ss.mmm form sets both hours to
        // 0. Either . or , may separate the milliseconds.
        Pattern subtitleRegexHH = Pattern.compile("(\\d+)\\:(\\d{2})\\:(\\d{2})(\\.|,)(\\d{3}) --> (\\d+)\\:(\\d{2})\\:(\\d{2})(\\.|,)(\\d{3})");
        Pattern subtitleRegexMM = Pattern.compile("(\\d+)\\:(\\d{2})(\\.|,)(\\d{3}) --> (\\d+)\\:(\\d{2})(\\.|,)(\\d{3})");
        ArrayList timeListFrom = new ArrayList();
        ArrayList timeListTo = new ArrayList();
        ArrayList lyricsList = new ArrayList();
        lyricsTreeMap = new TreeMap();
        StringBuilder lyrics = new StringBuilder();
        boolean timeRead = false;
        int hourFrom = 0;
        int minFrom = 0;
        int secFrom = 0;
        int msFrom = 0;
        int hourTo = 0;
        int minTo = 0;
        int secTo = 0;
        int msTo = 0;
        // A timing line opens a cue. The non-empty lines after it are joined with \n into its text
        // until a blank line or the last line of the input closes it. Cue numbers, the header and
        // other lines outside a cue match no pattern and are skipped.
        for (int i = 0; i < subLines.length; ++i) {
            String subtitleLine = subLines[i];
            if (subtitleLine.equals("")) {
                if (timeRead) {
                    lyricsList.add(lyrics.toString());
                    lyrics.setLength(0);
                }
                timeRead = false;
                continue;
            }
            if (timeRead) {
                if (lyrics.length() > 0)
                    lyrics.append("\n");
                lyrics.append(subtitleLine);
                if (i != subLines.length - 1)
                    continue;
                lyricsList.add(lyrics.toString());
                lyrics.setLength(0);
                continue;
            }
            boolean timeMatch = false;
            Matcher matchHH = subtitleRegexHH.matcher(subtitleLine);
            if (matchHH.find()) {
                hourFrom = Integer.parseInt(matchHH.group(1));
                minFrom = Integer.parseInt(matchHH.group(2));
                secFrom = Integer.parseInt(matchHH.group(3));
                msFrom = Integer.parseInt(matchHH.group(5));
                hourTo = Integer.parseInt(matchHH.group(6));
                minTo = Integer.parseInt(matchHH.group(7));
                secTo = Integer.parseInt(matchHH.group(8));
                msTo = Integer.parseInt(matchHH.group(10));
                timeRead = true;
                timeMatch = true;
            }
            else {
                Matcher matchMM = subtitleRegexMM.matcher(subtitleLine);
                if (matchMM.find()) {
                    minFrom = Integer.parseInt(matchMM.group(1));
                    secFrom = Integer.parseInt(matchMM.group(2));
                    msFrom = Integer.parseInt(matchMM.group(4));
                    minTo = Integer.parseInt(matchMM.group(5));
                    secTo = Integer.parseInt(matchMM.group(6));
                    msTo = Integer.parseInt(matchMM.group(8));
                    hourFrom = 0;
                    hourTo = 0;
                    timeRead = true;
                    timeMatch = true;
                }
            }
            if (!timeMatch) continue;
            // 00:01:02,500 gives 2000 + 60000 + 0 + 500 = 62500. Both ends become keys with empty
            // text, so the map also marks where each cue stops.
            long tempTimeFrom = secFrom * 1000L + (minFrom * 60000L + hourFrom * 3600000L) + msFrom;
            timeListFrom.add(tempTimeFrom);
            lyricsTreeMap.put(tempTimeFrom, "");
            long tempTimeTo = secTo * 1000L + (minTo * 60000L + hourTo * 3600000L) + msTo;
            timeListTo.add(tempTimeTo);
            lyricsTreeMap.put(tempTimeTo, "");
        }
        // The i-th text block is paired with the i-th timing line. Each cue's text is appended at
        // every key t with start ≤ t < end. Cues 1000-3000 'a' and 2000-4000 'b' give 1000 'a',
        // 2000 'a\nb', 3000 'b' and 4000 ''.
        if (lyricsTreeMap.size() > 0 && lyricsList.size() > 0) {
            // Añadir todos los subtítulos al mapa cronológico
            ArrayList lyricsTimes = new ArrayList(lyricsTreeMap.keySet());
            for (int i = 0; i < lyricsList.size(); ++i) {
                String textLine = (String)lyricsList.get(i);
                for (int j = 0; j < lyricsTimes.size(); ++j) {
                    if ((Long)timeListFrom.get(i) <= (Long)lyricsTimes.get(j) && (Long)timeListTo.get(i) > (Long)lyricsTimes.get(j)) {
                        String tempLine = (String)lyricsTreeMap.get(lyricsTimes.get(j));
                        if (tempLine.length() > 0) {
                            tempLine = tempLine.concat("\n");
                        }
                        tempLine = tempLine.concat(textLine);
                        // Cantidad máxima de caractéres para línea de letra: 256
                        lyricsTreeMap.put((Long)lyricsTimes.get(j), tempLine.substring(0, Math.min(tempLine.length(), 256)));
                    }
                }
            }
        }
        else return null;
        return lyricsTreeMap;
    }

    /**
     * Searches the metadata of every track format for ID3 BinaryFrame lyrics and returns
     * Pair(plain text, TreeMap of ms to line). Either part may be null, and the result is null
     * when nothing is found. With onlyPlain true, both USLT and SYLT frames are read and the
     * method returns once it has both; with onlyPlain false, USLT is ignored and the first SYLT
     * frame is returned. Sidecar files are tried only when no frame gave anything.
     */
    public static Pair extractEmbeddedLyrics(Context context, TrackGroupArray tracks, MediaItem audioItem, boolean onlyPlain) {
        final int groupCount = tracks.length;
        String lyricsPlain = null;
        TreeMap lyricsTreeMap = null;
        for (int i = 0; i < groupCount; ++i) {
            TrackGroup group = tracks.get(i);
            final int groupLength = group.length;
            for (int j = 0; j < groupLength; ++j) {
                Format format = group.getFormat(j);
                if (format.metadata != null) {
                    final int metaLength = format.metadata.length();
                    for (int k = 0; k < metaLength; ++k) {
                        Metadata.Entry metaData = format.metadata.get(k);
                        if (!(metaData instanceof BinaryFrame)) continue;
                        BinaryFrame textFrame = (BinaryFrame)metaData;
                        if (onlyPlain && textFrame.id.equals("USLT")) {
                            byte[] data = textFrame.data;
                            // Byte 0 picks the charset. 0 gives ISO-8859-1; 1 gives UTF-16
                            // little-endian when byte 4 is 0xFF and big-endian otherwise; any
                            // other value gives UTF-8. Bytes 1-3 are skipped, and the descriptor
                            // starts at byte 4.
                            final Charset charsetForDecoding = (data[0] == 0) ? StandardCharsets.ISO_8859_1 : (data[0] == 1) ? ((data[4] == (byte) 0xFF) ? StandardCharsets.UTF_16LE : StandardCharsets.UTF_16BE) : StandardCharsets.UTF_8;
                            // Buscar el final del descriptor, que empieza en el byte 4
                            int offset = 4;
                            int textStart = 1;
                            // The descriptor ends at the first zero byte and is decoded but not
                            // kept. For UTF-16, where byte 4 is non-zero, a copy of that byte
                            // among the next four positions is taken as the text's byte-order
                            // mark, and the text starts two bytes after it.
                            while (offset < data.length) {
                                if (data[offset] == 0) {
                                    String descriptor = new String(Arrays.copyOfRange(data, 4, offset), charsetForDecoding);
                                    textStart = offset + 1;
                                    for (int descPos = offset + 1; descPos < offset + 5; ++descPos) {
                                        if (data[4] != 0 && data[4] == data[descPos]) {
                                            textStart = descPos + 2;
                                            break;
                                        }
                                    }
                                    break;
                                }
                                ++offset;
                            }
                            // Decoding from textStart to the end and then removing \0 characters
                            // strips terminators and padding.
                            lyricsPlain = (new String(Arrays.copyOfRange(data, textStart, data.length), charsetForDecoding)).replaceAll("\0", "");
                            if (lyricsTreeMap != null) return new Pair<>(lyricsPlain, lyricsTreeMap);
                        }
                        else if (textFrame.id.equals("SYLT")) {
                            byte[] data = textFrame.data;
                            // Byte 4 holds the timestamp format. With format 1, times count MPEG
                            // frames of 1152 samples: at 44100 Hz each frame is 1152000 / 44100 ≈
                            // 26.12 ms, so frame 100 maps to 2612 ms. Any other format is taken as
                            // ms. Here the charset's byte order is read from byte 6, where the
                            // descriptor starts.
                            final int sampleRate = format.sampleRate;
                            final Charset charsetForDecoding = (data[0] == 0) ? StandardCharsets.ISO_8859_1 : (data[0] == 1) ? ((data[6] == (byte) 0xFF) ? StandardCharsets.UTF_16LE : StandardCharsets.UTF_16BE) : StandardCharsets.UTF_8;
                            // Las marcas de tiempo en fotogramas MPEG se convierten a milisegundos
                            final float timingRate = (data[4] == 1) ? (1152000f / sampleRate) : 1f;
                            int endDescription = 6;
                            int textPos = 1;
                            while (endDescription < data.length) {
                                if (data[endDescription] == 0) {
                                    String descriptor = new String(Arrays.copyOfRange(data, 6, endDescription), charsetForDecoding); // La descripción no es usada otra vez
                                    textPos = endDescription + 1;
                                    break;
                                }
                                ++endDescription;
                            }
                            ArrayList timeList = new ArrayList();
                            ArrayList lyricsList = new ArrayList();
                            int startText = textPos;
                            int charsPos = 0;
                            // After the descriptor, each entry is text, a zero byte and a 4-byte
                            // big-endian timestamp, and the next text starts 5 bytes after the
                            // zero. A newline at the start of an entry is dropped. The loop stops
                            // 4 bytes before the end, so a full timestamp always follows the zero.
                            for (; textPos < data.length - 4; ++textPos) {
                                if (data[textPos] != 0) continue;
                                if (data[startText] == 10)
                                    ++startText;
                                // Marca de tiempo de 4 bytes tras el texto terminado en 0
                                long time = (data[textPos + 2] & 0xff) << 16 | (data[textPos + 1] & 0xffL) << 24 | (data[textPos + 3] & 0xff) << 8 | data[textPos + 4] & 0xff;
                                // For example, the bytes 00 00 0B B8 after the zero give 3000
                                // before scaling by timingRate.
                                lyricsList.add(charsPos, new String(Arrays.copyOfRange(data, startText, textPos), charsetForDecoding));
                                timeList.add(charsPos, (long) (time * timingRate));
                                ++charsPos;
                                startText = textPos + 5;
                                textPos += 4;
                            }
                            // A later entry with the same time replaces the earlier one, and \0
                            // characters are removed from each line.
                            lyricsTreeMap = new TreeMap();
                            for (int charsPos2 = 0; charsPos2 < timeList.size(); ++charsPos2) {
                                lyricsTreeMap.put((Long)timeList.get(charsPos2), ((String)lyricsList.get(charsPos2)).replaceAll("\0", ""));
                            }
                            if (lyricsPlain != null || !onlyPlain) return new Pair<>(lyricsPlain, lyricsTreeMap);
                        }
                    }
                }
            }
        }
        // Si no se encuentran letras incrustadas, obtener letra del archivo de subtítulos externo, si es existente.
        if (lyricsPlain == null && lyricsTreeMap == null && audioItem.mediaMetadata.extras != null) {
            // Sidecar lyrics fill only the synced part; the plain text stays null on this path.
            String[] subData = findExternalSubtitle(context, audioItem);
            if (subData != null) return new Pair<>(lyricsPlain, parseSubtitles(subData));
        }
        if (lyricsPlain != null || lyricsTreeMap != null) return new Pair<>(lyricsPlain, lyricsTreeMap);
        return null;
    }

    @Override
    public Looper getApplicationLooper() {
        if (castActive) return Looper.myLooper();
        if (useExoPlayer) {
            return exoPlayer.getApplicationLooper();
        }
        return Looper.myLooper();
    }

    /**
     * Builds an AudioFormat for the current audio. It uses ExoPlayer's selected audio Format when
     * there is one, otherwise the first track of the current item read with MediaExtractor. Fields
     * the source lacks keep the builder's defaults, and a failed read returns a format with
     * defaults only.
     */
    public AudioFormat buildAudioFormat() {
        AudioFormat.Builder builder = new AudioFormat.Builder();
        if (useExoPlayer) {
            final Format format = exoPlayer.getAudioFormat();
            if (format != null) {
                int channelMask;
                // Channel count to mask: 6 gives 5.1, 8 gives 7.1 surround, and counts without a
                // case give CHANNEL_OUT_DEFAULT.
                switch (format.channelCount) {
                    case 4: { channelMask = AudioFormat.CHANNEL_OUT_QUAD; break; } // 4.0
                    case 6: { channelMask = AudioFormat.CHANNEL_OUT_5POINT1; break; } // 5.1
                    case 8: { channelMask = AudioFormat.CHANNEL_OUT_7POINT1_SURROUND; break; } // 7.1
                    case 2: { channelMask = AudioFormat.CHANNEL_OUT_STEREO; break; }
                    case 1: { channelMask = AudioFormat.CHANNEL_OUT_MONO; break; }
                    default: { channelMask = AudioFormat.CHANNEL_OUT_DEFAULT; break; }
                }
                builder.setChannelMask(channelMask);
                // The encoding is set only when the Format knows it.
                if (format.pcmEncoding != Format.NO_VALUE) builder.setEncoding(format.pcmEncoding);
                builder.setSampleRate(format.sampleRate);
                return builder.build();
            }
        }
        // Si no se encuentra el formato de audio en ExoPlayer, se obtiene del archivo actual
        MediaItem selectedAudio = getCurrentMediaItem();
        if (selectedAudio == null || selectedAudio.localConfiguration == null) return builder.build();
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(context, selectedAudio.localConfiguration.uri, null);
            // Track 0 is taken as the audio track. A channel mask stored in the file is used as it
            // is; otherwise one is derived from the channel count, as above.
            final MediaFormat format = extractor.getTrackFormat(0);
            if (format.containsKey(MediaFormat.KEY_CHANNEL_MASK)) builder.setChannelMask(format.getInteger(MediaFormat.KEY_CHANNEL_MASK));
            else {
                int channelMask = AudioFormat.CHANNEL_OUT_DEFAULT;
                if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                    switch (format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)) {
                        case 4: { channelMask = AudioFormat.CHANNEL_OUT_QUAD; break; } // 4.0
                        case 6: { channelMask = AudioFormat.CHANNEL_OUT_5POINT1; break; } // 5.1
                        case 8: { channelMask = AudioFormat.CHANNEL_OUT_7POINT1_SURROUND; break; } // 7.1
                        case 2: { channelMask = AudioFormat.CHANNEL_OUT_STEREO; break; }
                        case 1: { channelMask = AudioFormat.CHANNEL_OUT_MONO; break; }
                    }
                }
                builder.setChannelMask(channelMask);
            }
            if (format.containsKey(MediaFormat.KEY_PCM_ENCODING)) builder.setEncoding(format.getInteger(MediaFormat.KEY_PCM_ENCODING));
            if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) builder.setSampleRate(format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
        }
        catch (IOException e) {
        }
        // Released both after success and after an IOException.
        extractor.release();
        return builder.build();
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        if (castActive) return castPlayer.getAudioAttributes();
        if (useExoPlayer) return exoPlayer.getAudioAttributes();
        return audioAttributes;
    }

    public int getAudioSessionId() {
        if (useExoPlayer) {
            return exoPlayer.getAudioSessionId();
        }
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public Player.Commands getAvailableCommands() {
        if (castActive) return castPlayer.getAvailableCommands();
        if (useExoPlayer) {
            return exoCommands;
        }
        return localCommands;
    }

    /**
     * Runs a Cast read on the main thread, where the CastPlayer lives: at once when called there,
     * else posted, waiting up to 1000 ms for the task to notify the lock.
     */
    private void readOnMainThread(Runnable task, Object lock) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return;
        }
        // The lock is held from before the post until wait releases it, and the task can notify
        // only while holding it, so the notify cannot come before the wait. On time-out or
        // interrupt the caller reads whatever the result array holds, which starts at zero.
        synchronized (lock) {
            mainHandler.post(task);
            try {
                lock.wait(1000);
            }
            catch (InterruptedException ex) {}
        }
    }

    @Override
    public int getBufferedPercentage() {
        if (castActive) {
            // Cast values are read on the main thread, where the CastPlayer lives. From another
            // thread this waits up to 1000 ms and returns 0 if no result has arrived.
            final int[] castBufferedPercentageResult = new int[1];
            final Object castBufferedPercentageReadLock = new Object();
            readOnMainThread(new DeviceChangeTask(13, castBufferedPercentageResult, castBufferedPercentageReadLock), castBufferedPercentageReadLock);
            return castBufferedPercentageResult[0];
        }
        if (useExoPlayer) {
            return exoPlayer.getBufferedPercentage();
        }
        // On the MediaPlayer path the buffered position is the play position, so this is progress:
        // 30000 of 120000 ms gives 25. Unknown values give 0, a zero duration gives 100, and the
        // result is clamped to 0..100.
        long bufferedPosition = getBufferedPosition();
        long duration = getDuration();
        return bufferedPosition == C.TIME_UNSET || duration == C.TIME_UNSET ? 0
        : duration == 0 ? 100 : Util.constrainValue((int) ((bufferedPosition * 100) / duration), 0, 100);
    }

    @Override
    public long getBufferedPosition() {
        if (castActive) {
            final long[] castBufferedPositionResult = new long[1];
            final Object castBufferedPositionReadLock = new Object();
            readOnMainThread(new PositionReaderTask(castBufferedPositionResult, castBufferedPositionReadLock, 2), castBufferedPositionReadLock);
            return castBufferedPositionResult[0];
        }
        if (useExoPlayer) {
            return exoPlayer.getBufferedPosition();
        }
        // MediaPlayer gives no buffered position here, so the play position is returned.
        return getCurrentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        if (castActive) {
            final long[] castContentBufferedPositionResult = new long[1];
            final Object castContentBufferedPositionReadLock = new Object();
            readOnMainThread(new PositionReaderTask(castContentBufferedPositionResult, castContentBufferedPositionReadLock, 4), castContentBufferedPositionReadLock);
            return castContentBufferedPositionResult[0];
        }
        if (useExoPlayer) {
            return exoPlayer.getContentBufferedPosition();
        }
        return getBufferedPosition();
    }

    @Override
    public long getContentDuration() {
        if (castActive) return castPlayer.getContentDuration();
        if (useExoPlayer) {
            return exoPlayer.getContentDuration();
        }
        return getDuration();
    }

    @Override
    public long getContentPosition() {
        if (castActive) {
            final long[] castContentProgressResult = new long[1];
            final Object castContentProgressReadLock = new Object();
            readOnMainThread(new PositionReaderTask(castContentProgressResult, castContentProgressReadLock, 1), castContentProgressReadLock);
            return castContentProgressResult[0];
        }
        if (useExoPlayer) {
            return exoPlayer.getContentPosition();
        }
        return getCurrentPosition();
    }

    @Override
    public int getCurrentAdGroupIndex() {
        if (castActive) return castPlayer.getCurrentAdGroupIndex();
        if (useExoPlayer) {
            return exoPlayer.getCurrentAdGroupIndex();
        }
        return C.INDEX_UNSET;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        if (castActive) return castPlayer.getCurrentAdIndexInAdGroup();
        if (useExoPlayer) {
            return exoPlayer.getCurrentAdIndexInAdGroup();
        }
        return C.INDEX_UNSET;
    }

    @Override
    public CueGroup getCurrentCues() {
        if (castActive) return castPlayer.getCurrentCues();
        if (useExoPlayer) {
            return exoPlayer.getCurrentCues();
        }
        return CueGroup.EMPTY_TIME_ZERO;
    }

    @Override
    public long getCurrentLiveOffset() {
        if (castActive) return castPlayer.getCurrentLiveOffset();
        if (useExoPlayer) {
            return exoPlayer.getCurrentLiveOffset();
        }
        // Only for items treated as live, which are web URLs: the play position minus the
        // timestamp's anchor media time in ms. For example, 90000 ms minus an anchor of 60000000
        // µs gives 30000.
        return isCurrentMediaItemLive() ?
        (long)((float)getCurrentPosition() - ((float)mediaPlayer.getTimestamp().getAnchorMediaTimeUs() / 1000f)) :
        C.TIME_UNSET;
    }

    @Override
    public Object getCurrentManifest() {
        if (castActive) return castPlayer.getCurrentManifest();
        if (useExoPlayer) {
            return exoPlayer.getCurrentManifest();
        }
        return null;
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        if (castActive) return castPlayer.getCurrentMediaItem();
        if (useExoPlayer) {
            return exoPlayer.getCurrentMediaItem();
        }
        // Side effect: a currentIndex past the end is reset to 0 before the item is read.
        if (playlist.size() > 0) {
            if (currentIndex >= playlist.size()) currentIndex = 0;
            return (MediaItem) playlist.get(currentIndex);
        }
        return null;
    }

    @Override
    public int getCurrentMediaItemIndex() {
        if (castActive) return castPlayer.getCurrentMediaItemIndex();
        if (useExoPlayer) {
            return exoPlayer.getCurrentMediaItemIndex();
        }
        // Out-of-range values, negative ones included, are reset to 0, so this path never returns
        // C.INDEX_UNSET.
        if (MediaLibrary.currentIndex < 0 || MediaLibrary.currentIndex >= playlist.size()) MediaLibrary.currentIndex = 0;
        return MediaLibrary.currentIndex;
    }

    @Override
    public int getCurrentPeriodIndex() {
        if (castActive) return castPlayer.getCurrentPeriodIndex();
        if (useExoPlayer) {
            return exoPlayer.getCurrentPeriodIndex();
        }
        return getCurrentMediaItemIndex();
    }

    @Override
    public long getCurrentPosition() {
        if (castActive) {
            final long[] castProgressResult = new long[1];
            final Object castProgressReadLock = new Object();
            readOnMainThread(new PositionReaderTask(castProgressResult, castProgressReadLock, 0), castProgressReadLock);
            return castProgressResult[0];
        }
        if (useExoPlayer) {
            return exoPlayer.getCurrentPosition();
        }
        // The MediaPlayer is not asked in ERROR, IDLE or PREPARING, and while preparing a pending
        // seek is reported instead. Any IllegalStateException from the player gives 0.
        if (localState == STATE_ERROR) return 0L;
        // Durante la preparación se devuelve la posición pendiente de búsqueda
        if (localState == STATE_PREPARING && seekPositionMs > 0L) return seekPositionMs;
        if (localState != STATE_IDLE && localState != STATE_PREPARING) {
            try {
                return mediaPlayer.getCurrentPosition();
            } catch (IllegalStateException ex) {
                return 0L;
            }
        }
        return 0L;
    }

    @Override
    public Timeline getCurrentTimeline() {
        if (castActive) return castPlayer.getCurrentTimeline();
        if (useExoPlayer) {
            return exoPlayer.getCurrentTimeline();
        }
        return Timeline.EMPTY;
    }

    @Override
    public Tracks getCurrentTracks() {
        if (castActive) return castPlayer.getCurrentTracks();
        if (useExoPlayer) {
            return exoPlayer.getCurrentTracks();
        }
        ArrayList<Tracks.Group> datagroups = new ArrayList<>(1);
        if (localState == STATE_IDLE || localState == STATE_INITIALIZED) return new Tracks(datagroups);
        MediaPlayer.TrackInfo[] trackdata = mediaPlayer.getTrackInfo();
        datagroups = new ArrayList<>(trackdata.length);
        return new Tracks(datagroups);
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        if (castActive) return castPlayer.getDeviceInfo();
        if (useExoPlayer) {
            return exoPlayer.getDeviceInfo();
        }
        return new DeviceInfo.Builder(DeviceInfo.PLAYBACK_TYPE_LOCAL).build();
    }

    @Override
    public int getDeviceVolume() {
        if (castActive) {
            final int[] castDeviceVolumeResult = new int[1];
            final Object castDeviceVolumeReadLock = new Object();
            readOnMainThread(new CastValueReaderTask(this, castDeviceVolumeResult, castDeviceVolumeReadLock, 11), castDeviceVolumeReadLock);
            return castDeviceVolumeResult[0];
        }
        if (useExoPlayer) {
            return exoPlayer.getDeviceVolume();
        }
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public long getDuration() {
        long duration = -1L;
        if (castActive) duration = castPlayer.getDuration();
        else if (useExoPlayer) {
            duration = exoPlayer.getDuration();
        }
        else if (!(localState == STATE_IDLE || localState == STATE_INITIALIZED || localState == STATE_PREPARING || localState == STATE_ERROR)) {
            try {
                duration = mediaPlayer.getDuration();
            } catch (IllegalStateException ex) {
                duration = -1L;
            }
        }
        // Unknown or negative durations fall back to the "duration" long in the metadata extras.
        // Bundle.getLong gives 0 when the key is absent, and C.TIME_UNSET is returned only when
        // there are no extras at all.
        if (duration == C.TIME_UNSET || duration < 0) {
            // Usar la duración guardada en los metadatos
            BaseBundle metaExtras = getMediaMetadata().extras;
            return (metaExtras != null ? metaExtras.getLong("duration"): C.TIME_UNSET);
        }
        return duration;
    }

    @Override
    public long getMaxSeekToPreviousPosition() {
        if (castActive) return castPlayer.getMaxSeekToPreviousPosition();
        if (useExoPlayer) {
            return exoPlayer.getMaxSeekToPreviousPosition();
        }
        return 0;
    }

    @Override
    public MediaItem getMediaItemAt(int index) {
        if (castActive) return castPlayer.getMediaItemAt(index);
        if (useExoPlayer) {
            return exoPlayer.getMediaItemAt(index);
        }
        if (index >= 0 && index < playlist.size()) return (MediaItem) playlist.get(index);
        return new MediaItem.Builder().build();
    }

    @Override
    public int getMediaItemCount() {
        if (castActive) return castPlayer.getMediaItemCount();
        if (useExoPlayer) {
            return exoPlayer.getMediaItemCount();
        }
        return playlist.size();
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        MediaMetadata metadata;
        if (castActive) metadata = castPlayer.getMediaMetadata();
        else if (useExoPlayer) {
            metadata = exoPlayer.getMediaMetadata();
        }
        else {
            MediaItem item = getCurrentMediaItem();
            if (item == null) metadata = new MediaMetadata.Builder().build();
            else metadata = item.mediaMetadata;
        }
        // Adds the key "fracción" holding the 1-based position over the count, so index 2 of 10
        // items gives "3/10". The metadata comes back unchanged when the index is unset or the
        // list is empty.
        if (getCurrentMediaItemIndex() == C.INDEX_UNSET || getMediaItemCount() <= 0) return metadata;
        // Añadir la posición en la lista como "actual/total"
        MediaMetadata.Builder metaBuilder = metadata.buildUpon();
        String numberData = String.format("%d/%d", getCurrentMediaItemIndex() + 1, getMediaItemCount());
        Bundle sourceExtras = metadata.extras; // Mantener información anterior, de ser el caso
        if (sourceExtras == null) sourceExtras = new Bundle();
        sourceExtras.putString("fracci\u00f3n", numberData);
        metaBuilder.setExtras(sourceExtras);
        return metaBuilder.build();
    }

    @Override
    public int getNextMediaItemIndex() {
        if (castActive) return castPlayer.getNextMediaItemIndex();
        if (useExoPlayer) {
            return exoPlayer.getNextMediaItemIndex();
        }
        // Not a pure read: with shuffle on it moves shufflePosition, and skipToNext relies on that
        // to advance. REPEAT_MODE_ONE acts like repeat off here. With repeat all and no shuffle,
        // the last index wraps to 0, so index 4 of 5 gives 0.
        if (hasNextMediaItem()) {
            if (repeatMode != Player.REPEAT_MODE_ALL) {
                if (shuffleEnabled) {
                    ++shufflePosition;
                    return (Integer) shuffleOrder.get(shufflePosition);
                }
                return currentIndex + 1;
            }
            else {
                if (shuffleEnabled) {
                    if (shufflePosition >= shuffleOrder.size() - 1) shufflePosition = 0;
                    else ++shufflePosition;
                    return (Integer) shuffleOrder.get(shufflePosition);
                }
                else {
                    if (currentIndex >= playlist.size() - 1) return 0;
                    else return currentIndex + 1;
                }
            }
        }
        return C.INDEX_UNSET;
    }

    @Override
    public int getNextWindowIndex() {
        return 0;
    }

    @Override
    public boolean getPlayWhenReady() {
        if (castActive) return castPlayer.getPlayWhenReady();
        if (useExoPlayer) {
            return exoPlayer.getPlayWhenReady();
        }
        return playWhenReady;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        if (castActive) return castPlayer.getPlaybackParameters();
        if (useExoPlayer) {
            return exoPlayer.getPlaybackParameters();
        }
        // MediaPlayer params are read only outside IDLE, PREPARING and ERROR; any failure gives
        // normal speed 1.
        if (localState == STATE_IDLE || localState == STATE_PREPARING || localState == STATE_ERROR) return new PlaybackParameters(1f);
        try {
            PlaybackParams localParameters = mediaPlayer.getPlaybackParams();
            return new PlaybackParameters(localParameters.getSpeed(), localParameters.getPitch());
        }
        catch (IllegalArgumentException | IllegalStateException ex) {
            return new PlaybackParameters(1f);
        }
    }

    @Override
    public int getPlaybackState() {
        if (castActive) return castPlayer.getPlaybackState();
        if (useExoPlayer) {
            return exoPlayer.getPlaybackState();
        }
        return playbackState;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        if (castActive) return castPlayer.getPlaybackSuppressionReason();
        if (useExoPlayer) {
            return exoPlayer.getPlaybackSuppressionReason();
        }
        return suppressionReason;
    }

    @Override
    public PlaybackException getPlayerError() {
        if (castActive) return castPlayer.getPlayerError();
        if (useExoPlayer) {
            return exoPlayer.getPlayerError();
        }
        return playerError;
    }

    @Override
    public MediaMetadata getPlaylistMetadata() {
        if (castActive) return castPlayer.getPlaylistMetadata();
        if (useExoPlayer) {
            return exoPlayer.getPlaylistMetadata();
        }
        return playlistMetadata;
    }

    @Override
    public int getPreviousMediaItemIndex() {
        if (castActive) return castPlayer.getPreviousMediaItemIndex();
        if (useExoPlayer) {
            return exoPlayer.getPreviousMediaItemIndex();
        }
        // Mirror of getNextMediaItemIndex: with shuffle on it moves shufflePosition back. With
        // repeat all it wraps from the first slot to the last, so index 0 of 5 gives 4.
        if (hasPreviousMediaItem()) {
            if (repeatMode != Player.REPEAT_MODE_ALL) {
                if (shuffleEnabled) {
                    --shufflePosition;
                    return (Integer) shuffleOrder.get(shufflePosition);
                }
                return currentIndex - 1;
            }
            else {
                if (shuffleEnabled) {
                    if (shufflePosition <= 0) shufflePosition = shuffleOrder.size();
                    --shufflePosition;
                    return (Integer) shuffleOrder.get(shufflePosition);
                }
                else {
                    if (currentIndex <= 0) return playlist.size() - 1;
                    else return currentIndex - 1;
                }
            }
        }
        return C.INDEX_UNSET;
    }

    @Override
    public int getPreviousWindowIndex() {
        return 0;
    }

    @Override
    public int getRepeatMode() {
        if (castActive) return castPlayer.getRepeatMode();
        if (useExoPlayer) {
            return exoPlayer.getRepeatMode();
        }
        return repeatMode;
    }

    @Override
    public long getSeekBackIncrement() {
        if (castActive) return castPlayer.getSeekBackIncrement();
        if (useExoPlayer) {
            return exoPlayer.getSeekBackIncrement();
        }
        return 5000;
    }

    @Override
    public long getSeekForwardIncrement() {
        if (castActive) return castPlayer.getSeekForwardIncrement();
        if (useExoPlayer) {
            return exoPlayer.getSeekForwardIncrement();
        }
        return 15000;
    }

    @Override
    public boolean getShuffleModeEnabled() {
        if (castActive) return castPlayer.getShuffleModeEnabled();
        if (useExoPlayer) {
            return exoPlayer.getShuffleModeEnabled();
        }
        return shuffleEnabled;
    }

    @Override
    public Size getSurfaceSize() {
        if (castActive) return castPlayer.getSurfaceSize();
        if (useExoPlayer) {
            return exoPlayer.getSurfaceSize();
        }
        // Video dimensions are read only outside IDLE and ERROR; otherwise the size is 0×0.
        if (localState != STATE_IDLE && localState != STATE_ERROR) {
            return new Size(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
        return new Size(0, 0);
    }

    @Override
    public long getTotalBufferedDuration() {
        if (castActive) {
            final long[] castTotalBufferedDurationResult = new long[1];
            final Object castTotalBufferedDurationReadLock = new Object();
            readOnMainThread(new PositionReaderTask(castTotalBufferedDurationResult, castTotalBufferedDurationReadLock, 3), castTotalBufferedDurationReadLock);
            return castTotalBufferedDurationResult[0];
        }
        if (useExoPlayer) {
            return exoPlayer.getTotalBufferedDuration();
        }
        // On the MediaPlayer path both values come from getCurrentPosition, so the result is 0
        // apart from time passing between the two reads.
        long bufferedPosition = getBufferedPosition();
        long currentPosition = getCurrentPosition();
        return bufferedPosition == C.TIME_UNSET || currentPosition == C.TIME_UNSET ? 0
        : bufferedPosition - currentPosition;
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        if (castActive) return castPlayer.getTrackSelectionParameters();
        if (useExoPlayer) {
            return exoPlayer.getTrackSelectionParameters();
        }
        return TrackSelectionParameters.getDefaults(context);
    }

    @Override
    public VideoSize getVideoSize() {
        if (castActive) return castPlayer.getVideoSize();
        if (useExoPlayer) {
            return exoPlayer.getVideoSize();
        }
        if (localState != STATE_IDLE && localState != STATE_ERROR) {
            return new VideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
        return new VideoSize(0, 0);
    }

    @Override
    public float getVolume() {
        if (castActive) {
            final float[] castVolumeResult = new float[1];
            final Object castVolumeReadLock = new Object();
            readOnMainThread(new CastValueReaderTask(this, castVolumeResult, castVolumeReadLock, 9), castVolumeReadLock);
            return castVolumeResult[0];
        }
        if (useExoPlayer) {
            return exoPlayer.getVolume();
        }
        return volume;
    }

    @Override
    public void next() {
        seekToNextMediaItem();
    }

    @Override
    public boolean hasNext() {
        return hasNextMediaItem();
    }

    @Override
    public boolean hasNextMediaItem() {
        if (castActive) return castPlayer.hasNextMediaItem();
        if (useExoPlayer) {
            return exoPlayer.hasNextMediaItem();
        }
        // With repeat all there is always a next item. Otherwise the shuffle slot, or the list
        // index, must not be the last one.
        if (shuffleEnabled) return (repeatMode == Player.REPEAT_MODE_ALL || shufflePosition < shuffleOrder.size() - 1);
        return (repeatMode == Player.REPEAT_MODE_ALL || currentIndex < playlist.size() - 1);
    }

    @Override
    public boolean hasNextWindow() {
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return hasPreviousMediaItem();
    }

    @Override
    public boolean hasPreviousMediaItem() {
        if (castActive) return castPlayer.hasPreviousMediaItem();
        if (useExoPlayer) {
            return exoPlayer.hasPreviousMediaItem();
        }
        // With repeat all there is always a previous item. Otherwise the shuffle slot, or the list
        // index, must be above 0.
        if (shuffleEnabled) return !(repeatMode != Player.REPEAT_MODE_ALL && shufflePosition <= 0);
        return !(repeatMode != Player.REPEAT_MODE_ALL && currentIndex <= 0);
    }

    @Override
    public boolean hasPreviousWindow() {
        return false;
    }

    /**
     * Writes cover art for each item except currentMediaItemID into tempDir as <mediaId>.png and
     * skips files that already exist. The bitmap comes from artworkData. Without it, an icon
     * resource is chosen from the artwork URI or the item, with R.drawable.ica_archivo_audio as
     * the last fallback. The artwork URI is only mapped to an icon; it is not loaded.
     */
    public void writeArtworkFiles(String currentMediaItemID, List mediaItems) {
        // Si no existe directorio para archivos temporales, crear uno
        if (tempDir == null) {
            try {
                // The canonical path is preferred; if it cannot be resolved, the plain files dir
                // is used.
                File canonicalFile = context.getFilesDir().getCanonicalFile();
                tempDir = new File(canonicalFile, "AurisCastTmp");
            }
            catch (IOException e) {
                tempDir = new File(context.getFilesDir(), "AurisCastTmp");
            }
        }
        if (!tempDir.exists()) {
            if (!tempDir.mkdirs()) return;
        }
        // Escribir todas las portadas de los items de la lista
        if (mediaItems == null || mediaItems.size() == 0) return;
        for (Object mediaItemObject : mediaItems) {
            MediaItem mediaItem = (MediaItem)mediaItemObject;
            if (currentMediaItemID != null && mediaItem.mediaId.equals(currentMediaItemID)) continue;
            File file = new File(tempDir, mediaItem.mediaId + ".png");
            if (file.exists()) continue;
            Bitmap artBitmap = null;
            byte[] metaArt = mediaItem.mediaMetadata.artworkData;
            if (metaArt != null) {
                try {
                    // decodeByteArray returns null for data it cannot decode, and such an item is
                    // then skipped by the null check below. The catch branch handles thrown
                    // exceptions only.
                    artBitmap = BitmapFactory.decodeByteArray(metaArt, 0, metaArt.length);
                }
                catch (Exception ex) {
                    Uri tempArtUri = mediaItem.mediaMetadata.artworkUri;
                    if (tempArtUri == null) {
                        Integer resId = ServicioReproduccionMedios.getItemIconId(mediaItem, false);
                        if (resId == null) resId = R.drawable.ica_archivo_audio;
                        artBitmap = ServicioReproduccionMedios.loadBitmap(context, resId);
                    }
                    else {
                        // Ruta de archivo
                        Integer resId = ServicioReproduccionMedios.getUriIconId(tempArtUri, false);
                        if (resId == null) {
                            resId = ServicioReproduccionMedios.getItemIconId(mediaItem, false);
                            if (resId == null) resId = R.drawable.ica_archivo_audio;
                        }
                        artBitmap = ServicioReproduccionMedios.loadBitmap(context, resId);
                    }
                }
            }
            else {
                Uri tempArtUri = mediaItem.mediaMetadata.artworkUri;
                if (tempArtUri == null) {
                    Integer resId = ServicioReproduccionMedios.getItemIconId(mediaItem, false);
                    if (resId == null) resId = R.drawable.ica_archivo_audio;
                    artBitmap = ServicioReproduccionMedios.loadBitmap(context, resId);
                }
                else {
                    // Ruta de archivo
                    Integer resId = ServicioReproduccionMedios.getUriIconId(tempArtUri, false);
                    if (resId == null) {
                        resId = ServicioReproduccionMedios.getItemIconId(mediaItem, false);
                        if (resId == null) resId = R.drawable.ica_archivo_audio;
                    }
                    artBitmap = ServicioReproduccionMedios.loadBitmap(context, resId);
                }
            }
            if (artBitmap == null) continue;
            try {
                // A content URI's slashes make folders under tempDir.
                file.getParentFile().mkdirs();
                file.createNewFile();
                OutputStream fileWriter = context.getApplicationContext().getContentResolver().openOutputStream(Uri.fromFile(file));
                artBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileWriter);
                fileWriter.close();
            }
            catch (IOException ex) {}
        }
    }

    /**
     * For each item except currentMediaItemID, synced lyrics from SYLT frames or a parsed sidecar
     * are written as WebVTT to tempDir/<mediaId>.vtt. When none are found, a sidecar subtitle is
     * copied unchanged as <mediaId>.<ext>.
     */
    public void writeSubtitleFiles(String currentMediaItemID, List mediaItems) {
        if (tempDir == null) {
            try {
                File canonicalFile = context.getFilesDir().getCanonicalFile();
                tempDir = new File(canonicalFile, "AurisCastTmp");
            }
            catch (IOException e) {
                tempDir = new File(context.getFilesDir(), "AurisCastTmp");
            }
        }
        if (!tempDir.exists()) {
            if (!tempDir.mkdirs()) return;
        }
        if (mediaItems == null || mediaItems.size() == 0) return;
        for (Object mediaItemObject : mediaItems) {
            MediaItem mediaItem = (MediaItem)mediaItemObject;
            if (currentMediaItemID != null && mediaItem.mediaId.equals(currentMediaItemID)) continue;
            Pair lyrics = null;
            // Obtener letra incrustada
            try {
                // retrieveMetadata returns a future, and get() blocks until the tracks are read.
                // Any failure leaves lyrics null, and the sidecar branch is taken.
                lyrics = extractEmbeddedLyrics(context, MetadataRetriever.retrieveMetadata(context, mediaItem).get(), mediaItem, false);
            }
            catch (Exception ex) {}
            if (lyrics != null && lyrics.second != null) {
                // Convertir la letra sincronizada a WebVTT
                TreeMap lyrTree = (TreeMap)lyrics.second;
                ArrayList tempKeys = new ArrayList(lyrTree.keySet());
                ArrayList tempLyrics = new ArrayList(lyrTree.values());
                // Each key runs until the next one. Keys 0 'a', 2500 'b' and 4000 '' give cue 1,
                // 00:00:00.000 --> 00:00:02.500 'a', and cue 2, 00:00:02.500 --> 00:00:04.000 'b'.
                // Empty texts make no cue, the last key only closes the cue before it, and the map
                // needs at least one key.
                StringBuilder subText = new StringBuilder("WEBVTT\n\n");
                long tempTime = (Long) tempKeys.get(0);
                // Splits ms into hours, minutes, seconds and ms by subtracting each part in turn:
                // 3723456 gives 1 h, 2 min, 3 s and 456 ms.
                int startHH = (int) (tempTime / 3.6E06F);
                long startHHms = startHH * 3600000;
                int startMM = (int) ((tempTime - startHHms) / 60000.0F);
                long startMMms = startMM * 60000;
                int startSS = (int) ((tempTime - startMMms - startHHms) / 1000.0F);
                int startMS = (int) (tempTime - startSS * 1000 - startMMms - startHHms);
                int cueNumber = 1;
                for (int k = 1; k < tempKeys.size(); ++k) {
                    tempTime = (Long) tempKeys.get(k);
                    int nextHH = (int) (tempTime / 3.6E06F);
                    long nextHHms = nextHH * 3600000;
                    int nextMM = (int) ((tempTime - nextHHms) / 60000.0F);
                    long nextMMms = nextMM * 60000;
                    int nextSS = (int) ((tempTime - nextMMms - nextHHms) / 1000.0F);
                    int nextMS = (int) (tempTime - nextSS * 1000 - nextMMms - nextHHms);
                    if (!((String) tempLyrics.get(k - 1)).equals("")) {
                        subText.append(String.format("%d\n%02d:%02d:%02d.%03d --> %02d:%02d:%02d.%03d\n",
                        cueNumber, startHH, startMM, startSS, startMS, nextHH, nextMM, nextSS, nextMS));
                        subText.append((String) tempLyrics.get(k - 1));
                        subText.append("\n\n");
                        ++cueNumber;
                    }
                    startHH = nextHH;
                    startMM = nextMM;
                    startSS = nextSS;
                    startMS = nextMS;
                }
                String subtitleData = subText.toString();
                File file = new File(tempDir, mediaItem.mediaId + ".vtt");
                try {
                    file.getParentFile().mkdirs();
                    Writer writer = new FileWriter(file);
                    writer.write(subtitleData);
                    writer.close();
                }
                catch (IOException ex) {}
            }
            else {
                // Buscar subtítulos existentes
                String[] subData = findExternalSubtitle(context, mediaItem);
                if (subData == null) continue;
                File file = new File(tempDir, mediaItem.mediaId + "." + subData[0]);
                try {
                    file.getParentFile().mkdirs();
                    Writer writer = new FileWriter(file);
                    writer.write(subData[1]);
                    writer.close();
                }
                catch (IOException ex) {}
            }
        }
    }

    @Override
    public boolean isCommandAvailable(int command) {
        if (castActive) return castPlayer.isCommandAvailable(command);
        if (useExoPlayer) {
            return exoCommands.contains(command);
        }
        return localCommands.contains(command);
    }

    @Override
    public boolean isCurrentMediaItemDynamic() {
        if (castActive) return castPlayer.isCurrentMediaItemDynamic();
        if (useExoPlayer) {
            return exoPlayer.isCurrentMediaItemDynamic();
        }
        return false;
    }

    @Override
    public boolean isCurrentMediaItemLive() {
        if (castActive) return castPlayer.isCurrentMediaItemLive();
        if (useExoPlayer) {
            return exoPlayer.isCurrentMediaItemLive();
        }
        // An item without a local configuration counts as live; otherwise only a URI that matches
        // Patterns.WEB_URL does.
        MediaItem currentItem = getCurrentMediaItem();
        if (currentItem == null) return false;
        MediaItem.LocalConfiguration currentItemConf = getCurrentMediaItem().localConfiguration;
        // Se considera en vivo el contenido con dirección web
        return (currentItemConf == null ? true : Patterns.WEB_URL.matcher(currentItemConf.uri.toString()).matches());
    }

    @Override
    public boolean isCurrentMediaItemSeekable() {
        if (castActive) return castPlayer.isCurrentMediaItemSeekable();
        if (useExoPlayer) {
            return exoPlayer.isCurrentMediaItemSeekable();
        }
        return true;
    }

    @Override
    public boolean isCurrentWindowDynamic() {
        return false;
    }

    @Override
    public boolean isCurrentWindowLive() {
        return false;
    }

    @Override
    public boolean isCurrentWindowSeekable() {
        return false;
    }

    @Override
    public boolean isDeviceMuted() {
        if (castActive) {
            final boolean[] castDeviceMutedResult = new boolean[1];
            final Object castDeviceMutedReadLock = new Object();
            readOnMainThread(new CastValueReaderTask(this, castDeviceMutedResult, castDeviceMutedReadLock, 10), castDeviceMutedReadLock);
            return castDeviceMutedResult[0];
        }
        if (useExoPlayer) {
            return exoPlayer.isDeviceMuted();
        }
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio.isStreamMute(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean isLoading() {
        if (castActive) return castPlayer.isLoading();
        if (useExoPlayer) {
            return exoPlayer.isLoading();
        }
        // On the MediaPlayer path, loading means that preparation is in progress.
        return (localState == STATE_PREPARING);
    }

    @Override
    public boolean isPlaying() {
        if (castActive) return castPlayer.isPlaying();
        if (useExoPlayer) {
            return exoPlayer.isPlaying();
        }
        // MediaPlayer.isPlaying is not called in IDLE, PREPARING or ERROR.
        if (localState == STATE_IDLE || localState == STATE_PREPARING || localState == STATE_ERROR) return false;
        return mediaPlayer.isPlaying();
    }

    @Override
    public boolean isPlayingAd() {
        if (castActive) return castPlayer.isPlayingAd();
        if (useExoPlayer) {
            return exoPlayer.isPlayingAd();
        }
        return false;
    }

    /**
     * newIndex is the item's index after the move: moving 1 to 3 in A B C D E gives A C D B E.
     * newIndex is clamped to 0..size - 1.
     */
    @Override
    public void moveMediaItem(int currentIndex, int newIndex) {
        // The parameter currentIndex hides the static field, so below the field is written as
        // MediaLibrary.currentIndex.
        if (currentIndex < 0) currentIndex = 0;
        if (currentIndex > playlist.size()) return;
        if (newIndex < 0) newIndex = 0;
        if (newIndex > playlist.size() - 1) newIndex = playlist.size() - 1;
        // Items between the two positions shift one place toward the old slot. With C current at 2
        // in A B C D E, moving 1 to 3 takes C to 1, and moving 3 to 1 takes C to 3.
        if (currentIndex < newIndex) {
            playlist.add(newIndex, (MediaItem) playlist.remove(currentIndex));
            if (MediaLibrary.currentIndex == currentIndex) MediaLibrary.currentIndex = newIndex;
            else if (MediaLibrary.currentIndex > currentIndex && MediaLibrary.currentIndex <= newIndex) --MediaLibrary.currentIndex;
        }
        else if (currentIndex > newIndex) {
            playlist.add(newIndex, (MediaItem) playlist.remove(currentIndex));
            if (MediaLibrary.currentIndex == currentIndex) MediaLibrary.currentIndex = newIndex;
            else if (MediaLibrary.currentIndex >= newIndex && MediaLibrary.currentIndex < currentIndex) ++MediaLibrary.currentIndex;
        }
        else return; // Número de índice sin efecto
        // Each move reshuffles the order. On the MediaPlayer path, prepareLocalPlayer resets the
        // player and loads the current item again.
        rebuildShuffleOrder();
        if (castActive) {
            mainHandler.post(new CastRangeTask(currentIndex, newIndex, 0));
        }
        else if (useExoPlayer) exoPlayer.moveMediaItem(currentIndex, newIndex);
        else prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
        // toIndex is capped at the size, and newIndex is capped so the block still fits: moving
        // [3,5) of 5 items allows newIndex up to 3.
        toIndex = Math.min(toIndex, playlist.size());
        newIndex = Math.min(newIndex, playlist.size() - (toIndex - fromIndex));
        if (fromIndex < 0 || fromIndex >= toIndex || newIndex < 0 || fromIndex == newIndex) return;
        // After the move, the current item is found again by mediaId, and the first item with that
        // id becomes current. The list must not be empty here.
        String tempMediaItemID = getCurrentMediaItem().mediaId;
        // Rotating the covered sublist moves the block. For A B C D E, moving [1,3) to 2 rotates B
        // C D by 1, giving A D B C E; moving [3,5) to 1 rotates B C D E by 2, giving A D E B C.
        if (fromIndex < newIndex) Collections.rotate(playlist.subList(fromIndex, newIndex + (toIndex - fromIndex)), newIndex - fromIndex);
        else Collections.rotate(playlist.subList(newIndex, toIndex), toIndex - fromIndex);
        // Actualizar índice actual
        for (int i = 0; i < playlist.size(); ++i) {
            if (tempMediaItemID.equals(((MediaItem) playlist.get(i)).mediaId)) {
                currentIndex = i;
                break;
            }
        }
        rebuildShuffleOrder();
        if (castActive) {
            mainHandler.post(new CastMoveItemsTask(fromIndex, toIndex, newIndex));
        }
        else if (useExoPlayer) exoPlayer.moveMediaItems(fromIndex, toIndex, newIndex);
        else prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void pause() {
        if (castActive) {
            mainHandler.post(new CastCommandTask(6));
        }
        else if (useExoPlayer) exoPlayer.pause();
        else {
            // playWhenReady is cleared with an event only if it was set. MediaPlayer.pause runs
            // only in the states where it is valid; PREPARED and STOPPED just report READY, and
            // other states change only the flag. The is-playing event is sent in every case.
            boolean doReport = playWhenReady;
            playWhenReady = false;
            if (doReport) listeners.sendEvent(EVENT_PLAY_WHEN_READY_CHANGED, new PlayerEventInvoker(this, 7));
            switch (localState) {
                case STATE_STARTED:
                case STATE_PAUSED:
                case STATE_PLAYBACK_COMPLETED: {
                    mediaPlayer.pause();
                    localState = STATE_PAUSED;
                    break;
                }
                case STATE_PREPARED:
                case STATE_STOPPED: {
                    setPlaybackState(Player.STATE_READY);
                    break;
                }
            }
            listeners.sendEvent(EVENT_IS_PLAYING_CHANGED, new ListenerEvent(12));
        }
    }

    @Override
    public void play() {
        if (castActive) {
            mainHandler.post(new CastCommandTask(0));
        }
        else if (useExoPlayer) exoPlayer.play();
        else {
            boolean startPlayback = playWhenReady;
            playWhenReady = true;
            if (!startPlayback) listeners.sendEvent(EVENT_PLAY_WHEN_READY_CHANGED, new PlayerEventInvoker(this, 0));
            // Focus is asked for only when handleAudioFocus is set. A grant already held on the
            // MediaPlayer path is reused. API 26 and later use focusRequest, older versions use
            // focusListener, and if neither exists isMusicActive decides. The result is stored in
            // audioFocusGranted.
            if (handleAudioFocus) {
                // Pedir foco de audio, salvo que ya se tenga
                boolean focusGranted = false;
                if (!castActive) {
                    if (!useExoPlayer && audioFocusGranted) focusGranted = true;
                    else {
                        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        if (android.os.Build.VERSION.SDK_INT >= 26) {
                            if (focusRequest != null) {
                                focusGranted = (audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
                                audioFocusGranted = focusGranted;
                            }
                            else focusGranted = audioManager.isMusicActive();
                        }
                        else {
                            if (focusListener != null) {
                                focusGranted = (audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
                                audioFocusGranted = focusGranted;
                            }
                            else focusGranted = audioManager.isMusicActive();
                        }
                    }
                }
                // Without focus, playback is marked as suppressed and a loaded player reports
                // READY, but start() is not called and playWhenReady stays true.
                if (!focusGranted) {
                    // Sin foco de audio la reproducción queda suprimida
                    suppressionReason = Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS;
                    listeners.sendEvent(EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED, new PlayerEventInvoker(this, 1));
                    if (localState == STATE_PREPARED || localState == STATE_STARTED || localState == STATE_PAUSED
                        || localState == STATE_PLAYBACK_COMPLETED || localState == STATE_STOPPED) {
                        setPlaybackState(Player.STATE_READY);
                    }
                    return;
                }
            }
            else {
                suppressionReason = Player.PLAYBACK_SUPPRESSION_REASON_NONE;
                listeners.sendEvent(EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED, new PlayerEventInvoker(this, 2));
            }
            // Reanudar mediaPlayer
            switch (localState) {
                // start() runs only from these states. In IDLE, INITIALIZED or PREPARING only the
                // flag set above changes here.
                case STATE_PREPARED:
                case STATE_STARTED:
                case STATE_PAUSED:
                case STATE_PLAYBACK_COMPLETED: {
                    mediaPlayer.start();
                    localState = STATE_STARTED;
                    listeners.sendEvent(EVENT_IS_PLAYING_CHANGED, new ListenerEvent(9));
                    break;
                }
            }
        }
    }

    @Override
    public void prepare() {
        if (castActive) {
            mainHandler.post(new CastCommandTask(9));
        }
        else if (useExoPlayer) exoPlayer.prepare();
        else {
            // Outside INITIALIZED, the source is loaded first, without transition events. If
            // playWhenReady is set, prepareLocalPlayer has already called prepare() again; that
            // call found INITIALIZED and started prepareAsync, so this call returns at once.
            if (localState != STATE_INITIALIZED) {
                if (!prepareLocalPlayer(null)) {
                    seekPositionMs = -1L;
                    setPlaybackState(Player.STATE_IDLE);
                    return;
                }
                if (playWhenReady) return; // La preparación ya se realizó al cargar el origen
            }
            // localState moves to PREPARING while the asynchronous preparation runs.
            setPlaybackState(Player.STATE_BUFFERING);
            localState = STATE_PREPARING;
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void previous() {
        seekToPreviousMediaItem();
    }

    @Override
    public void release() {
        // The Cast release is posted to the main thread, the local backend ends in END, and the
        // cast thread is quit, which drops pending cast work.
        if (castActive) mainHandler.post(new TaskRunnable(this, 8));
        // Once that session has ended, this player follows Cast sessions no more.
        if (castContext != null) mainHandler.post(() -> castContext.getSessionManager().removeSessionManagerListener(castSessionManagerListener, CastSession.class));
        if (exoPlayer != null) exoPlayer.release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            localState = STATE_END;
        }
        if (!useExoPlayer) {
            if (handleAudioFocus) {
                abandonAudioFocus();
            }
            setPlaybackState(Player.STATE_IDLE);
        }
        listeners.release();
        castThreadHandler.removeCallbacksAndMessages(null);
        castThread.quit();
    }

    @Override
    public void removeListener(Player.Listener listener) {
        // A new wrapper is built for the lookup, so removal depends on how
        // MainThreadPlayerListener defines equality. It is removed from the CastPlayer whenever
        // one exists, even when Cast is not active.
        MainThreadPlayerListener mainThreadOuterListener = new MainThreadPlayerListener(context, this, listener);
        listeners.remove(mainThreadOuterListener);
        listenerWrappers.remove(mainThreadOuterListener);
        if (castPlayer != null) mainHandler.post(new CastListenerTask(mainThreadOuterListener, 0));
        if (useExoPlayer) exoPlayer.removeListener(mainThreadOuterListener);
    }

    @Override
    public void removeMediaItem(int index) {
        // Only indexes past the end are ignored. currentIndex moves down when the removed item was
        // before it. On the MediaPlayer path the player stops if the current slot equals index,
        // then the item now in the current slot is loaded.
        if (index >= playlist.size()) return;
        playlist.remove(index);
        if (currentIndex > index) --currentIndex;
        rebuildShuffleOrder();
        if (castActive) {
            mainHandler.post(new CastIndexTask(index, 0));
        }
        else if (useExoPlayer) exoPlayer.removeMediaItem(index);
        else {
            if (currentIndex == index) stop();
            prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        }
    }

    @Override
    public void removeMediaItems(int currentIndex, int newIndex) {
        // The parameters name a range [start, end) in either order and hide the static field. A
        // current item inside the range sets currentIndex to 0; one after it drops by the count,
        // so with 6 items and current 4, removing [1,3) gives 2.
        if (currentIndex >= playlist.size() || currentIndex == newIndex) return;
        // Efectuar operaciones de eliminación y ajuste
        if (currentIndex < newIndex) {
            for (int i = 0; i < newIndex - currentIndex; ++i) { playlist.remove(currentIndex); }
            if (MediaLibrary.currentIndex >= currentIndex && MediaLibrary.currentIndex < newIndex) {
                MediaLibrary.currentIndex = 0;
            }
            else if (MediaLibrary.currentIndex >= newIndex) {
                for (int i = 0; i < newIndex - currentIndex; ++i) {
                    --MediaLibrary.currentIndex;
                }
            }
        }
        else {
            for (int i = 0; i < currentIndex - newIndex; ++i) { playlist.remove(newIndex); }
            if (MediaLibrary.currentIndex >= newIndex && MediaLibrary.currentIndex < currentIndex) {
                MediaLibrary.currentIndex = 0;
            }
            else if (MediaLibrary.currentIndex >= currentIndex) {
                for (int i = 0; i < currentIndex - newIndex; ++i) {
                    --MediaLibrary.currentIndex;
                }
            }
        }
        rebuildShuffleOrder();
        if (castActive) {
            mainHandler.post(new CastRangeTask(currentIndex, newIndex, 1));
        }
        else if (useExoPlayer) exoPlayer.removeMediaItems(currentIndex, newIndex);
        else {
            if (currentIndex < newIndex) {
                if (MediaLibrary.currentIndex >= currentIndex && MediaLibrary.currentIndex < newIndex) {
                    stop();
                }
            }
            else {
                if (MediaLibrary.currentIndex >= newIndex && MediaLibrary.currentIndex < currentIndex) {
                    stop();
                }
            }
            prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        }
    }

    @Override
    public void replaceMediaItem(int index, MediaItem mediaItem) {
        if (index < playlist.size()) playlist.set(index, mediaItem);
        rebuildShuffleOrder();
        if (castActive) {
            writeArtworkFiles(null, Collections.singletonList(mediaItem));
            writeSubtitleFiles(null, Collections.singletonList(mediaItem));
            mainHandler.post(new CastItemTask(this, index, mediaItem, 1));
        }
        else if (useExoPlayer) exoPlayer.replaceMediaItem(index, mediaItem);
        else if (index < playlist.size()) {
            // The MediaPlayer stops only when the current item is the one replaced; then the
            // current slot is loaded again.
            if (currentIndex == index) stop();
            prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        }
    }

    @Override
    public void replaceMediaItems(int fromIndex, int toIndex, List<MediaItem> mediaItems) {
        // The new items go in at toIndex before the old range [fromIndex, toIndex) is removed, so
        // earlier indexes stay valid. With A B C D and [1,3) replaced by X Y, the list becomes A B
        // C X Y D and then A X Y D, and a current index of 3 (D) goes to 5 and back to 3.
        if (fromIndex < playlist.size()) {
            if (toIndex < 0) toIndex = 0;
            if (toIndex > playlist.size()) toIndex = playlist.size();
            // Insertar los nuevos elementos y después eliminar el rango reemplazado
            playlist.addAll(toIndex, mediaItems);
            if (currentIndex >= toIndex) currentIndex = currentIndex + mediaItems.size();
            if (fromIndex < playlist.size() && fromIndex != toIndex) {
                if (fromIndex < toIndex) {
                    for (int i = 0; i < toIndex - fromIndex; ++i) { playlist.remove(fromIndex); }
                    if (currentIndex >= toIndex + mediaItems.size()) currentIndex -= toIndex - fromIndex;
                }
                else {
                    for (int i = 0; i < fromIndex - toIndex; ++i) { playlist.remove(toIndex); }
                }
            }
            // Any replace in range stops the local backend through stop().
            stop();
        }
        rebuildShuffleOrder();
        if (castActive) {
            mainHandler.post(new CastPairTask(fromIndex, toIndex, mediaItems));
            // The cast thread is recreated so that only the file job for this list is queued.
            recreateCastThread();
            castThreadHandler.post(new ReplaceItemsCastTask(this, mediaItems));
        }
        else if (useExoPlayer) exoPlayer.replaceMediaItems(fromIndex, toIndex, mediaItems);
        else prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    /**
     * Makes a new random order on every call, so any playlist edit reshuffles. shufflePosition
     * becomes the slot of currentIndex, or -1 when currentIndex is not in 0..size-1, as with an
     * empty list.
     */
    public static void rebuildShuffleOrder() {
        int n = playlist.size();
        shuffleOrder = new ArrayList(n);
        for (int i = 0; i < n; ++i) {
            shuffleOrder.add(i);
        }
        Collections.shuffle(shuffleOrder);
        shufflePosition = shuffleOrder.indexOf(currentIndex);
    }

    /**
     * quit() stops the old looper without running its queued jobs, though a job already running
     * finishes, and the handler's queue is cleared too. Callers post to castThreadHandler after
     * this, so their jobs go to the new thread.
     */
    public void recreateCastThread() {
        castThread.quit();
        castThreadHandler.removeCallbacksAndMessages(null); // Eliminar todos los callbacks y mensajes pendientes
        castThread = new HandlerThread("HiloProcesamientoCast", -1);
        castThread.start();
        castThreadHandler = new Handler(castThread.getLooper()); // Nuevo hilo para procesamiento de Cast
    }

    /**
     * reset() returns the MediaPlayer to Idle, where the audio session id can be set again before
     * the next setDataSource.
     */
    public void resetLocalPlayer() {
        mediaPlayer.reset();
        localState = STATE_IDLE;
        mediaPlayer.setAudioSessionId(audioSessionId);
        listeners.sendEvent(EVENT_AUDIO_SESSION_ID, new PlayerEventInvoker(this, 14));
    }

    /** Rewind by prefSer7_<device type>: 1 plays the previous track, 2 the previous list, 0 seeks back within the track. */
    @Override
    public void seekBack() {
        int option = Global.displayPreferences.getInt("prefSer7_" + ServicioReproduccionMedios.deviceType, Integer.parseInt(context.getString(R.string.prefSer7_valorDefecto)));
        if (option == 1)
            skipToPrevious();
        else if (option == 2)
            context.getApplicationContext().startService(new Intent("LISTA_ANTERIOR", null, context.getApplicationContext(), ServicioReproduccionMedios.class));
        else
            seekBackWithinItem();
    }

    public void seekBackWithinItem() {
        if (castActive) {
            mainHandler.post(new CastCommandTask(5));
        }
        else if (useExoPlayer) {
            // ExoPlayer seeks only when READY, while Cast gets the command whatever its state.
            if (exoPlayer.getPlaybackState() == Player.STATE_READY) exoPlayer.seekBack();
        }
        else {
            // The 5000 ms step here and the 15000 ms step in seekForwardWithinItem match
            // getSeekBackIncrement and getSeekForwardIncrement for the local player.
            if (localState == STATE_PREPARED || localState == STATE_STARTED || localState == STATE_PAUSED || localState == STATE_PLAYBACK_COMPLETED) {
                // The overload that takes a seek mode exists from API 26; older versions use the
                // int form. Positions are in ms.
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 5000, seekMode);
                }
                else mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 5000);
            }
        }
    }

    /** Fast-forward by prefSer7_<device type>: 1 plays the next track, 2 the next list, 0 seeks forward within the track. */
    @Override
    public void seekForward() {
        int option = Global.displayPreferences.getInt("prefSer7_" + ServicioReproduccionMedios.deviceType, Integer.parseInt(context.getString(R.string.prefSer7_valorDefecto)));
        if (option == 1)
            skipToNext();
        else if (option == 2)
            context.getApplicationContext().startService(new Intent("LISTA_SIGUIENTE", null, context.getApplicationContext(), ServicioReproduccionMedios.class));
        else
            seekForwardWithinItem();
    }

    public void seekForwardWithinItem() {
        if (castActive) {
            mainHandler.post(new CastCommandTask(4));
        }
        else if (useExoPlayer) {
            if (exoPlayer.getPlaybackState() == Player.STATE_READY) exoPlayer.seekForward();
        }
        else {
            if (localState == STATE_PREPARED || localState == STATE_STARTED || localState == STATE_PAUSED || localState == STATE_PLAYBACK_COMPLETED) {
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 15000, seekMode);
                }
                else mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 15000);
            }
        }
    }

    @Override
    public void seekTo(long positionMs) {
        if (castActive) {
            mainHandler.post(new CastSeekTask(positionMs));
        }
        else if (useExoPlayer) {
            if (exoPlayer.getPlaybackState() == Player.STATE_READY) exoPlayer.seekTo(positionMs);
        }
        else {
            // MediaPlayer path: while PREPARING the seek waits; in STOPPED the item is loaded
            // again with a pending seek and reason SEEK; loaded states seek at once. IDLE,
            // INITIALIZED and ERROR ignore the call.
            switch (localState) {
                case STATE_PREPARING: {
                    // Se aplica al terminar la preparación
                    seekPositionMs = positionMs;
                    break;
                }
                case STATE_STOPPED: {
                    seekPositionMs = positionMs;
                    prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_SEEK);
                    break;
                }
                case STATE_PREPARED:
                case STATE_STARTED:
                case STATE_PAUSED:
                case STATE_PLAYBACK_COMPLETED: {
                    if (android.os.Build.VERSION.SDK_INT >= 26) {
                        mediaPlayer.seekTo(positionMs, seekMode);
                    }
                    else mediaPlayer.seekTo((int) positionMs);
                    break;
                }
            }
        }
    }

    @Override
    public void seekToDefaultPosition() {
        if (castActive) {
            mainHandler.post(new CastCommandTask(8));
        }
        else if (useExoPlayer) {
            if (exoPlayer.getPlaybackState() == Player.STATE_READY) exoPlayer.seekToDefaultPosition();
        }
        else {
            if (localState == STATE_PREPARED || localState == STATE_STARTED || localState == STATE_PAUSED || localState == STATE_PLAYBACK_COMPLETED) {
                mediaPlayer.seekTo(0);
            }
        }
    }

    @Override
    public void seekToDefaultPosition(int mediaItemIndex) {
        if (castActive) {
            mainHandler.post(new CastIndexTask(mediaItemIndex, 1));
        }
        else if (useExoPlayer) {
            if (exoPlayer.getPlaybackState() == Player.STATE_READY) exoPlayer.seekToDefaultPosition(mediaItemIndex);
        }
        else {
            // Out-of-range indexes are ignored. The current index restarts at 0 ms, and any other
            // index becomes current and is loaded with reason SEEK.
            if (mediaItemIndex >= 0 && mediaItemIndex < playlist.size()) {
                if (mediaItemIndex == getCurrentMediaItemIndex()) seekTo(0L);
                else {
                    MediaLibrary.currentIndex = mediaItemIndex;
                    prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_SEEK);
                }
            }
        }
    }

    @Override
    public void seekToNext() {
        seekToNextMediaItem();
    }

    @Override
    public void seekToNextMediaItem() {
        // Revisar configuración para decidir qué acción seguir por el botón o control para reproducir el siguiente
        final String[] PREF_LIST = context.getResources().getStringArray(R.array.prefSer6_lista);
        // prefSer6_<deviceType> picks the action: 1 plays the next list through the service, 2
        // seeks forward in the item, and any other value skips to the next item. Device type 4
        // always skips. A value outside the preference list is reset to the default in storage,
        // while this call goes on with 0.
        int groupPreference = ServicioReproduccionMedios.deviceType;
        int option;
        if (groupPreference != 4) {
            String defaultSetting = context.getString(R.string.prefSer6_valorDefecto);
            int defaultOption = Integer.parseInt(defaultSetting);
            option = Global.displayPreferences.getInt("prefSer6_" + groupPreference, defaultOption);
            // Si la opción no existir, restaurar opción por defecto
            if (option < 0 || option >= PREF_LIST.length) {
                Global.displayPreferences.edit().putInt("prefSer6_" + groupPreference, defaultOption).apply();
                option = 0;
            }
            if (option == 1) { // Reproducir la siguiente lista
                context.getApplicationContext().startService(new Intent("LISTA_SIGUIENTE", null, context.getApplicationContext(), ServicioReproduccionMedios.class));
                return;
            }
            else if (option == 2) { // Avanzar adelante en el contenido actual
                seekForwardWithinItem();
                return;
            }
        }
        skipToNext();
    }

    @Override
    public void seekToNextWindow() {
    }

    @Override
    public void seekToPrevious() {
        seekToPreviousMediaItem();
    }

    @Override
    public void seekToPreviousMediaItem() {
        // Same choice as in seekToNextMediaItem, backwards: previous list, seek back, or previous
        // item.
        final String[] PREF_LIST = context.getResources().getStringArray(R.array.prefSer6_lista);
        int groupPreference = ServicioReproduccionMedios.deviceType;
        int option;
        if (groupPreference != 4) {
            String defaultSetting = context.getString(R.string.prefSer6_valorDefecto);
            int defaultOption = Integer.parseInt(defaultSetting);
            option = Global.displayPreferences.getInt("prefSer6_" + groupPreference, defaultOption);
            // Si la opción no existir, restaurar opción por defecto
            if (option < 0 || option >= PREF_LIST.length) {
                Global.displayPreferences.edit().putInt("prefSer6_" + groupPreference, defaultOption).apply();
                option = 0;
            }
            if (option == 1) { // Reproducir la lista anterior
                context.getApplicationContext().startService(new Intent("LISTA_ANTERIOR", null, context.getApplicationContext(), ServicioReproduccionMedios.class));
                return;
            }
            else if (option == 2) { // Avanzar atrás en el contenido actual
                seekBackWithinItem();
                return;
            }
        }
        skipToPrevious();
    }

    public void skipToPrevious() {
        // currentIndex is moved before the backend is told, and on the Cast and ExoPlayer paths
        // the backend moves by itself. Without a previous item, the service gets PISTA_ANTERIOR.
        if (hasPreviousMediaItem()) {
            currentIndex = getPreviousMediaItemIndex();
            if (castActive) {
                mainHandler.post(new CastCommandTask(10));
            }
            else if (useExoPlayer) {
                exoPlayer.seekToPreviousMediaItem();
            }
            else {
                // Same prefRepK rule as in skipToNext, walking backward.
                boolean applyKeepListsPreference = Global.displayPreferences.getBoolean("prefRepK", false);
                if (applyKeepListsPreference && keepListsSkipDepth < playlist.size()) {
                    MediaItem selectedAudio = getCurrentMediaItem();
                    // Saltar los audios que no sean de 320 kbps
                    if (MimeTypes.isAudio(selectedAudio.localConfiguration.mimeType)
                        && selectedAudio.mediaMetadata.extras.getInt("bitrate") != 320000) {
                        ++keepListsSkipDepth;
                        try { skipToPrevious(); } finally { --keepListsSkipDepth; }
                        return;
                    }
                }
                prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_AUTO); // Preparador de origen de sonido
            }
        }
        else {
            context.getApplicationContext().startService(new Intent("PISTA_ANTERIOR", null, context.getApplicationContext(), ServicioReproduccionMedios.class));
        }
    }

    public void skipToNext() {
        // With shuffle on, getNextMediaItemIndex also advances shufflePosition. Without a next
        // item, the service gets PISTA_SIGUIENTE. Take items 0 (128 kbps), 1 (320 kbps) and 2 (128
        // kbps) with prefRepK on and current 1: the call moves to 2, passes over it, finds no next
        // item and sends that intent.
        if (hasNextMediaItem()) {
            currentIndex = getNextMediaItemIndex();
            if (castActive) {
                mainHandler.post(new CastCommandTask(7));
            }
            else if (useExoPlayer) {
                exoPlayer.seekToNextMediaItem();
            }
            else {
                // With prefRepK on, audio items whose metadata bitrate is not 320000 are passed
                // over by recursing, for at most one pass over the list. Each such item must have
                // a local configuration and extras.
                boolean applyKeepListsPreference = Global.displayPreferences.getBoolean("prefRepK", false);
                if (applyKeepListsPreference && keepListsSkipDepth < playlist.size()) {
                    MediaItem selectedAudio = getCurrentMediaItem();
                    // Saltar los audios que no sean de 320 kbps
                    if (MimeTypes.isAudio(selectedAudio.localConfiguration.mimeType)
                        && selectedAudio.mediaMetadata.extras.getInt("bitrate") != 320000) {
                        ++keepListsSkipDepth;
                        try { skipToNext(); } finally { --keepListsSkipDepth; }
                        return;
                    }
                }
                prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_AUTO); // Preparador de origen de sonido
            }
        }
        else {
            context.getApplicationContext().startService(new Intent("PISTA_SIGUIENTE", null, context.getApplicationContext(), ServicioReproduccionMedios.class));
        }
    }

    @Override
    public void seekToPreviousWindow() {
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        // There is no Cast branch: during Cast, these settings go to the local backend.
        if (useExoPlayer) exoPlayer.setAudioAttributes(audioAttributes, handleAudioFocus);
        else {
            // Stored for prepareLocalPlayer, which applies them on every load, so on this path the
            // attributes must be set before the first item loads. They reach the MediaPlayer now
            // only outside IDLE and PREPARING.
            this.audioAttributes = audioAttributes;
            if (localState != STATE_IDLE && localState != STATE_PREPARING) {
                mediaPlayer.setAudioAttributes(audioAttributes.getAudioAttributesV21().audioAttributes);
                listeners.sendEvent(EVENT_AUDIO_ATTRIBUTES_CHANGED, new PlayerEventInvoker(this, 3));
            }
            this.handleAudioFocus = handleAudioFocus;
            if (handleAudioFocus) {
                focusListener = new AudioFocusListener(this);
                if (android.os.Build.VERSION.SDK_INT < 26) return;
                focusRequest = FocusRequestOptions.complete(FocusRequestOptions.configure(FocusRequestBuilders.create()
                    .setOnAudioFocusChangeListener(focusListener)
                    .setAudioAttributes(this.audioAttributes.getAudioAttributesV21().audioAttributes))).build();
            }
            else {
                // Without focus handling, audioFocusGranted reads true. On API 26 and later the
                // listener and request are dropped, while below 26 the earlier listener is kept.
                audioFocusGranted = true;
                if (android.os.Build.VERSION.SDK_INT < 26) return;
                focusListener = null;
                focusRequest = null;
            }
        }
    }

    public void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) {
        if (useExoPlayer) exoPlayer.setAuxEffectInfo(auxEffectInfo);
        else {
            auxEffectId = auxEffectInfo.effectId;
            // The effect is attached only outside IDLE, while the send level is set in any state;
            // prepareLocalPlayer attaches auxEffectId again on each load.
            if (localState != STATE_IDLE) mediaPlayer.attachAuxEffect(auxEffectId);
            mediaPlayer.setAuxEffectSendLevel(auxEffectInfo.sendLevel);
        }
    }

    /**
     * Sets the active tracks on the Cast media client: track id 1 when prefInt10 is on (default
     * true), none otherwise.
     */
    public void applyCastRepeat() {
        if (castActive && castSession != null) {
            long[] trackIds = Global.displayPreferences.getBoolean("prefInt10", true) ? new long[] { 1L } : new long[0];
            castSession.setActiveMediaTracks(trackIds);
        }
    }

    /**
     * Stores and saves the balance, then applies it. Cast gets nothing more; on ExoPlayer the
     * first VolumeRenderer gets a type-10000 message with Pair(left, right); on MediaPlayer
     * per-channel gains are computed.
     */
    public void applyVolumeBalance(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        Global.preferences.edit().putFloat("nivelVolumenIzquierdo", this.leftVolume).apply();
        Global.preferences.edit().putFloat("nivelVolumenDerecho", this.rightVolume).apply();
        if (castActive) return;
        if (useExoPlayer) {
            // Enviar los niveles al renderizador de volumen
            int rendererCount = exoPlayer.getRendererCount();
            for (int i = 0; i < rendererCount; ++i) {
                if (!(exoPlayer.getRenderer(i) instanceof VolumeRenderer)) continue;
                Pair tempPair = new Pair<>(leftVolume, rightVolume);
                exoPlayer.createMessage(exoPlayer.getRenderer(i)).setType(10000).setPayload(tempPair).setDeleteAfterDelivery(true).send();
                return;
            }
            return;
        }
        // Convertir los niveles a escala logarítmica
        float threshold = 1.0f;
        // Levels follow (10^v - 1) / 9, so 0 maps to 0, 1 maps to 1 and 0.5 maps to about 0.240.
        float leftLevel = (float)((Math.pow(10, leftVolume) - 1) / 9);
        float rightLevel = (float)((Math.pow(10, rightVolume) - 1) / 9);
        float leftClamped = Math.max(0.0f, Math.min(threshold, leftLevel));
        float rightClamped = Math.max(0.0f, Math.min(threshold, rightLevel));
        float leftGain = threshold;
        float rightGain = rightClamped;
        // The louder side gets full gain and the other gets the ratio of the levels: left 0.8 and
        // right 0.5 give levels 0.590 and 0.240, so gains 1 and 0.407. When either side is at 1,
        // the clamped levels are used as they are, so left 1 and right 0.5 give 1 and 0.240.
        if (leftClamped != threshold && rightClamped != threshold) {
            if (leftClamped > rightClamped) {
                rightGain = rightClamped / leftClamped;
            }
            else if (leftClamped < rightClamped) {
                leftGain = leftClamped / rightClamped;
                rightGain = threshold;
            }
            else {
                rightGain = threshold;
            }
        }
        else {
            leftGain = leftClamped;
        }
        // Aplicar volúmenes de reproductor local
        this.leftGain = leftGain;
        this.rightGain = rightGain;
        mediaPlayer.setVolume(leftGain * this.volume, this.volume * rightGain);
    }

    public void abandonAudioFocus() {
        if (castActive) return;
        if (!useExoPlayer) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // With no request or listener to abandon, it returns early and audioFocusGranted keeps
            // its value.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                if (focusRequest != null) audioManager.abandonAudioFocusRequest(focusRequest);
                else return;
            }
            else {
                if (focusListener != null) audioManager.abandonAudioFocus(focusListener);
                else return;
            }
            audioFocusGranted = false;
        }
    }

    /**
     * Loads the current item into the MediaPlayer. It resets the player if needed, calls
     * setDataSource, then applies attributes, balance, speed, aux effect and scaling, all valid in
     * INITIALIZED. A non-null transitionReason sends transition and metadata events, and prepare()
     * follows when playWhenReady is set. It returns false with no item, no local configuration or
     * an IOException; on IOException the player is reset, playerError is set and reported, and the
     * state becomes IDLE.
     */
    public boolean prepareLocalPlayer(Integer transitionReason) {
        if (localState != STATE_IDLE) resetLocalPlayer();
        MediaItem currentMediaItem = getCurrentMediaItem();
        if (currentMediaItem == null) return false;
        MediaItem.LocalConfiguration selectedAudio = currentMediaItem.localConfiguration;
        if (selectedAudio == null) return false;
        try {
            mediaPlayer.setDataSource(context.getApplicationContext(), selectedAudio.uri);
            localState = STATE_INITIALIZED;
            mediaPlayer.setAudioAttributes(audioAttributes.getAudioAttributesV21().audioAttributes);
            listeners.sendEvent(EVENT_AUDIO_ATTRIBUTES_CHANGED, new PlayerEventInvoker(this, 11));
            mediaPlayer.setLooping(false);
            applyVolumeBalance(leftVolume, rightVolume);
            // setPlaybackParameters sees INITIALIZED here, so it applies the params without
            // changing localState.
            setPlaybackParameters(playbackParameters);
            mediaPlayer.attachAuxEffect(auxEffectId);
            mediaPlayer.setVideoScalingMode(videoScalingMode);
            if (transitionReason != null) {
                listeners.sendEvent(EVENT_MEDIA_ITEM_TRANSITION, new CodedPairEvent(16, currentMediaItem, transitionReason));
                listeners.sendEvent(EVENT_MEDIA_METADATA_CHANGED, new CodedItemEvent(1, currentMediaItem));
            }
            if (playWhenReady) {
                prepare();
            }
            return true;
        }
        catch (IOException ex) {
            resetLocalPlayer();
            // FileNotFoundException maps to ERROR_CODE_IO_FILE_NOT_FOUND, and other IOExceptions
            // map to ERROR_CODE_IO_UNSPECIFIED.
            int ioCode = (ex instanceof FileNotFoundException ? PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND :
            PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
            PlaybackException oldPlayerError = playerError;
            playerError = new PlaybackException(ex.getMessage(), ex.getCause(), ioCode);
            listeners.sendEvent(EVENT_PLAYER_ERROR, new PlayerEventInvoker(this, 12));
            if (oldPlayerError == null || !oldPlayerError.equals(playerError)) {
                listeners.sendEvent(EVENT_PLAYER_ERROR, new PlayerEventInvoker(this, 13));
            }
            setPlaybackState(Player.STATE_IDLE);
            return false;
        }
    }

    @Override
    public void setDeviceVolume(int volume, int flags) {
        if (castActive) {
            mainHandler.post(new CastPairTask(volume, flags, 0, this));
        }
        else if (useExoPlayer) exoPlayer.setDeviceVolume(volume, flags);
        else {
            // The local path sets STREAM_MUSIC directly.
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, flags);
            listeners.sendEvent(EVENT_DEVICE_VOLUME_CHANGED, new DeviceVolumeEvent(audioManager, 1));
        }
    }

    public void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) {
        if (useExoPlayer) exoPlayer.setHandleAudioBecomingNoisy(handleAudioBecomingNoisy);
        else {
            if (handleAudioBecomingNoisy) {
                IntentFilter audioNoisyFilter = new IntentFilter();
                audioNoisyFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
                context.registerReceiver(noisyReceiver, audioNoisyFilter);
            }
            else {
                // Unregistering a receiver that was never registered throws, and that is ignored
                // here.
                try {
                    context.unregisterReceiver(noisyReceiver);
                }
                catch (Exception e) {}
            }
        }
    }

    @Override
    public void setDeviceVolume(int volume) {
        // Flag value 1 is AudioManager.FLAG_SHOW_UI, so the system volume UI is shown.
        setDeviceVolume(volume, 1);
    }

    @Override
    public void setDeviceMuted(boolean muted, int flags) {
        if (castActive) {
            mainHandler.post(new CastMuteTask(this, muted, flags, 3));
        }
        else if (useExoPlayer) exoPlayer.setDeviceMuted(muted, flags);
        else {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // ADJUST_MUTE and ADJUST_UNMUTE act on STREAM_MUSIC with the given flags.
            if (muted) audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, flags);
            else audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, flags);
            listeners.sendEvent(EVENT_DEVICE_VOLUME_CHANGED, new DeviceMutedEvent(4, audioManager, muted));
        }
    }

    @Override
    public void setDeviceMuted(boolean muted) {
        setDeviceMuted(muted, 1);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        // Replaces the list with this one item and makes it current. With Cast on, its files are
        // written before the set is posted.
        playlist.clear();
        playlist.add(mediaItem);
        currentIndex = 0;
        rebuildShuffleOrder();
        if (castActive) {
            writeArtworkFiles(null, Collections.singletonList(mediaItem));
            writeSubtitleFiles(null, Collections.singletonList(mediaItem));
            mainHandler.post(new DeviceChangeTask(14, this, mediaItem));
        }
        else if (useExoPlayer) exoPlayer.setMediaItem(mediaItem);
        else prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem, boolean resetPosition) {
        playlist.clear();
        playlist.add(mediaItem);
        // currentIndex is reset only when asked, or when it no longer fits the one-item list.
        if (resetPosition || currentIndex >= playlist.size()) currentIndex = 0;
        rebuildShuffleOrder();
        if (castActive) {
            writeArtworkFiles(null, Collections.singletonList(mediaItem));
            writeSubtitleFiles(null, Collections.singletonList(mediaItem));
            mainHandler.post(new CastResetTask(this, mediaItem, resetPosition, 1));
        }
        else if (useExoPlayer) exoPlayer.setMediaItem(mediaItem, resetPosition);
        else prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem, long startPositionMs) {
        playlist.clear();
        playlist.add(mediaItem);
        currentIndex = 0;
        rebuildShuffleOrder();
        if (castActive) {
            writeArtworkFiles(null, Collections.singletonList(mediaItem));
            writeSubtitleFiles(null, Collections.singletonList(mediaItem));
            mainHandler.post(new CastItemPositionTask(this, mediaItem, startPositionMs, 1));
        }
        else if (useExoPlayer) exoPlayer.setMediaItem(mediaItem, startPositionMs);
        else {
            // Iniciar preparador de origen de sonido
            if (startPositionMs > 0) seekPositionMs = startPositionMs;
            else seekPositionMs = -1L;
            // A start position above 0 stays as the pending seek, applied after preparation; 0 or
            // less clears it.
            prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        }
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems) {
        playlist.clear();
        playlist.addAll(mediaItems);
        currentIndex = 0;
        rebuildShuffleOrder();
        if (castActive) {
            // Files for the first item are written at once, and SetItemsCastTask handles the rest
            // of the list on a fresh cast thread. The list must not be empty on this path.
            writeArtworkFiles(null, Collections.singletonList(mediaItems.get(0)));
            writeSubtitleFiles(null, Collections.singletonList(mediaItems.get(0)));
            mainHandler.post(new CastItemsTask(0, this, mediaItems));
            recreateCastThread();
            castThreadHandler.post(new SetItemsCastTask(this, mediaItems));
        }
        else if (useExoPlayer) exoPlayer.setMediaItems(mediaItems);
        else prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
        playlist.clear();
        playlist.addAll(mediaItems);
        // resetPosition also clears any pending seek; otherwise currentIndex is kept when it still
        // fits.
        if (resetPosition) {
            seekPositionMs = -1L;
            currentIndex = 0;
        }
        else {
            if (currentIndex >= playlist.size()) currentIndex = 0;
        }
        rebuildShuffleOrder();
        if (castActive) {
            MediaItem tempItem = mediaItems.get(currentIndex);
            writeArtworkFiles(null, Collections.singletonList(tempItem));
            writeSubtitleFiles(null, Collections.singletonList(tempItem));
            mainHandler.post(new CastResetTask(this, mediaItems, resetPosition, 0));
            recreateCastThread();
            castThreadHandler.post(new ResetItemsCastTask(this, mediaItems, tempItem));
        }
        else if (useExoPlayer) exoPlayer.setMediaItems(mediaItems, resetPosition);
        else prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        playlist.clear();
        playlist.addAll(mediaItems);
        // A startIndex past the end falls back to 0, and C.INDEX_UNSET keeps currentIndex when it
        // fits.
        if (startIndex != C.INDEX_UNSET) {
            if (startIndex < playlist.size()) currentIndex = startIndex;
            else currentIndex = 0;
        }
        else { // Revisar configuración por si la lista actual está vacía
            if (currentIndex >= playlist.size()) currentIndex = 0;
        }
        rebuildShuffleOrder();
        if (castActive) {
            MediaItem tempItem = mediaItems.get(currentIndex);
            writeArtworkFiles(null, Collections.singletonList(tempItem));
            writeSubtitleFiles(null, Collections.singletonList(tempItem));
            mainHandler.post(new CastItemsPositionTask(this, mediaItems, startIndex, startPositionMs));
            recreateCastThread();
            castThreadHandler.post(new StartItemsCastTask(this, mediaItems, tempItem));
        }
        else if (useExoPlayer) exoPlayer.setMediaItems(mediaItems, startIndex, startPositionMs);
        else {
            // Iniciar preparador de origen de sonido
            if (startPositionMs > 0) seekPositionMs = startPositionMs;
            else seekPositionMs = -1L;
            prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (castActive) {
            mainHandler.post(new CastFlagTask(playWhenReady, 1));
        }
        else if (useExoPlayer) exoPlayer.setPlayWhenReady(playWhenReady);
        else {
            // On the MediaPlayer path, play() and pause() set the flag and send its event
            // themselves.
            if (playWhenReady) play();
            else pause();
            if (this.playWhenReady != playWhenReady) {
                listeners.sendEvent(EVENT_PLAY_WHEN_READY_CHANGED, new BooleanEvent(playWhenReady, 1));
            }
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (castActive) {
            mainHandler.post(new TaskRunnable(playbackParameters, 5));
        }
        else if (useExoPlayer) exoPlayer.setPlaybackParameters(playbackParameters);
        else {
            this.playbackParameters = playbackParameters;
            // Applied to the MediaPlayer except in IDLE and STOPPED; in those states it is only
            // stored for the next load.
            if (localState != STATE_IDLE && localState != STATE_STOPPED) {
                PlaybackParams localParameters = new PlaybackParams();
                localParameters.setPitch(this.playbackParameters.pitch);
                localParameters.setSpeed(this.playbackParameters.speed);
                localParameters.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_DEFAULT);
                mediaPlayer.setPlaybackParams(localParameters);
                listeners.sendEvent(EVENT_PLAYBACK_PARAMETERS_CHANGED, new PlayerEventInvoker(this, 5));
                // Una velocidad 0 pausa la reproducción y otra velocidad la inicia
                int oldState = localState;
                // From other states, speed 0 moves to PAUSED and any other speed moves to STARTED,
                // with an is-playing event only on change. INITIALIZED and PREPARED are left as
                // they are.
                if (oldState != STATE_INITIALIZED && oldState != STATE_PREPARED) {
                    if (localParameters.getSpeed() == 0f) {
                        localState = STATE_PAUSED;
                        if (oldState != STATE_PAUSED) listeners.sendEvent(EVENT_IS_PLAYING_CHANGED, new ListenerEvent(10));
                    } else {
                        localState = STATE_STARTED;
                        if (oldState != STATE_STARTED) listeners.sendEvent(EVENT_IS_PLAYING_CHANGED, new ListenerEvent(11));
                    }
                }
            }
        }
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        if (castActive) {
            mainHandler.post(new CastSpeedTask(speed));
        }
        else if (useExoPlayer) exoPlayer.setPlaybackSpeed(speed);
        else {
            // Keeps the current pitch and changes only the speed.
            playbackParameters = getPlaybackParameters().withSpeed(speed);
            setPlaybackParameters(playbackParameters);
        }
    }

    @Override
    public void setPlaylistMetadata(MediaMetadata mediaMetadata) {
        if (castActive) {
            mainHandler.post(new TaskRunnable(mediaMetadata, 4));
        }
        else if (useExoPlayer) exoPlayer.setPlaylistMetadata(mediaMetadata);
        else {
            // The event is sent only when the metadata differs.
            boolean doReport = !playlistMetadata.equals(mediaMetadata);
            playlistMetadata = mediaMetadata;
            if (doReport) {
                listeners.sendEvent(EVENT_PLAYLIST_METADATA_CHANGED, new MetadataEvent(1, mediaMetadata));
            }
        }
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // Stored on every path, since connectCast and the local next/previous logic read the
        // field; only the MediaPlayer path sends the event here.
        int oldRepeatMode = this.repeatMode;
        this.repeatMode = repeatMode;
        if (castActive) {
            mainHandler.post(new CastIndexTask(repeatMode, 2));
        }
        else if (useExoPlayer) exoPlayer.setRepeatMode(repeatMode);
        else {
            if (repeatMode != oldRepeatMode) {
                listeners.sendEvent(EVENT_REPEAT_MODE_CHANGED, new PlayerEventInvoker(this, 8));
            }
        }
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        boolean oldShuffleEnabled = this.shuffleEnabled;
        this.shuffleEnabled = shuffleModeEnabled;
        // A change rebuilds the order, so shufflePosition points at the current item again.
        if (shuffleEnabled != oldShuffleEnabled) rebuildShuffleOrder();
        if (castActive) {
            mainHandler.post(new CastFlagTask(shuffleModeEnabled, 0));
        }
        else if (useExoPlayer) exoPlayer.setShuffleModeEnabled(shuffleModeEnabled);
        else {
            if (this.shuffleEnabled != oldShuffleEnabled) {
                listeners.sendEvent(EVENT_SHUFFLE_MODE_ENABLED_CHANGED, new PlayerEventInvoker(this, 4));
            }
        }
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        // The MediaPlayer path ignores track selection.
        if (castActive) {
            mainHandler.post(new TaskRunnable(parameters, 6));
        }
        else if (useExoPlayer) exoPlayer.setTrackSelectionParameters(parameters);
    }

    @Override
    public void setVideoSurface(Surface surface) {
        if (castActive) {
            mainHandler.post(new SurfaceTask(surface, 0));
        }
        else if (useExoPlayer) exoPlayer.setVideoSurface(surface);
        else {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        if (castActive) {
            mainHandler.post(new SurfaceHolderTask(surfaceHolder, 1));
        }
        else if (useExoPlayer) exoPlayer.setVideoSurfaceHolder(surfaceHolder);
        else {
            mediaPlayer.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        if (castActive) {
            mainHandler.post(new SurfaceViewTask(surfaceView, 0));
        }
        else if (useExoPlayer) exoPlayer.setVideoSurfaceView(surfaceView);
        else {
            mediaPlayer.setDisplay(surfaceView == null ? null : surfaceView.getHolder());
        }
    }

    @Override
    public void setVideoTextureView(TextureView textureView) {
        if (castActive) {
            mainHandler.post(new TextureViewTask(textureView, 1));
        }
        else if (useExoPlayer) exoPlayer.setVideoTextureView(textureView);
        else mediaPlayer.setSurface(textureView == null ? null : new Surface(textureView.getSurfaceTexture()));
    }

    @Override
    public void setVolume(float volume) {
        if (castActive) {
            mainHandler.post(new CastVolumeTask(this, volume, 0));
        }
        else if (useExoPlayer) exoPlayer.setVolume(volume);
        else {
            // Clamped to 0..1, then multiplied by the channel gains: volume 0.5 with gains 1 and
            // 0.407 gives 0.5 and about 0.204.
            this.volume = Math.max(0f, Math.min(1f, volume));
            mediaPlayer.setVolume(this.leftGain * this.volume, this.volume * this.rightGain); // Aplicar ganancias de cada canal
            listeners.sendEvent(EVENT_VOLUME_CHANGED, new VolumeEvent(volume));
        }
    }

    @Override
    public void stop() {
        // The Cast command does not replace the local stop: the local backend is stopped as well,
        // and ExoPlayer also goes back to 0 ms.
        if (castActive) {
            mainHandler.post(new CastCommandTask(1));
        }
        if (useExoPlayer) {
            exoPlayer.stop();
            exoPlayer.seekTo(0L);
        }
        else {
            // Revisar estado de mediaPlayer
            switch (localState) {
                // MediaPlayer.stop is not called in IDLE or INITIALIZED. Every other state moves
                // to STOPPED and drops the pending seek.
                case STATE_IDLE:
                case STATE_INITIALIZED: {
                    break;
                }
                default: {
                    mediaPlayer.stop();
                    localState = STATE_STOPPED;
                    seekPositionMs = -1L;
                    break;
                }
            }
            // playWhenReady is cleared without an event, and focus is abandoned when it is
            // handled.
            playWhenReady = false;
            setPlaybackState(Player.STATE_IDLE);
            if (handleAudioFocus) {
                abandonAudioFocus();
            }
        }
    }

    /**
     * Does nothing when the state is unchanged. Entering or leaving BUFFERING sends an is-loading
     * event, and the is-playing event goes out unless the new state is READY while playing. The
     * state event always follows.
     */
    public void setPlaybackState(@State int playbackState) {
        int oldPlaybackState = this.playbackState;
        if (oldPlaybackState != playbackState) {
            if (playbackState == Player.STATE_BUFFERING) {
                listeners.sendEvent(EVENT_IS_LOADING_CHANGED, new ListenerEvent(13));
            } else if (oldPlaybackState == Player.STATE_BUFFERING) {
                listeners.sendEvent(EVENT_IS_LOADING_CHANGED, new ListenerEvent(14));
            }
            this.playbackState = playbackState;
            if (playbackState != Player.STATE_READY || !isPlaying()) {
                listeners.sendEvent(EVENT_IS_PLAYING_CHANGED, new ListenerEvent(15));
            }
            listeners.sendEvent(EVENT_PLAYBACK_STATE_CHANGED, new PlayerEventInvoker(this, 9));
        }
    }

    @Override
    public void addListener(Player.Listener listener) {
        // Each listener is wrapped in a MainThreadPlayerListener. The wrapper goes to the local
        // ListenerSet, to listenerWrappers for releaseCast, and to whichever of the CastPlayer and
        // ExoPlayer sends its own events.
        MainThreadPlayerListener mainThreadOuterListener = new MainThreadPlayerListener(context, this, listener);
        listeners.add(mainThreadOuterListener);
        listenerWrappers.add(mainThreadOuterListener);
        if (castActive) castPlayer.addListener(mainThreadOuterListener);
        if (useExoPlayer) exoPlayer.addListener(mainThreadOuterListener);
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        // Appends without moving currentIndex. The Cast branch is not exclusive, so ExoPlayer also
        // gets the item when in use, and an idle MediaPlayer loads the current item.
        playlist.add(mediaItem);
        rebuildShuffleOrder();
        if (castActive) {
            mainHandler.post(new TaskRunnable(mediaItem, 7));
            writeArtworkFiles(null, Collections.singletonList(mediaItem));
            writeSubtitleFiles(null, Collections.singletonList(mediaItem));
            applyCastRepeat();
        }
        if (useExoPlayer) exoPlayer.addMediaItem(mediaItem);
        else if (localState == STATE_IDLE) prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void addMediaItem(int index, MediaItem mediaItem) {
        // The index is clamped to 0..size, and currentIndex moves up when the insert is at or
        // before it: current 2 with an insert at 2 becomes 3, so the same item stays current.
        if (index < 0) index = 0;
        if (index > playlist.size()) index = playlist.size();
        playlist.add(index, mediaItem);
        if (currentIndex >= index) ++currentIndex;
        rebuildShuffleOrder();
        if (castActive) {
            writeArtworkFiles(null, Collections.singletonList(mediaItem));
            writeSubtitleFiles(null, Collections.singletonList(mediaItem));
            mainHandler.post(new CastItemTask(this, index, mediaItem, 0));
        }
        else if (useExoPlayer) exoPlayer.addMediaItem(index, mediaItem);
        else if (localState == STATE_IDLE) prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void addMediaItems(List<MediaItem> mediaItems) {
        playlist.addAll(mediaItems);
        rebuildShuffleOrder();
        if (castActive) {
            writeArtworkFiles(null, mediaItems);
            writeSubtitleFiles(null, mediaItems);
            mainHandler.post(new CastItemsTask(1, this, mediaItems));
        }
        else if (useExoPlayer) exoPlayer.addMediaItems(mediaItems);
        else if (localState == STATE_IDLE) prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
        if (index < 0) index = 0;
        if (index > playlist.size()) index = playlist.size();
        playlist.addAll(index, mediaItems);
        // The same shift as for one item, by the size of the list.
        if (currentIndex >= index) currentIndex = currentIndex + mediaItems.size();
        rebuildShuffleOrder();
        if (castActive) {
            writeArtworkFiles(null, mediaItems);
            writeSubtitleFiles(null, mediaItems);
            mainHandler.post(new CastItemsAtTask(this, index, mediaItems, 3));
        }
        else if (useExoPlayer) exoPlayer.addMediaItems(index, mediaItems);
        else if (localState == STATE_IDLE) prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public boolean canAdvertiseSession() {
        if (castActive) return true;
        if (useExoPlayer) return exoPlayer.canAdvertiseSession();
        else return true;
    }

    @Override
    public void clearMediaItems() {
        playlist.clear();
        MediaLibrary.currentIndex = 0;
        rebuildShuffleOrder();
        if (castActive) {
            mainHandler.post(new CastCommandTask(3));
        }
        else if (useExoPlayer) exoPlayer.clearMediaItems();
        else {
            // stop() followed by a reset leaves the MediaPlayer in IDLE with its session id set
            // again.
            stop();
            resetLocalPlayer();
        }
    }

    @Override
    public void clearVideoSurface() {
        if (castActive) {
            mainHandler.post(new CastCommandTask(2));
        }
        else if (useExoPlayer) exoPlayer.clearVideoSurface();
        else mediaPlayer.setSurface(null);
    }

    /**
     * On the MediaPlayer path the surface is cleared whatever surface is passed.
     */
    @Override
    public void clearVideoSurface(Surface surface) {
        if (castActive) {
            mainHandler.post(new SurfaceTask(surface, 1));
        }
        else if (useExoPlayer) exoPlayer.clearVideoSurface(surface);
        else mediaPlayer.setSurface(null);
    }

    @Override
    public void clearVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        if (castActive) {
            mainHandler.post(new SurfaceHolderTask(surfaceHolder, 0));
        }
        else if (useExoPlayer) exoPlayer.clearVideoSurfaceHolder(surfaceHolder);
        else mediaPlayer.setDisplay(null);
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
        if (castActive) {
            mainHandler.post(new SurfaceViewTask(surfaceView, 1));
        }
        else if (useExoPlayer) exoPlayer.clearVideoSurfaceView(surfaceView);
        else mediaPlayer.setDisplay(null);
    }

    @Override
    public void clearVideoTextureView(TextureView textureView) {
        if (castActive) {
            mainHandler.post(new TextureViewTask(textureView, 0));
        }
        else if (useExoPlayer) exoPlayer.clearVideoTextureView(textureView);
        else mediaPlayer.setDisplay(null);
    }

    @Override
    public void decreaseDeviceVolume() {
        decreaseDeviceVolume(1);
    }

    @Override
    public void decreaseDeviceVolume(int flags) {
        if (castActive) {
            mainHandler.post(new CastDeviceVolumeTask(this, flags, 0));
        }
        else if (useExoPlayer) exoPlayer.decreaseDeviceVolume(flags);
        else {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Lowers STREAM_MUSIC by one step, then reports the change.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, flags);
            listeners.sendEvent(EVENT_DEVICE_VOLUME_CHANGED, new DeviceVolumeEvent(audioManager, 0));
        }
    }

    @Override
    public void increaseDeviceVolume() {
        increaseDeviceVolume(1);
    }

    @Override
    public void increaseDeviceVolume(int flags) {
        if (castActive) {
            mainHandler.post(new CastDeviceVolumeTask(this, flags, 1));
        }
        else if (useExoPlayer) exoPlayer.increaseDeviceVolume(flags);
        else {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, flags);
            listeners.sendEvent(EVENT_DEVICE_VOLUME_CHANGED, new DeviceVolumeEvent(audioManager, 2));
        }
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        if (castActive) {
            mainHandler.post(new CastSeekToItemTask(mediaItemIndex, positionMs));
        }
        else if (useExoPlayer) {
            // ExoPlayer gets a plain seek for the current item and an item change for any other.
            // The MediaPlayer path ignores bad indexes, seeks within the current item, or loads
            // the new one with a pending seek and reason SEEK.
            if (mediaItemIndex != exoPlayer.getCurrentMediaItemIndex()) exoPlayer.seekTo(mediaItemIndex, positionMs);
            else exoPlayer.seekTo(positionMs);
        }
        else {
            if (mediaItemIndex >= 0 && mediaItemIndex < playlist.size()) {
                if (mediaItemIndex == getCurrentMediaItemIndex()) seekTo(positionMs);
                else {
                    MediaLibrary.currentIndex = mediaItemIndex;
                    seekPositionMs = positionMs;
                    prepareLocalPlayer(Player.MEDIA_ITEM_TRANSITION_REASON_SEEK);
                }
            }
        }
    }
}
