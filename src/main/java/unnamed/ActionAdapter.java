/*
 * Lets one adapter object act as many small callbacks. It implements single-method interfaces from
 * the car app, media, accessibility and input libraries, plus local ones, and each instance holds
 * a target object and a kind number. Methods that switch on kind use it to choose what to do with
 * the target; the other methods ignore kind and cast the target to the one type they need. The
 * work covers player listener events, car host calls, jobs on a SQLite-backed event store, a
 * gzipped JSON POST over HTTP, and unpacking bundled archives. If the target's runtime type
 * differs from what the called method casts to, that call throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.HostCall;
import androidx.car.app.IAppHost;
import androidx.car.app.ICarHost;
import androidx.car.app.ScreenManager;
import androidx.car.app.model.TemplateWrapper;
import androidx.car.app.model.Toggle;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.PanModeListener;
import androidx.car.app.utils.RemoteUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.cast.CastPlayer;
import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.abc.reproductor.Global;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * An instance is only useful through the interfaces whose casts match its target and kind, so
 * whoever builds one fixes which callbacks it may serve.
 */
public final class ActionAdapter
        implements HostCall,
        RemoteUtils.HostCall,
        Toggle.OnCheckedChangeListener,
        InputConnectionCompat.OnCommitContentListener,
        ListenerSet.Event,
        BackgroundTask,
        ListenerSet.IterationFinishedEvent,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        Consumer,
        AsyncTransform,
        Transformer,
        GuardedTask,
        AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    /**
     * The object that every callback casts and acts on. Its required type depends on the method
     * called and, for switching methods, on kind.
     */
    public final Object target;
    // selects which wrapped action the shared callbacks run
    public final int kind;

    /**
     * Nothing is checked here, so a mismatched target or kind only fails when a callback runs.
     */
    public ActionAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 9 always throws. Any other kind hands the value to the target's handleCues, so the
        // value must be a CuesWithTiming.
        switch (kind) {
            case 9:
                throw new UnsupportedOperationException("SubtitleExtractor handles its cues in a private method");
            default:
                ((EmptyItemListFactory) target).handleCues((CuesWithTiming) value);
                return;
        }
    }

    @Override
    public final ListenableFuture apply(Object value) {
        // The input is ignored, so every call returns the same future object held as target.
        return (ListenableFuture) this.target;
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Wraps the single definition in a one-element array, passes null for the factory's other
        // three arguments, and keeps element 0 of the returned selections.
        return ((RandomTrackSelection.Factory) this.target).createTrackSelections(new ExoTrackSelection.Definition[] {definition}, null, null, null)[0];
    }

    @Override // androidx.car.app.utils.RemoteUtils.HostCall
    public final Object dispatch() {
        // Asks the manager's top screen for its current template and wraps it for the host.
        return TemplateWrapper.wrap(((ScreenManager) this.target).getTop().onGetTemplate());
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 14:
                LogEventStore logEventStore = (LogEventStore) ((EventStore) target);
                // The cutoff is the current clock time minus the configured clean-up age. For
                // example, time 10,000 and age 3,000 give 7,000, which goes to CleanUpAction
                // inside a transaction.
                long cutoff = logEventStore.clock.getTime() - logEventStore.config.getCleanUpAge();
                // The Integer from the transaction is unboxed and then reboxed because the method
                // returns Object.
                return ((Integer) logEventStore.runInTransaction(new CleanUpAction(logEventStore, cutoff))).intValue();
            case 15:
                LogEventStore heldStore = (LogEventStore) ((StoreHolder) target).store;
                // The action's result is dropped, so this case always returns null.
                heldStore.runInTransaction(new StoreAction(heldStore, 0));
                return null;
            case 16:
                LogEventStore metricsStore = (LogEventStore) ((MetricsStore) target);
                int droppedCode = LogEventDropped.code;
                MetricsBuilder metricsBuilder = new MetricsBuilder();
                HashMap droppedBySource = new HashMap();
                SQLiteDatabase database = metricsStore.getDatabase();
                // The transaction is marked successful only after the cursor handler returns. The
                // finally block then commits, and if the query or handler throws it rolls back
                // instead.
                database.beginTransaction();
                try {
                    // Reads every row of the dropped-events table. The handler receives the empty
                    // map and the builder so it can fill them while it walks the cursor.
                    LogEventDropped result = (LogEventDropped) LogEventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorHandler(metricsStore, droppedBySource, metricsBuilder, 6));
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            default:
                SchedulerInit schedulerInit = (SchedulerInit) target;
                LogEventStore initStore = (LogEventStore) schedulerInit.store;
                // The query runs inside its own transaction. Scheduling happens afterwards, once
                // for each returned context, with 1 passed as the second argument.
                for (EventContext eventContext : (Iterable<EventContext>) initStore.runInTransaction(new StoreQuery(23))) {
                    schedulerInit.scheduler.schedule(eventContext, 1);
                }
                return null;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                ((Player.Listener) listener).onTimelineChanged((Timeline) target, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
                return;
            case 3:
                ((Player.Listener) listener).onPlaybackParametersChanged((PlaybackParameters) target);
                return;
            case 4:
                ((Player.Listener) listener).onTracksChanged((Tracks) target);
                return;
            // For any kind other than 2 to 4, the target must be a NoisyReceiver and the
            // listener a Player.Listener.
            default:
                NoisyReceiver noisyReceiver = (NoisyReceiver) target;
                ((Player.Listener) listener).onPlayWhenReadyChanged(noisyReceiver.player.playWhenReady, 3);
                return;
        }
    }

    @Override // androidx.car.app.model.Toggle.OnCheckedChangeListener
    public final void onCheckedChange(boolean z) {
        ((PanModeListener) this.target).onPanModeChanged(z);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Builds a basic input connection on the target view, with false for full editor, wraps it
        // with a fresh EditorInfo, and commits the content through it. The boolean from
        // commitContent is returned unchanged.
        return InputConnectionCompat.commitContent(InputConnectionCompat.createWrapper((View) this.target, new BaseInputConnection((View) this.target, false), new EditorInfo()), new EditorInfo(), inputContentInfoCompat, i, bundle);
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 22:
                View view = (AccessibleView) target;
                int stateCode = AccessibleView.stateCode;
                // With touch exploration on, the view can take focus in touch mode; with it off,
                // it cannot.
                view.setFocusableInTouchMode(z);
                return;
            default:
                DropdownMenuDelegate menuHelper = (DropdownMenuDelegate) target;
                // Acts only when the auto-complete view exists and its input type is 0. Otherwise
                // the end icon's accessibility importance is left unchanged.
                if (menuHelper.autoCompleteView == null || menuHelper.autoCompleteView.getInputType() != 0) {
                    return;
                }
                // Maps touch exploration on to 2 (IMPORTANT_FOR_ACCESSIBILITY_NO) and off to 1
                // (IMPORTANT_FOR_ACCESSIBILITY_YES).
                ViewCompat.setImportantForAccessibility(menuHelper.endIconView, z ? 2 : 1);
                return;
        }
    }

    @Override
    public final void run() {
        YtdlpInitializer ytdlpInitializer = (YtdlpInitializer) this.target;
        // Locks the initializer so two runs cannot delete and extract the same directories at the
        // same time. available is cleared first and stays false on every early return or failure.
        synchronized (ytdlpInitializer) {
            YtdlpInitializer.available = false;
            // an older stored version means the bundled files are extracted again
            if (Global.preferences.getInt("versionYTDLP", 0) < 55) {
                // The base directory is removed with its contents. mkdirs is tried only when
                // the path no longer exists.
                if (ytdlpInitializer.baseDir.exists()) {
                    CastTempDirTask.delete(ytdlpInitializer.baseDir);
                }
                if (!ytdlpInitializer.baseDir.exists() && !ytdlpInitializer.baseDir.mkdirs()) {
                    // The directory could not be created, so the method gives up with available
                    // false and ready unchanged.
                    return;
                }
            } else if (ytdlpInitializer.baseDir.exists()) {
                // The stored version is current and the files are present, so the method marks
                // ready without extracting anything.
                YtdlpInitializer.available = true;
                ytdlpInitializer.ready = true;
                return;
            } else if (!ytdlpInitializer.baseDir.mkdirs()) {
                // The version is current but the directory is gone, so it is recreated and
                // extraction below runs again.
                return;
            }
            try {
                InputStream open = ytdlpInitializer.context.getAssets().open("yt_dlp.zip");
                // The three extractions are chained with &&, so a false result skips the later
                // ones. Only when all three succeed are both flags set and the current version
                // stored. After a false result without an exception, the stored version is left
                // unchanged.
                if (AssetExtractor.extractStream(ytdlpInitializer.ytdlpDir.getAbsoluteFile(), open)
                        && AssetExtractor.extractFile(new File(ytdlpInitializer.nativeLibDir, "libpython.zip.so"), ytdlpInitializer.pythonDir)
                        && AssetExtractor.extractFile(new File(ytdlpInitializer.nativeLibDir, "libffmpeg.zip.so"), ytdlpInitializer.ffmpegDir)) {
                    YtdlpInitializer.available = true;
                    ytdlpInitializer.ready = true;
                    Global.preferences.edit().putInt("versionYTDLP", 55).apply();
                }
            } catch (Exception e) {
                // Any exception deletes the whole base directory and shows the message. The stored
                // version is not updated.
                CastTempDirTask.delete(ytdlpInitializer.baseDir);
                Global.showMessage(ytdlpInitializer.context, null, "YTDLP[init]: " + e.toString());
            }
        }
    }

    // BinarySearchSeeker.SeekTimestampConverter is protected, so it is not implemented here.
    public final long timeUsToTargetTime(long j) {
        // Returns a FLAC sample number for the given time, not a time value.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override
    public final Object transform(Object input) {
        // The whole body sits in one try so that checked exceptions such as IOException escape
        // unwrapped through sneakyThrow.
        try {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 13:
                    TransportBackend transport = (TransportBackend) target;
                    TransportRequest request = (TransportRequest) input;
                    URL url = request.url;
                    String tag = TransportLog.getTag("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    // Connect timeout is 30 s and the read timeout comes from the backend.
                    // Redirects are not followed, so 301, 302 and 307 reach the branch below.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(transport.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    // The request body is sent gzipped. The Accept-Encoding header means the
                    // response may also be gzipped, which is handled when it is read.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is added only when a key is present.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, the gzip stream before the raw output
                    // stream, which writes the gzip trailer before the body ends.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                            OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        JsonEncoder encoder = transport.encoder;
                        RequestBody body = request.body;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                        EncoderConfig config = encoder.config;
                        JsonValueWriter jsonWriter = new JsonValueWriter(bufferedWriter, config.encoders, config.valueWriters, config.defaultEncoder, config.skipNulls);
                        jsonWriter.encodeValue(body);
                        // Both the check and the flush happen inside the try block, before the
                        // streams close.
                        jsonWriter.checkActive();
                        jsonWriter.writer.flush();
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new HttpResult(500, null, 0L);
                    } catch (EncodingFailure | IOException e) {
                        TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new HttpResult(400, null, 0L);
                    }
                    // Reading the status code waits for the response to the body sent above.
                    int responseCode = httpURLConnection.getResponseCode();
                    Integer statusCode = Integer.valueOf(responseCode);
                    String statusTag = TransportLog.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", statusCode));
                    }
                    TransportLog.logHeader(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    TransportLog.logHeader(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // A 301, 302 or 307 returns the Location header as the new URL with a wait of
                    // 0. Any other non-200 code returns only the code, and 200 parses the body for
                    // a wait time.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new HttpResult(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                                InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                            long waitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
                            return new HttpResult(responseCode, null, waitMillis);
                        }
                    }
                    return new HttpResult(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                default:
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) input;
                    PayloadEncoding encoding = LogEventStore.DEFAULT_ENCODING;
                    // Groups rows by the id in column 0, creating a set the first time an id is
                    // seen. For example, rows (7,a,b) and (7,c,d) leave id 7 mapped to a set of
                    // two entries.
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(eventId));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(eventId), set);
                        }
                        set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2), null));
                    }
                    // The result lives in the target map, so null is returned.
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // androidx.car.app.HostCall
    public final Object dispatch(Object host) throws RemoteException {
        // Kind 0 sends the target location to the app host. Any other kind starts the car app with
        // the target intent. Both return null.
        switch (this.kind) {
            case 0:
                ((IAppHost) host).sendLocation((Location) this.target);
                return null;
            default:
                ((ICarHost) host).startCarApp((Intent) this.target);
                return null;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object listener, FlagSet flagSet) {
        ((Player.Listener) listener).onEvents((SimpleBasePlayer) this.target, new Player.Events(flagSet));
    }

    // rethrows checked exceptions that the implemented interface does not declare
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast is never checked at runtime, so the original throwable
        // is thrown as is. The RuntimeException return type only lets callers write throw before
        // the call.
        throw (T) thrown;
    }
}
