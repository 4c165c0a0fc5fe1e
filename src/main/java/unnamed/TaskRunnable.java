package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;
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
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
                return;
            case 1:
                DefaultAnalyticsCollector.o((DefaultAnalyticsCollector) target);
                return;
            case 2:
                BillingTask billingTask = (BillingTask) target;
                com.android.billingclient.api.a billingClient = MainActivity.billingClient;
                billingTask.callback.onResult(true);
                return;
            case 3:
                MainActivity activity = ((MainActivityRef) target).activity;
                activity.connectivityMonitor.register(activity.sessionListener);
                return;
            case 4:
                MediaLibrary.player.setPlaylistMetadata((MediaMetadata) target);
                return;
            case 5:
                MediaLibrary.player.setPlaybackParameters((PlaybackParameters) target);
                return;
            case 6:
                MediaLibrary.player.setTrackSelectionParameters((TrackSelectionParameters) target);
                return;
            case 7:
                MediaLibrary.player.addMediaItem((MediaItem) target);
                return;
            case 8:
                ((MediaLibrary) target).connection.current().setActive(true);
                return;
            case 9:
                PlaybackListener playbackListener = (PlaybackListener) target;
                MediaLibrary mediaLibrary = playbackListener.library;
                boolean pending = mediaLibrary.pendingNotify;
                mediaLibrary.pendingNotify = false;
                ListenerSet listenerSet = mediaLibrary.listeners;
                if (pending) {
                    listenerSet.sendEvent(5, new ActionAdapter(playbackListener, 11));
                }
                int state = mediaLibrary.playerState;
                if (state == 4 || state == 5 || state == 7) {
                    mediaLibrary.mediaPlayer.pause();
                    mediaLibrary.playerState = 5;
                }
                listenerSet.sendEvent(7, new SimpleEvent(16));
                return;
            case 10:
                ((MediaSessionObserver) target).player.invalidate();
                return;
            case 11:
                ServicioReproduccionMedios service = ((LibraryCallback) target).service;
                service.player.seekTo(service.trackIndex, 0L);
                return;
            case 12:
                ServiceRestartTask restartTask = (ServiceRestartTask) target;
                int requestCode = ServiceRestartTask.REQUEST_CODE;
                int restartMode = ServicioReproduccionMedios.currentMode;
                restartTask.service.playFromPosition(0L, true, false);
                return;
            case 13:
                ServiceStateTask stateTask = (ServiceStateTask) target;
                int mode = ServicioReproduccionMedios.currentMode;
                stateTask.target.applyMode(mode);
                return;
            case 14:
                ServicioReproduccionMedios downloadService = ((DownloadFilesRunnable) target).owner.service;
                int downloadMode = ServicioReproduccionMedios.currentMode;
                downloadService.playFromPosition(0L, true, false);
                return;
            case 15:
                ServiceConnector owner = ((ArtworkLoader) target).owner;
                ServicioReproduccionMedios ownerService = owner.service;
                int artworkMode = ServicioReproduccionMedios.currentMode;
                ownerService.refreshState(true);
                owner.service.refreshNotification(true);
                return;
            case 16:
                DeferredTask deferredTask = (DeferredTask) target;
                ActionAdapter action = new ActionAdapter(deferredTask, 17);
                ((TaskHandler) deferredTask.handler).post(action);
                return;
            case 17:
                View view = (View) target;
                int layoutFlag = ViewUtils.LAYOUT_FLAG;
                view.requestLayout();
                return;
            case 18:
                ((CarouselLayoutManager) target).s();
                return;
            case 20:
                CallbackRegistration registration = (CallbackRegistration) target;
                BackCallbackHelper backCallbackHelper = registration.helper;
                if (backCallbackHelper != null) {
                    backCallbackHelper.registerCallback(registration.dispatcher, registration.callback, true);
                }
                return;
            case 21:
                SideSheetSettleRunner sideSheetSettleRunner = (SideSheetSettleRunner) target;
                sideSheetSettleRunner.settlePending = false;
                ViewDragHelper viewDragHelper = sideSheetSettleRunner.behavior.p;
                if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
                    if (sideSheetSettleRunner.behavior.o == 2) {
                        sideSheetSettleRunner.behavior.f(sideSheetSettleRunner.pendingState);
                    }
                } else {
                    sideSheetSettleRunner.scheduleSettle(sideSheetSettleRunner.pendingState);
                }
                return;
            case 22:
                ((ViewStateUpdater) target).update(true);
                return;
            case 23:
                DropdownMenuDelegate dropdownDelegate = (DropdownMenuDelegate) target;
                boolean isPopupShowing = dropdownDelegate.autoCompleteView.isPopupShowing();
                dropdownDelegate.setIconChecked(isPopupShowing);
                dropdownDelegate.popupShowing = isPopupShowing;
                return;
            default:
                ((TextInputLayout) target).k.requestLayout();
                return;
        }
    }
}
