/*
 * Runs the player screen and its drawer on top of the playback service. onCreate sets the shared
 * Global values, theme and locale, wires the views, registers the result launchers and a local
 * receiver for the service's broadcasts, then acts on any shared intent. Each onStart connects a
 * MediaController to ServicioReproduccionMedios asynchronously and each onStop releases it, so
 * mediaController is null whenever the screen is stopped or still connecting, and every control
 * checks for that before sending anything. The screen is redrawn by modificarInterfaz from three
 * sources: the controller listener, the service's local broadcasts, and a half-second ticker that
 * runs only while something plays. A shared file that arrives before the connection waits in
 * pendingPlay and plays once the controller is there.
 */
package com.abc.reproductor;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.MenuItem;
import android.view.WindowManager;
import android.util.Patterns;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionToken;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationView;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;

import unnamed.ActivityResultHandler;
import unnamed.CategoryClickListener;
import unnamed.ColorSpinnerAdapter;
import unnamed.ConsentComponents;
import unnamed.MobileAdsInitCallback;
import unnamed.NavigationItemListener;
import unnamed.PlaybackSettingsClickListener;
import unnamed.PlaylistClickListener;
import unnamed.MainGestureListener;
import unnamed.PlayPauseClickListener;
import unnamed.PurchaseErrorHandler;
import unnamed.RandomModeClickListener;
import unnamed.RestartPlaybackClickListener;
import unnamed.SettingsResultCallback;

/**
 * The launcher: the player screen with its drawer. It sets Global's statics, asks for the media
 * permissions, connects a MediaController to ServicioReproduccionMedios and shows what it plays.
 */
public class MainActivity extends AppCompatActivity {

    /** Set while another screen of the app is in front, so leaving it returns here. */
    public static boolean keepAlive = false;
    /** The store connection for the premium purchase, made on the first "buy". */
    public static BillingClient billingClient;

