/*
 * Packs many small deferred actions into one Runnable class. The task id picks a switch case, and
 * the payload is cast to the type that case expects and then acted on. Cases cover lifecycle
 * dispatch, analytics release, billing and network callbacks, cast player updates,
 * playback-service restarts and notifications, and Material view relayouts. A payload of the wrong
 * type for its id fails with ClassCastException when run. Id 19, negative ids and ids above 23
 * fall to the default case, which treats the payload as a TextInputLayout.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.abc.reproductor.MainActivity;
import com.abc.reproductor.ServicioReproduccionMedios;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class TaskRunnable implements Runnable {

    public final int taskId;

    public final Object payload;

    public TaskRunnable(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.taskId;
        Object target = this.payload;
        switch (id) {
            case 0:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) target;
                // Pause is dispatched before stop, the order in which lifecycle events go.
                processLifecycleOwner.dispatchPauseIfNeeded$lifecycle_process_release();
                processLifecycleOwner.dispatchStopIfNeeded$lifecycle_process_release();
                return;
            case 1:
                ((DefaultAnalyticsCollector) target).release();
                return;
            case 2:
                BillingTask billingTask = (BillingTask) target;
                com.android.billingclient.api.BillingClient billingClient = MainActivity.billingClient;
                // Reports true to the billing task's callback.
                billingTask.callback.onResult(true);
                return;
            case 3:
                MainActivity activity = ((MainActivityRef) target).activity;
                // Registers the activity's session listener as the default network callback on its
                // connectivity monitor.
                activity.connectivityMonitor.registerDefaultNetworkCallback(activity.sessionListener);
                return;
            case 4:
                // Cases 4 to 7 each forward the payload to the shared cast player and do nothing
                // while no cast player exists.
                if (MediaLibrary.castPlayer != null) MediaLibrary.castPlayer.setPlaylistMetadata((MediaMetadata) target);
                return;
            case 5:
                if (MediaLibrary.castPlayer != null) MediaLibrary.castPlayer.setPlaybackParameters((PlaybackParameters) target);
                return;
            case 6:
                if (MediaLibrary.castPlayer != null) MediaLibrary.castPlayer.setTrackSelectionParameters((TrackSelectionParameters) target);
                return;
            case 7:
                if (MediaLibrary.castPlayer != null) MediaLibrary.castPlayer.addMediaItem((MediaItem) target);
                return;
            case 8:
                ((MediaLibrary) target).castContext.getSessionManager().endCurrentSession(true);
                return;
            case 9:
                // Clears playWhenReady, pauses the local player in some states, and sends listener
                // events 5 and 7 as described below.
                NoisyReceiver noisyReceiver = (NoisyReceiver) target;
                MediaLibrary mediaLibrary = noisyReceiver.player;
                boolean pending = mediaLibrary.playWhenReady;
                mediaLibrary.playWhenReady = false;
                ListenerSet listenerSet = mediaLibrary.listeners;
                // Event 5 goes out only when playWhenReady really changed from true to false.
                if (pending) {
                    listenerSet.sendEvent(5, new ActionAdapter(noisyReceiver, 11));
                }
                int state = mediaLibrary.localState;
                // Only local states 4, 5 and 7 pause the media player, and each of them ends at
                // state 5; for example, 7 becomes 5.
                if (state == 4 || state == 5 || state == 7) {
                    mediaLibrary.mediaPlayer.pause();
                    mediaLibrary.localState = 5;
                }
                // Event 7 is sent whether or not anything was paused.
                listenerSet.sendEvent(7, new ListenerEvent(16));
                return;
            case 10:
                ((PlaybackNotifier) target).player.applyCastRepeat();
                return;
            case 11:
                ServicioReproduccionMedios service = ((LibraryCallback) target).service;
                // Seeks to position 0 of the service's current track index.
                service.player.seekTo(service.trackIndex, 0L);
                return;
            case 12:
                ServiceRestartTask restartTask = (ServiceRestartTask) target;
                int restartMode = ServicioReproduccionMedios.currentMode;
                // Prepares the service again from position 0, with the flags true and false.
                restartTask.service.prepareAtPosition(0L, true, false);
                return;
            case 13:
                ServiceStateTask stateTask = (ServiceStateTask) target;
                int mode = ServicioReproduccionMedios.currentMode;
                // Applies the current static mode to the service through the static helper.
                ServicioReproduccionMedios.applyIntervalMode(stateTask.service, mode);
                return;
            case 14:
                ServicioReproduccionMedios downloadService = ((DownloadFilesRunnable) target).owner.service;
                int downloadMode = ServicioReproduccionMedios.currentMode;
                downloadService.prepareAtPosition(0L, true, false);
                return;
            case 15:
                ServicePlayerListener owner = ((ArtworkLoader) target).owner;
                ServicioReproduccionMedios ownerService = owner.servicio;
                int artworkMode = ServicioReproduccionMedios.currentMode;
                // The session state is updated before the notification is refreshed.
                ownerService.updateSessionState(true);
                owner.servicio.updateNotification(true);
                return;
            case 16:
                DeferredTask deferredTask = (DeferredTask) target;
                // Wraps the task with code 17 and posts it to the task's handler, so nothing runs
                // directly in this case.
                ActionAdapter action = new ActionAdapter(deferredTask, 17);
                ((TaskHandler) deferredTask.handler).post(action);
                return;
            case 17:
                View view = (View) target;
                int layoutFlag = ViewUtils.LAYOUT_FLAG;
                // Requests a new layout pass for the view.
                view.requestLayout();
                return;
            case 18:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                // Re-applies the current carousel alignment by setting it to itself.
                carouselLayoutManager.setCarouselAlignment(carouselLayoutManager.getCarouselAlignment());
                return;
            case 20:
                CallbackRegistration registration = (CallbackRegistration) target;
                BackCallbackHelper backCallbackHelper = registration.helper;
                if (backCallbackHelper != null) {
                    // Registration is skipped entirely when no helper is set.
                    backCallbackHelper.registerCallback(registration.dispatcher, registration.callback, true);
                }
                return;
            case 21:
                SideSheetSettleRunner sideSheetSettleRunner = (SideSheetSettleRunner) target;
                sideSheetSettleRunner.settlePending = false;
                // The behavior's drag helper and setStateInternal are not public. Its public
                // setState settles the sheet to the pending state through the behavior's own
                // drag helper and settle tracker, and sets the state when the slide ends.
                if (sideSheetSettleRunner.behavior.getState() == 2) {
                    // The sheet moves to the pending state only while getState returns 2. In any
                    // other state the pending state is not applied, though the flag has already
                    // been cleared.
                    sideSheetSettleRunner.behavior.setState(sideSheetSettleRunner.pendingState);
                }
                return;
            case 22:
                ((ViewStateUpdater) target).update(true);
                return;
            case 23:
                DropdownMenuDelegate dropdownDelegate = (DropdownMenuDelegate) target;
                // The icon and the stored flag both follow whether the popup is showing at this
                // moment.
                boolean isPopupShowing = dropdownDelegate.autoCompleteView.isPopupShowing();
                dropdownDelegate.setIconChecked(isPopupShowing);
                dropdownDelegate.popupShowing = isPopupShowing;
                return;
            // Covers id 19 and every id not listed above by requesting layout of the
            // TextInputLayout's edit text.
            default:
                ((TextInputLayout) target).getEditText().requestLayout();
                return;
        }
    }
}