    /**
     * This same activity, set first thing in onCreate.
     */
    public MainActivity activity;
    /**
     * The connected controller; null until connectController's future completes and again after
     * onStop, so every use checks it first.
     */
    public MediaController mediaController;
    /**
     * The controller connection in progress or done; while it is non-null, connectController
     * starts no second one, and onStop releases and clears it.
     */
    public ListenableFuture<MediaController> controllerFuture;
    public LayoutInflater layoutInflater;
    public ViewFlipper mainFlipper;
    public TextSwitcher lyricsSwitcher;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public ActivityResultLauncher<Intent> mediaPickerLauncher;
    public ActivityResultLauncher<Intent> settingsLauncher;
    /** The system folder picker for the library folder (prefBib2, or the library's first opening). */
    public ActivityResultLauncher<Uri> folderLauncher;
    /** The library screen that waits for the library folder; null when settings asked for it. */
    private Intent pendingLibrary;
    /**
     * One entry per dialog this screen opened: handleIncomingIntent pushes false, and the dialog's
     * dismissal or playPending pops the last entry, each only when the list is not empty.
     */
    public ArrayList<Boolean> dialogStack = new ArrayList<>();
    /**
     * The MIME type of the last shared intent acted on, or null when the sender gave none.
     */
    public String intentMimeType;
    public boolean fullscreenMode;
    public View infoLayout, controlsTopLayout, controlsBottomLayout;
    public Runnable pendingHide;
    public float startScale, endScale;
    public boolean wasPaused;
    public ImageView coverImage;
    /**
     * The artwork modificarInterfaz showed last: decoded from the metadata's bytes, else the
     * service's current image; null when the cover shows a drawable instead.
     */
    public Bitmap coverBitmap;
    /**
     * The metadata modificarInterfaz showed last, MediaMetadata.EMPTY when nothing was available.
     */
    public MediaMetadata currentMetadata;
    public TextView auxText1, auxText2, auxText3, auxText4, auxText5, realSpeedText;
    public SeekBar auxSeekBar, secondarySeekBar, thirdSeekBar, fourthSeekBar;
    public TextView titleText, artistText, albumText, stateText, positionText;
    public SeekBar progressBar;
    /** While a finger is on the progress bar, the bar follows it and the player seeks when it is lifted. */
    private boolean progressTouched;
    /** Network monitoring registered through TaskRunnable (MainActivityRef, 3). */
    public android.net.ConnectivityManager connectivityMonitor;
    public android.net.ConnectivityManager.NetworkCallback sessionListener;
    public ImageButton playPauseButton, randomButton, repeatButton;
    /**
     * Turns touches on the cover into MainGestureListener's gestures.
     */
    private GestureDetector gestureDetector;
    /** A shared media file waiting for the controller to connect. */
    private PlaylistClickListener pendingPlay;
    /**
     * A single instance, so onStop removes exactly the listener that connectController added.
     */
    private final ControllerListener controllerListener = new ControllerListener();
    /** While playing, the position and the synced lyrics move on twice a second. */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // Redraws the whole screen on each tick, position and synced line included.
            modificarInterfaz();
            // The loop reposts itself only while playing, so a pause ends it; ControllerListener
            // and connectController start it again, each removing any queued tick first so two
            // loops never run side by side.
            if (mediaController != null && mediaController.isPlaying())
                mainFlipper.postDelayed(this, 500);
        }
    };
    /** The current item's synced lyrics, shown line by line as it plays; null without them. */
    public TreeMap<Long, String> syncedLyrics;
    /** The item (mediaId) whose lyrics the screen holds. */
    private String lyricsItemId;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it keeps hearing the service while
     * the screen is stopped; modificarInterfaz then reads the service's statics, as there is no
     * controller.
     */
    private final BroadcastReceiver serviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("LetrasDisponiblesRep".equals(intent.getAction())) {
                // The synced lyrics arrive as a serialized TreeMap from each line's start time to
                // the line; a missing extra gives null, and then showSyncedLine changes nothing.
                syncedLyrics = (TreeMap<Long, String>) intent.getSerializableExtra("letrasSinc");
                // Kept so connectController can tell whether these lyrics still belong to the
                // current item after the screen was away.
                lyricsItemId = intent.getStringExtra("mediaId");
                String lyrics = intent.getStringExtra("letras");
                // Plain lyrics show only while prefInt10 (on by default) is on; during playback
                // showSyncedLine then replaces them with the synced line, when there is one.
                if (lyrics != null && Global.displayPreferences.getBoolean("prefInt10", true)) {
                    lyricsSwitcher.setVisibility(View.VISIBLE);
                    lyricsSwitcher.setText(lyrics);
                }
            } else if ("CERRAR".equals(intent.getAction())) {
                // The service's Exit (notification, widget, sleep timer) closes the app as the drawer's does.
                closeApp(false);
            } else {
                // metadatosServicioModificados and widget_metadatos both just redraw from the
                // current state.
                modificarInterfaz();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Globals, locale and theme are set before super.onCreate and setContentView, so the views
        // inflated next already take the chosen theme.
        this.activity = this;
        initGlobals(this);
        Global.applyLocale(this, -1);
        // initGlobals, just above, has clamped themeIndex to the range of themeResources.
        setTheme(Global.themeResources[Global.themeIndex]);
        super.onCreate(savedInstanceState);
        this.layoutInflater = getLayoutInflater();
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Android gives the activity its label in the device's language, not in the one chosen in the drawer.
        setTitle(R.string.app_name);
        this.drawerLayout = findViewById(R.id.drawer);
        this.navigationView = findViewById(R.id.navigationView);
        this.mainFlipper = findViewById(R.id.flipperPrincipal);
        this.lyricsSwitcher = findViewById(R.id.letras);
        this.coverImage = findViewById(R.id.caratula);
        this.titleText = findViewById(R.id.titulo);
        this.artistText = findViewById(R.id.interprete);
        this.albumText = findViewById(R.id.album);
        this.stateText = findViewById(R.id.estado);
        this.positionText = findViewById(R.id.posicion);
        this.progressBar = findViewById(R.id.progreso);
        this.playPauseButton = findViewById(R.id.PlayPausa);
        this.randomButton = findViewById(R.id.aleatorio);
        this.repeatButton = findViewById(R.id.repetir);
        this.infoLayout = findViewById(R.id.informacion);
        this.controlsTopLayout = findViewById(R.id.controlesSuperiores);
        this.controlsBottomLayout = findViewById(R.id.controlesInferiores);
        this.realSpeedText = findViewById(R.id.velocidadReal);

        this.playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        findViewById(R.id.Replay).setOnClickListener(new RestartPlaybackClickListener(this));
        this.randomButton.setOnClickListener(new RandomModeClickListener(this));
        // As the shuffle button: the next of the service's four repeat settings, sent as a session command.
        this.repeatButton.setOnClickListener(view -> {
            if (this.mediaController == null)
                return;
            // Cycles the four settings 1, 2, 3, 4 and back to 1: setting 4 gives 4 % 4 + 1 = 1,
            // setting 2 gives 3; a stored 0 also gives 1.
            int repeat = ServicioReproduccionMedios.repeatSetting % 4 + 1;
            Bundle parameters = new Bundle();
            parameters.putInt("TIPO_REPETICIÓN", repeat);
            // The new value travels in the arguments bundle, where the service's
            // handleCustomCommand reads it under the same key; the command's own extras stay
            // empty.
            this.mediaController.sendCustomCommand(new SessionCommand("TIPO_REPETICIÓN", new Bundle()), parameters);
            // The icon changes at once from the value sent, without waiting for the service to
            // broadcast.
            updateRepeatShuffleIcons(repeat, ServicioReproduccionMedios.shuffleSetting);
        });
        this.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Seeks here only for changes outside a drag, such as key presses; during a drag
                // progressTouched holds the seek until the finger lifts, and modificarInterfaz's
                // own setProgress calls come with fromUser false, so they never seek.
                if (fromUser && !progressTouched && mediaController != null)
                    mediaController.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // While set, modificarInterfaz leaves the bar's max and progress alone, so the
                // thumb stays under the finger.
                progressTouched = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                progressTouched = false;
                // One seek at the end of the drag, to where the finger was lifted.
                if (mediaController != null)
                    mediaController.seekTo(bar.getProgress());
            }
        });
        this.gestureDetector = new GestureDetector(this, new MainGestureListener(this));
        // Returns the detector's answer, so touches it consumes go no further.
        this.coverImage.setOnTouchListener((view, event) -> this.gestureDetector.onTouchEvent(event));
        findViewById(R.id.ajustesReproduccion).setOnClickListener(new PlaybackSettingsClickListener(this));
        findViewById(R.id.categoriaCanciones).setOnClickListener(new CategoryClickListener(this, "0", 0, null));
        this.navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        setUpThemeSpinner();

        // Result launchers have to be registered while the activity is being created, before it
        // starts, as the Activity Result API requires.
        this.mediaPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this)::onActivityResult);
        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsResultCallback(this)::onActivityResult);
        // The folder picker hands a tree URI, or null when cancelled, to onFolderChosen.
        this.folderLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), this::onFolderChosen);

        IntentFilter filter = new IntentFilter("metadatosServicioModificados");
        filter.addAction("LetrasDisponiblesRep");
        filter.addAction("widget_metadatos");
        filter.addAction("CERRAR");
        // A local broadcast reaches only this process; the one receiver takes all four actions and
        // tells them apart by action name.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.serviceReceiver, filter);

        // The order at the end matters: window flags and preferences need the views found above,
        // and handleIncomingIntent comes last, before onStart, so mediaController is still null
        // there and a shared file waits in pendingPlay.
        applyWindowFlags();
        applyPreferences();
        requestPermissionsIfNeeded();
        requestConsent();
        handleIncomingIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then see this intent rather than the one that first started the
        // activity.
        setIntent(intent);
        handleIncomingIntent(intent);
    }

    /**
     * Consent (User Messaging Platform) and Mobile Ads. Global.currentSession holds the consent
     * information; once it is known, MobileAdsInitCallback starts Mobile Ads and hides the privacy
     * item unless privacy options are required.
     */
    private void requestConsent() {
        // Other screens read the consent information from Global.currentSession.
        Global.currentSession = ConsentComponents.get(this).consentInformation();
        new MobileAdsInitCallback(this).onReady();
    }

    /** The drawer's themes item shows a spinner of the theme names; choosing one applies it. */
    private void setUpThemeSpinner() {
        MenuItem themesItem = this.navigationView.getMenu().findItem(R.id.temas);
        String[] names = getResources().getStringArray(R.array.nombresTemas);
        Spinner spinner = new Spinner(this);
        spinner.setAdapter(new ColorSpinnerAdapter(this, this, R.layout.item_spinner, names, names));
        // Selected without animation and before the listener is set, so the stored theme shows
        // without a choice being reported.
        spinner.setSelection(Global.themeIndex, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the theme already in use does nothing; this also absorbs the callback a
                // Spinner may send for its initial selection.
                if (position == Global.themeIndex)
                    return;
                Global.themeIndex = position;
                // Stored under "tema", which initGlobals reads back when the activity is
                // recreated.
                Global.preferences.edit().putInt("tema", position).apply();
                // recreate runs onCreate again, where setTheme applies the new index before any
                // view is inflated.
                recreate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        themesItem.setActionView(spinner);
    }

    /**
     * VIEW and SEND intents: a shared media file plays; a shared web link opens a dialog offering
     * play (0), download audio (1) or download video (2), handled by PlaylistClickListener.
     */
    private void handleIncomingIntent(Intent intent) {
        // Launches without an action, and intents already handled (their action is set to null
        // below), do nothing.
        if (intent == null || intent.getAction() == null)
            return;
        ArrayList<Uri> uris = new ArrayList<>();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            if (intent.getData() != null)
                uris.add(intent.getData());
        } else if (Intent.ACTION_SEND.equals(intent.getAction())) {
            // A shared file wins over shared text when both are present.
            Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (stream != null) {
                uris.add(stream);
            } else if (text != null) {
                Matcher matcher = Patterns.WEB_URL.matcher(text);
                if (matcher.find())
                    uris.add(Uri.parse(matcher.group().contains("://") ? matcher.group() : "http://" + matcher.group()));
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            // A multiple share may bring several URIs; all of them go to the same listener.
            ArrayList<Uri> streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (streams != null)
                uris.addAll(streams);
        }
        // Nothing usable was shared: no dialog and no playback.
        if (uris.isEmpty())
            return;
        // Handled once: a recreated activity does not act on the same intent again.
        intent.setAction(null);
        this.intentMimeType = intent.getType();
        String scheme = uris.get(0).getScheme();
        // Only the first URI's scheme decides: a list that starts with a content or file URI plays
        // even if later entries are links.
        boolean link = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(link ? R.string.DiálogoEnlaceTítulo : R.string.enlaceReproducir)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        LinearLayout options = new LinearLayout(this);
        options.setOrientation(LinearLayout.VERTICAL);
        int[] labels = {R.string.enlaceReproducir, R.string.enlaceDescargarAudio, R.string.enlaceDescargarVideo};
        // Links get three buttons (modes 0, 1 and 2); files get only mode 0, and for them the
        // dialog is never shown.
        for (int mode = 0; mode < (link ? 3 : 1); mode++) {
            Button button = new Button(this);
            button.setText(labels[mode]);
            // Each button's listener holds the dialog, its mode and the whole URI list.
            button.setOnClickListener(new PlaylistClickListener(this, dialog, mode, uris));
            options.addView(button);
        }
        dialog.setView(options);
        // Pushed before showing and popped by the dismissal below or, for files, by playPending,
        // so the stack stays matched either way.
        this.dialogStack.add(false);
        dialog.setOnDismissListener(d -> {
            if (!this.dialogStack.isEmpty())
                this.dialogStack.remove(this.dialogStack.size() - 1);
        });
        if (link) {
            dialog.show();
        } else {
            // A media file plays as soon as the controller is there.
            PlaylistClickListener play = new PlaylistClickListener(this, dialog, 0, uris);
            // Before the controller is connected, which is always the case during onCreate, the
            // play is kept and connectController runs it.
            if (this.mediaController != null)
                playPending(play);
            else
                this.pendingPlay = play;
        }
    }

    /** Sets Global's statics from the preferences and resources, once per process. */
    public static void initGlobals(Context context) {
        // Preferences come first, because everything below reads them.
        ServicioReproduccionMedios.initPreferences(context);
        Global.themeIndex = Global.preferences.getInt("tema", Global.themeIndex);
        // An out-of-range stored index falls back to the last theme: with five themes, a stored 9
        // or -1 becomes 4.
        if (Global.themeIndex < 0 || Global.themeIndex >= Global.themeResources.length)
            Global.themeIndex = Global.themeResources.length - 1;
        Global.equalizerBands = colors(context, R.array.temasColorFondo);
        Global.equalizerGains = colors(context, R.array.temasColorTexto);
        Global.equalizerPresets = colors(context, R.array.temasColorAcento);
        // These directories may be null when external storage is not available.
        Global.storageRootDir = context.getExternalFilesDir(null);
        Global.storageCacheDir = context.getExternalCacheDir();
        // Brings the stored folder grant back into Global; its result is not needed here, since
        // launchLibrary checks again.
        Global.restoreTreeUri(context);
        Global.playbackMode = Global.preferences.getInt("tipoOrdenItems", Global.playbackMode);
        Global.pendingScan = Global.preferences.getBoolean("sentidoOrdenItems", Global.pendingScan);
    }

    /**
     * Reads a typed array of colors into ints, 0 for an entry that is not a color, and recycles
     * the typed array as its API requires.
     */
    private static int[] colors(Context context, int arrayId) {
        TypedArray array = context.getResources().obtainTypedArray(arrayId);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++)
            colors[i] = array.getColor(i, 0);
        array.recycle();
        return colors;
    }

    private void requestPermissionsIfNeeded() {
        List<String> missing = new ArrayList<>();
        // Only permissions not yet granted are requested, all at once under request code 1.
        for (String permission : Global.permissionRequisites[0]) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        // Set whether or not a request is made, so it only records that this check ran.
        Global.permissionsRequested = true;
        if (!missing.isEmpty())
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start connects anew, since onStop dropped the previous controller.
        connectController();
    }

    @Override
    protected void onStop() {
        // The ticker stops first, so no tick runs against a controller being released.
        this.mainFlipper.removeCallbacks(this.progressTicker);
        // The listener comes off before the release, so no event reaches a stopped screen.
        if (this.mediaController != null)
            this.mediaController.removeListener(this.controllerListener);
        // releaseFuture releases the controller once connected, or cancels a connection still
        // pending.
        if (this.controllerFuture != null)
            MediaController.releaseFuture(this.controllerFuture);
        // Both cleared, so the next onStart builds a new connection and until then every control
        // sees no controller.
        this.controllerFuture = null;
        this.mediaController = null;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; the receiver stays through onStop so broadcasts
        // still update the screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.serviceReceiver);
        super.onDestroy();
    }

    public void connectController() {
        // A connection already started or done is not started again.
        if (this.controllerFuture != null)
            return;
        // The token names the service's component, so the connection goes to
        // ServicioReproduccionMedios.
        SessionToken token = new SessionToken(this, new ComponentName(this, ServicioReproduccionMedios.class));
        this.controllerFuture = new MediaController.Builder(this, token).buildAsync();
        // The callback runs on the main executor, so it can touch views directly.
        this.controllerFuture.addListener(() -> {
            try {
                // The call fails when the connection failed, or when onStop already released and
                // cleared the future; the callback then stops and the screen stays on the
                // service's statics.
                this.mediaController = this.controllerFuture.get();
            } catch (Exception e) {
                return;
            }
            this.mediaController.addListener(this.controllerListener);
            // Back on another item than the one whose lyrics the screen holds (changed while it was away): they go.
            MediaItem current = this.mediaController.getCurrentMediaItem();
            // Objects.equals also covers null: lyrics held for no item with no current item are
            // kept, lyrics belonging to another item go.
            if (!java.util.Objects.equals(this.lyricsItemId, current != null ? current.mediaId : null)) {
                this.syncedLyrics = null;
                this.lyricsSwitcher.setCurrentText(null);
            }
            // Cleared before playing, so the same pending share cannot be played twice.
            if (this.pendingPlay != null) {
                PlaylistClickListener play = this.pendingPlay;
                this.pendingPlay = null;
                playPending(play);
            }
            // A queued tick is removed before the direct run, so only one ticker loop exists; the
            // run draws at once and keeps looping only while playing.
            this.mainFlipper.removeCallbacks(this.progressTicker);
            this.progressTicker.run();
        }, ContextCompat.getMainExecutor(this));
    }

    /** Plays a shared media file; its dialog was never shown, so its stack entry goes here. */
    private void playPending(PlaylistClickListener play) {
        // Calls the listener as if its button had been pressed, with no view.
        play.onClick(null);
        if (!this.dialogStack.isEmpty())
            this.dialogStack.remove(this.dialogStack.size() - 1);
    }

    /** Shows what the service plays and its state. */
    public void modificarInterfaz() {
        // With a controller its metadata; without one (stopped or connecting), the service's
        // static copy.
        MediaMetadata metadata = this.mediaController != null ? this.mediaController.getMediaMetadata() : ServicioReproduccionMedios.currentMetadata;
        if (metadata == null)
            metadata = MediaMetadata.EMPTY;
        this.currentMetadata = metadata;
        // No title means nothing is playing: the "no playback" text shows and artist and album
        // stay blank.
        this.titleText.setText(metadata.title != null ? metadata.title : getString(R.string.sinReproduccion));
        this.artistText.setText(metadata.artist != null ? metadata.artist : "");
        this.albumText.setText(metadata.albumTitle != null ? metadata.albumTitle : "");
        // Artwork bytes are decoded on every redraw; bytes that do not decode give null and fall
        // through to the drawable.
        this.coverBitmap = metadata.artworkData != null ? BitmapFactory.decodeByteArray(metadata.artworkData, 0, metadata.artworkData.length) : ServicioReproduccionMedios.imagenActual;
        // Fallback order: decoded bitmap, the service's current image, the service's drawable id,
        // then the generic file icon.
        if (this.coverBitmap != null)
            this.coverImage.setImageBitmap(this.coverBitmap);
        else
            this.coverImage.setImageResource(ServicioReproduccionMedios.recursoDrawableItemActual != 0 ? ServicioReproduccionMedios.recursoDrawableItemActual : R.drawable.icrn_archivo);
        // Without a controller the button always shows play.
        boolean playing = this.mediaController != null && this.mediaController.isPlaying();
        this.playPauseButton.setImageResource(playing ? R.drawable.icrn_pausa : R.drawable.icrn_play);
        // Both states are clamped to their arrays' ranges, 0–7 and 0–3: a service state of -1
        // shows entry 0, a state of 9 shows entry 7.
        this.stateText.setText(getResources().getStringArray(R.array.estadosServicio)[Math.max(0, Math.min(7, ServicioReproduccionMedios.estadoServicio))]
                + " · " + getResources().getStringArray(R.array.estadosReproductor)[Math.max(0, Math.min(3, ServicioReproduccionMedios.estadoReproductor))]);
        if (this.mediaController != null) {
            long duration = this.mediaController.getDuration();
            long position = this.mediaController.getCurrentPosition();
            // An unknown or zero duration shows as 0:00; media3 reports an unknown duration as a
            // negative value.
            this.positionText.setText(Global.formatMillisCeil(position) + " / " + (duration > 0 ? Global.formatMillisCeil(duration) : "0:00"));
            // During a drag the bar is left where the finger holds it.
            if (!this.progressTouched) {
                this.progressBar.setMax(duration > 0 ? (int) duration : 0);
                this.progressBar.setProgress((int) position);
            }
            // The synced line follows the same position the bar shows.
            showSyncedLine(position);
        }
        // The icons follow the service's static settings, which its custom command handler
        // updates.
        updateRepeatShuffleIcons(ServicioReproduccionMedios.repeatSetting, ServicioReproduccionMedios.shuffleSetting);
    }

    /** The synced line at the position, moved by the prefInt10b offset in milliseconds. */
    private void showSyncedLine(long position) {
        // Without synced lyrics, or with lyrics turned off, the text shown is left as it is.
        if (this.syncedLyrics == null || !Global.displayPreferences.getBoolean("prefInt10", true))
            return;
        int offset;
        try {
            offset = Integer.parseInt(Global.displayPreferences.getString("prefInt10b", "0"));
        } catch (NumberFormatException e) {
            // As PreferenciaIntroTiempo1 reads it: an unreadable value is 0.
            offset = 0;
        }
        // floorEntry picks the last line that started at or before the shifted time: with lines at
        // 0, 12000 and 15500 ms, position 14000 and offset 500 give 14500, so the 12000 line;
        // before the first line there is none and nothing changes.
        Map.Entry<Long, String> line = this.syncedLyrics.floorEntry(position + offset);
        // A TextSwitcher's children are TextViews, so the cast holds.
        CharSequence shown = ((TextView) this.lyricsSwitcher.getCurrentView()).getText();
        // setText runs only when the line changes, not on every half-second tick, so the switch
        // animation plays once per line.
        if (line != null && !line.getValue().contentEquals(shown)) {
            this.lyricsSwitcher.setVisibility(View.VISIBLE);
            this.lyricsSwitcher.setText(line.getValue());
        }
    }

    public void updateRepeatShuffleIcons(int repeat, int random) {
        // Shuffle settings 2 and 3 show at full opacity, every other value dimmed.
        this.randomButton.setAlpha(random == 2 || random == 3 ? 1f : 0.4f);
        // The repeat setting is clamped to 1–4 and picks icon setting − 1: 1 list, 2 all, 3 one, 4
        // pause at end; a stored 0 shows setting 1's icon.
        this.repeatButton.setImageResource(new int[]{R.drawable.icrn_repetir_lista, R.drawable.icrn_repetir_todo,
                R.drawable.icrn_repetir_uno, R.drawable.icrn_pausar_final}[Math.max(1, Math.min(4, repeat)) - 1]);
    }

    public void applyWindowFlags() {
        boolean overLockScreen = Global.displayPreferences.getBoolean("prefInt2", false);
        // setShowWhenLocked and setTurnScreenOn exist from API 27 (O_MR1); older versions skip
        // both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(overLockScreen);
            // Turning the screen on (prefInt3) applies only together with showing over the lock
            // screen.
            setTurnScreenOn(overLockScreen && Global.displayPreferences.getBoolean("prefInt3", false));
        }
        // prefInt4 keeps the screen on while this window is visible; turned off, the flag is
        // cleared, so a change of the setting takes effect both ways.
        if (Global.displayPreferences.getBoolean("prefInt4", false))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void applyPreferences() {
        Global.applyOrientation(this);
        // With lyrics turned off the text is cleared and the switcher takes no space; turned back
        // on, lyrics show again when the service next sends them.
        if (!Global.displayPreferences.getBoolean("prefInt10", true)) {
            this.lyricsSwitcher.setText(null);
            this.lyricsSwitcher.setVisibility(View.GONE);
        }
    }

    public void goOfflineLibrarySettingsFragment() {
        showAnalyzeLibraryDialog();
    }

    /** Settings' library folder (prefBib2): the user chooses it, then the library is analysed again. */
    public static void refreshAfterSettings(MainActivity activity) {
        // Clearing the waiting screen makes onFolderChosen run a new analysis instead of opening
        // the library.
        activity.pendingLibrary = null;
        // The picker opens at the current folder when one is stored.
        activity.folderLauncher.launch(Global.treeUri);
    }

    /** The chosen folder becomes the library folder; a cancelled picker changes nothing. */
    private void onFolderChosen(Uri tree) {
        // Read and cleared before the null check, so a cancelled picker also drops the library
        // screen that waited.
        Intent library = this.pendingLibrary;
        this.pendingLibrary = null;
        if (tree == null)
            return;
        Global.persistTreeUri(this, tree);
        // The library screen that waited opens now; otherwise, coming from settings, the library
        // is analysed again.
        if (library != null)
            launchLibrary(library);
        else
            analyzeLibrary();
    }

    private void analyzeLibrary() {
        // The service handles this action in onStartCommand by starting an analysis, unless one
        // already runs.
        getApplicationContext().startService(new Intent("analizarBiblioteca", null, getApplicationContext(), ServicioReproduccionMedios.class));
    }

    public static void initBillingClient(MainActivity activity) {
        // PurchaseErrorHandler receives purchase updates; pending purchases are enabled on the
        // client.
        billingClient = BillingClient.newBuilder(activity).setListener(new PurchaseErrorHandler(activity)).enablePendingPurchases().build();
    }

    /** Premium (the effects, the floating player, Cast) is on when a purchased item is the given product. */
    public static void verifyPurchases(Context context, List purchases, String product) {
        // The list is raw: each element has to be a Purchase.
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            // Pending purchases do not count; each matching purchased item turns premium on and
            // shows the message again.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains(product)) {
                Global.effectsAvailable = true;
                Global.showMessageById(context, null, R.string.TostadaCompraRealizada);
            }
        }
    }

    public void updateMenuState(boolean libraryChanged, boolean premiumChanged) {
        this.navigationView.getMenu().findItem(R.id.efectos).setVisible(true);
    }

    public void launchLibrary(Intent intent) {
        // The library screen reads the library folder: without a stored grant the user chooses it first.
        if (Global.treePath == null && !Global.restoreTreeUri(this)) {
            // Kept for onFolderChosen, which opens it once a folder is chosen.
            this.pendingLibrary = intent;
            this.folderLauncher.launch(null);
            return;
        }
        // Set before leaving, so returning from the library comes back to this screen.
        keepAlive = true;
        startActivity(intent);
    }

    public void openLibrary() {
        launchLibrary(new Intent(this, BibliotecaActivity.class));
    }

    public void showAnalyzeLibraryDialog() {
        // Only OK starts the analysis; cancel changes nothing.
        new AlertDialog.Builder(this)
                .setTitle(R.string.analizarBiblioteca)
                .setMessage(R.string.DiálogoAnalizarBibliotecaTexto)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> analyzeLibrary())
                .setNegativeButton(android.R.string.cancel, null)
                .create().show();
    }

    public void closeApp(boolean stopService) {
        // Only with stopService does the service get the stop request; after the service's own
        // CERRAR broadcast it is already stopping.
        if (stopService)
            getApplicationContext().startService(new Intent("cerrarServicio", null, getApplicationContext(), ServicioReproduccionMedios.class));
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        finishAffinity();
    }

    private final class ControllerListener implements Player.Listener {
        @Override
        public void onEvents(Player player, Player.Events events) {
            // A new item drops the previous item's lyrics; the service sends the new ones as
            // LetrasDisponiblesRep.
            if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                syncedLyrics = null;
                lyricsSwitcher.setCurrentText(null);
            }
            // When playing starts, the ticker restarts after any queued tick is removed, so two
            // loops never run.
            if (events.contains(Player.EVENT_IS_PLAYING_CHANGED) && player.isPlaying()) {
                mainFlipper.removeCallbacks(progressTicker);
                mainFlipper.post(progressTicker);
            }
            // Every event batch redraws, whatever it held.
            modificarInterfaz();
        }
    }
}
