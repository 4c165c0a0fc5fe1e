/*
 * Reacts to Media3 player callbacks for the media service and keeps the service's static playback
 * state in step with the player. onEvents turns playback changes into a numeric state and
 * refreshes the notification and session. onMediaItemTransition keeps a most-recent-first list of
 * categories. onMediaMetadataChanged saves the category and the last item, works out the duration
 * and may read metadata aloud by TTS. onRepeatModeChanged and onShuffleModeEnabledChanged put the
 * player back in line with the service settings, and later work is posted to the service handler.
 */
package unnamed;

import static com.abc.reproductor.ServicioReproduccionMedios.applyIntervalMode;
import static com.abc.reproductor.ServicioReproduccionMedios.cachedItem;
import static com.abc.reproductor.ServicioReproduccionMedios.cachedItemImage;
import static com.abc.reproductor.ServicioReproduccionMedios.cachedItemInfo;
import static com.abc.reproductor.ServicioReproduccionMedios.cachedItemText;
import static com.abc.reproductor.ServicioReproduccionMedios.categoryCode;
import static com.abc.reproductor.ServicioReproduccionMedios.buildMediaId;
import static com.abc.reproductor.ServicioReproduccionMedios.categoryName;
import static com.abc.reproductor.ServicioReproduccionMedios.currentMetadata;
import static com.abc.reproductor.ServicioReproduccionMedios.lastMediaId;
import static com.abc.reproductor.ServicioReproduccionMedios.estadoReproductor;
import static com.abc.reproductor.ServicioReproduccionMedios.recentCategories;
import static com.abc.reproductor.ServicioReproduccionMedios.repeatSetting;
import static com.abc.reproductor.ServicioReproduccionMedios.reportedPlaybackState;
import static com.abc.reproductor.ServicioReproduccionMedios.shuffleSetting;
import static com.abc.reproductor.ServicioReproduccionMedios.stateActions;
import static com.abc.reproductor.ServicioReproduccionMedios.ttsMuted;
import static com.abc.reproductor.ServicioReproduccionMedios.deviceType;

import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;

import com.abc.reproductor.Global;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;

import java.util.ArrayList;
import java.util.List;

public final class ServicePlayerListener implements Player.Listener {
    /**
     * Most callbacks read and drive this service; the shared playback fields come from its static
     * members.
     */
    public final ServicioReproduccionMedios servicio;

    public ServicePlayerListener(ServicioReproduccionMedios servicio) {
        this.servicio = servicio;
    }

    /**
     * This callback, like every other one here that only calls Player.Listener.super, keeps the
     * interface's empty default.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes a) {
        Player.Listener.super.onAudioAttributesChanged(a);
    }

    @Override
    public final void onAudioSessionIdChanged(int id) {
        Player.Listener.super.onAudioSessionIdChanged(id);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands c) {
        Player.Listener.super.onAvailableCommandsChanged(c);
    }

    @Override
    public final void onCues(List<Cue> l) {
        Player.Listener.super.onCues(l);
    }

    @Override
    public final void onCues(CueGroup c) {
        Player.Listener.super.onCues(c);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo d) {
        AudioDeviceInfo adi;
        // getCommunicationDevice exists only from API 31, so on older devices
        // onCommunicationDeviceChanged receives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            adi = servicio.audioManager.getCommunicationDevice();
        } else adi = null;
        servicio.onCommunicationDeviceChanged(adi);
    }

    @Override
    public final void onDeviceVolumeChanged(int v, boolean m) {
        Player.Listener.super.onDeviceVolumeChanged(v, m);
    }

    @Override
    public final void onEvents(Player player, Player.Events evt) {
        // Runs only when this batch of events contains a playback-state, play-when-ready or
        // is-playing change, so one batch gives one refresh.
        if (evt.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_IS_PLAYING_CHANGED)) {
            // Establecer el estado de reproducción.
            if (player.isPlaying()) {
                // Playing is checked before the playback state, so a player that is ready and
                // playing gives 2 rather than 3.
                estadoReproductor = 2;
                // With external output or a remote session, monitoring is switched on and
                // ServiceTask is posted to run 350 ms later.
                if (servicio.externalOutputActive || servicio.remoteSessionActive) {
                    servicio.monitoring = true;
                    servicio.handler.postDelayed(new ServiceTask(servicio), 350);
                }
            } else switch (player.getPlaybackState()) {
                case Player.STATE_BUFFERING:
                    estadoReproductor = 1;
                    break;
                // Ready but not playing, for example paused, maps to 3.
                case Player.STATE_READY:
                    estadoReproductor = 3;
                    break;
                case Player.STATE_ENDED:
                    // Ends with a stop and state 0 unless autoRestart is on or repeatSetting is 1.
                    // In those cases the current category is played again from categoryCode and
                    // categoryName.
                    if (!servicio.autoRestart && repeatSetting != 1) {
                        servicio.player.stop();
                        estadoReproductor = 0;
                    } else {
                        servicio.playCategory(categoryCode, categoryName);
                    }
                    break;
                // Only STATE_IDLE reaches here. Without casting, the state, position and timestamp
                // are reset to zero and progress is redrawn at 0 against the kept duration. While
                // casting, the library is reloaded and action 1 is posted, or the category
                // restarts under the same rule as STATE_ENDED.
                default:
                    if (!MediaLibrary.castActive) {
                        estadoReproductor = 0;
                        servicio.monitoring = false;
                        servicio.lastPosition = 0;
                        servicio.lastTimestamp = 0;
                        servicio.updateProgress(0, servicio.duration, true);
                    } else {
                        if (!servicio.autoRestart && repeatSetting != 1) {
                            servicio.reloadLibrary(0, false, false);
                            servicio.handler.post(new ListenerAction(this, 1));
                        } else {
                            servicio.playCategory(categoryCode, categoryName);
                        }
                    }
                    break;
            }

            // Once these match, onMediaMetadataChanged publishes the state only if
            // estadoReproductor changes again before it runs.
            reportedPlaybackState = estadoReproductor;

            servicio.updateNotification(true);
            servicio.updateSessionState(true);
            ServicioReproduccionMedios.actualizarEstadoMediaSession(servicio, 7, servicio.handler);
        }
    }


    @Override
    public final void onIsLoadingChanged(boolean l) {
        Player.Listener.super.onIsLoadingChanged(l);
    }

    @Override
    public final void onIsPlayingChanged(boolean p) {
        Player.Listener.super.onIsPlayingChanged(p);
    }

    @Override
    public final void onLoadingChanged(boolean i) {
        Player.Listener.super.onLoadingChanged(i);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long m) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(m);
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int motivo) {
        // Agregar el archivo a la lista de reproducciones recientes.
        cachedItem = null;
        cachedItemInfo = null;
        cachedItemImage = null;
        cachedItemText = null;
        // The four caches above are cleared on every transition. The recent list changes only when
        // a category name is set and the playlist itself changed.
        if (categoryName != null && motivo == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED)
        {
            if (recentCategories == null)
            {
                // Capacity 51 holds the 50 kept entries plus the one added before trimming.
                recentCategories = new ArrayList<>(51);
            }

            String mediaId = buildMediaId(categoryCode, categoryName);

            // Removing first moves an existing id to the front instead of adding a duplicate. For
            // example, 50 entries plus a new id make 51, and remove(50) drops the oldest to get
            // back to 50.
            recentCategories.remove(mediaId);
            recentCategories.add(0, mediaId);

            if (recentCategories.size() > 50)
            {
                recentCategories.remove(50);
            }

            // Action 0 runs later on the handler's thread, not inside this callback.
            servicio.handler.post(new ListenerAction(this, 0));
        }
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata m) {
        currentMetadata = m;

        // The category code and name are saved on every metadata change, even when the early
        // return below skips the rest.
        Global.preferences.edit().putInt("códigoCategoría", categoryCode).apply();

        if (categoryName == null)
        {
            // A null name removes the key, so a stored name never outlives its category.
            Global.preferences.edit().remove("nombreCategoría").apply();
        }
        else
        {
            Global.preferences.edit().putString("nombreCategoría", categoryName).apply();
        }

        // Obtener la duración.
        servicio.duration = servicio.player.getDuration();
        // When the player has no duration yet, the value from extras is used instead. A missing
        // key gives 0 from Bundle.getLong, and without extras the unset value stays. The formatted
        // form then truncates to whole seconds: 185400 ms gives 185.4, then 185.
        if (servicio.duration == C.TIME_UNSET) {
            if (currentMetadata.extras != null) servicio.duration = currentMetadata.extras.getLong("duration");
        }

        // Obtener la duración en formato Timestamp.
        servicio.formattedDuration = Global.formatSeconds((long) (servicio.duration / 1000f));

        // Guardar el último archivo en reproducción.
        if (currentMetadata.extras != null) {
            // Only items with extras are tracked; without extras nothing is saved and the method
            // carries on.
            String mediaID = currentMetadata.extras.getString("mediaId");

            // Sin un mediaId nuevo no se actualiza nada más.
            if (mediaID == null || mediaID.equals(lastMediaId))
            {
                // A missing or repeated mediaId ends the method here. State publishing,
                // notification and session refreshes, the posted actions, TTS and interval mode
                // therefore run only for a new item or when extras are absent.
                return;
            }
            // Kept in memory for the next comparison and saved under ultimoArchivoEnReproduccion.
            lastMediaId = mediaID;
            Global.preferences.edit().putString("ultimoArchivoEnReproduccion", lastMediaId).apply();
        }

        // Establecer el estado de la sesión multimedia.
        if (reportedPlaybackState != estadoReproductor)
        {
            // publishState runs only when the state changed after onEvents last reported it.
            reportedPlaybackState = estadoReproductor;
            servicio.publishState(stateActions);
        }
        servicio.updateNotification(false);
        servicio.updateSessionState(false);
        // Both actions run later on the handler. The media item is read now, so MediaItemAction
        // gets the item that is current during this callback.
        servicio.handler.post(new ListenerAction(this, 2));

        MediaItem currentMediaItem = servicio.player.getCurrentMediaItem();
        servicio.handler.post(new MediaItemAction(this, currentMediaItem));

        // Funcionalidad TTS.
        if (currentMetadata != null && servicio.ttsEnabled && !ttsMuted && !servicio.ttsPaused) {
            // The option list only sets the valid range for the stored selection. The default
            // comes from a parallel string array indexed by deviceType and parsed as an int.
            String[] orígenLector = servicio.getResources().getStringArray(R.array.prefSer8_lista);
            int valorPorDefectoLector = Integer.parseInt(servicio.getResources().getStringArray(R.array.prefSer8_ValoresPorDefecto)[deviceType]);
            // Each device type has its own key, prefRep7_ followed by deviceType.
            int seleccionLector = Global.displayPreferences.getInt("prefRep7_" + deviceType + "", valorPorDefectoLector);
            // Validar la selección.
            if (seleccionLector < 0 ||
                    seleccionLector >= orígenLector.length) {
                // An out-of-range selection is replaced by the device default in preferences, but
                // this call goes on with 0.
                Global.displayPreferences.edit().putInt("prefRep7_" + deviceType + "", valorPorDefectoLector).apply();
                seleccionLector = 0;
            }
            // Speaks only for selection 1, or selection 2 with no external output, and in pocket
            // only when that device's pocket-mode preference is on. Every other case stops speech;
            // for example, selection 2 with external output active stops it.
            if ((seleccionLector != 1 && (seleccionLector != 2 || servicio.externalOutputActive)) ||
                    (servicio.inPocket && !Global.displayPreferences.getBoolean("prefRep7_" + deviceType + "_modoBolsillo", false))) {
                if (servicio.textToSpeech != null) servicio.textToSpeech.stop();    // Representar la opción de "Silencio".
            } else {
                // Construir la cadena de texto a leer.
                String nombre = currentMetadata.displayTitle != null ? currentMetadata.displayTitle.toString() : null;
                String título = currentMetadata.title != null ? currentMetadata.title.toString() : null;
                String álbum = currentMetadata.albumTitle != null ? currentMetadata.albumTitle.toString() : null;
                String intérprete = currentMetadata.artist != null ? currentMetadata.artist.toString() : null;
                String compositor = currentMetadata.composer != null ? currentMetadata.composer.toString() : null;
                String género = currentMetadata.genre != null ? currentMetadata.genre.toString() : null;

                String textoTTS = "";

                // Each field is added only when it is non-null, non-empty and enabled for this
                // device. Title and album default to on and the rest to off. Parts are joined with
                // a period and space, so title Song and album Disc read as label: Song. label:
                // Disc.
                if (nombre != null && !nombre.equals("") && Global.displayPreferences.getBoolean("prefRep7_" + deviceType + "_nombre", false)) {
                    textoTTS = servicio.getString(R.string.textoDiscursoTTSnombre) + ": " + nombre;
                }

                if (título != null && !título.equals("") && Global.displayPreferences.getBoolean("prefRep7_" + deviceType + "_título", true)) {
                    textoTTS = textoTTS
                            + (textoTTS.equals("") ? "" : ". ")
                            + servicio.getString(R.string.textoDiscursoTTStítulo) + ": " + título;
                }

                if (álbum != null && !álbum.equals("") && Global.displayPreferences.getBoolean("prefRep7_" + deviceType + "_álbum", true)) {
                    textoTTS = textoTTS
                            + (textoTTS.equals("") ? "" : ". ")
                            + servicio.getString(R.string.textoDiscursoTTSálbum) + ": " + álbum;
                }

                if (intérprete != null && !intérprete.equals("") && Global.displayPreferences.getBoolean("prefRep7_" + deviceType + "_intérprete", false)) {
                    textoTTS = textoTTS
                            + (textoTTS.equals("") ? "" : ". ")
                            + servicio.getString(R.string.textoDiscursoTTSintérprete) + ": " + intérprete;
                }

                if (compositor != null && !compositor.equals("") && Global.displayPreferences.getBoolean("prefRep7_" + deviceType + "_compositor", false)) {
                    textoTTS = textoTTS
                            + (textoTTS.equals("") ? "" : ". ")
                            + servicio.getString(R.string.textoDiscursoTTScompositor) + ": " + compositor;
                }

                if (género != null && !género.equals("") && Global.displayPreferences.getBoolean("prefRep7_" + deviceType + "_género", false)) {
                    textoTTS = textoTTS
                            + (textoTTS.equals("") ? "" : ". ")
                            + servicio.getString(R.string.textoDiscursoTTSgénero) + ": " + género;
                }

                // Leer.
                if (!textoTTS.equals("")) {
                    // Establecer MediaStream.
                    Bundle mediaStream = new Bundle();
                    // The utterance goes to the music stream, and QUEUE_FLUSH drops anything still
                    // queued or speaking, so only the latest item is read.
                    mediaStream.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
                    servicio.textToSpeech.speak(textoTTS, TextToSpeech.QUEUE_FLUSH, mediaStream, TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID);
                }
            }
        } else {
            // With TTS off, muted or paused, or with no metadata, any speech in progress is
            // stopped.
            if (servicio.textToSpeech != null) servicio.textToSpeech.stop();
        }

        // Interval mode 0 applies only on local output, out of pocket, with both prefInt2 and
        // prefInt3 on and no remote session.
        if (!servicio.externalOutputActive && !servicio.inPocket && Global.displayPreferences.getBoolean("prefInt2", false)
                && Global.displayPreferences.getBoolean("prefInt3", false)
                && !servicio.remoteSessionActive) {
            applyIntervalMode(servicio, 0);
        }
    }

    @Override
    public final void onMetadata(Metadata m) {
        Player.Listener.super.onMetadata(m);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean p, int motivo) {
        // En el modo 4 se detiene la reproducción al pausarse al final del elemento.
        if (!p && repeatSetting == 4 && motivo == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
            // Works with setPauseAtEndOfMediaItems from onRepeatModeChanged: under setting 4, the
            // pause at the end of an item becomes a full stop.
            servicio.player.stop();
        }
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters p) {
        Player.Listener.super.onPlaybackParametersChanged(p);
    }

    /**
     * Playback-state changes are handled in onEvents instead, together with play-when-ready and
     * is-playing changes from the same batch.
     */
    @Override
    public final void onPlaybackStateChanged(int estado) {
        Player.Listener.super.onPlaybackStateChanged(estado);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    /**
     * A null exception message appears as the text null after the prefix, through string
     * concatenation.
     */
    @Override
    public final void onPlayerError(PlaybackException e) {
        // Mostrar un error.
        servicio.showError("Player Error: " + e.getMessage());
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException e) {
        Player.Listener.super.onPlayerErrorChanged(e);
    }

    @Override
    public final void onPlayerStateChanged(boolean p, int estado) {
        Player.Listener.super.onPlayerStateChanged(p, estado);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata p) {
        Player.Listener.super.onPlaylistMetadataChanged(p);
    }

    @Override
    public final void onPositionDiscontinuity(int razón) {
        Player.Listener.super.onPositionDiscontinuity(razón);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo a, Player.PositionInfo b, int r) {
        Player.Listener.super.onPositionDiscontinuity(a, b, r);
    }

    @Override
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    /**
     * Returns at once unless the reported mode disagrees with repeatSetting: ALL without setting
     * 2, ONE without setting 3, or OFF with setting 2 or 3. For example, setting 4 with OFF
     * reported returns, while setting 4 with ALL goes on.
     */
    @Override
    public final void onRepeatModeChanged(int repetir) {
        // Modo del servicio: 2 = repetir todo, 3 = repetir uno, 4 = pausar al final de cada elemento.
        if (!(repetir == Player.REPEAT_MODE_ALL && repeatSetting != 2 ||
                repetir == Player.REPEAT_MODE_ONE && repeatSetting != 3 ||
                repetir == Player.REPEAT_MODE_OFF && (repeatSetting == 2 || repeatSetting == 3))) return;
        // Forces the player back to the setting: 3 gives ONE, 2 gives ALL, anything else OFF. If
        // the new mode is reported back, it now matches and the method returns at once.
        servicio.player.setRepeatMode(repeatSetting == 3 ? Player.REPEAT_MODE_ONE : repeatSetting == 2 ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);

        // Setting 4 turns on the pause at the end of each item, on the ExoPlayer when the wrapper
        // uses one and otherwise on the wrapper's own flag. Any other setting turns it off.
        boolean pauseAtEnd = repeatSetting == 4;
        if (servicio.player.useExoPlayer) {
            servicio.player.exoPlayer.setPauseAtEndOfMediaItems(pauseAtEnd);
        } else {
            servicio.player.pauseAtEndOfMediaItems = pauseAtEnd;
        }
    }

    @Override
    public final void onSeekBackIncrementChanged(long a) {
        Player.Listener.super.onSeekBackIncrementChanged(a);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long a) {
        Player.Listener.super.onSeekForwardIncrementChanged(a);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
        // Settings 2 and 3 mean shuffle on and 0 and 1 mean off, paired 0 with 2 and 1 with 3. The
        // method returns unless the reported state disagrees with the setting.
        if (!(enabled && (shuffleSetting == 0 || shuffleSetting == 1) ||
                !enabled && (shuffleSetting == 2 || shuffleSetting == 3))) return;
        // While casting, the setting follows the player within its pair and listeners are told by
        // local broadcast; for example, setting 1 with shuffle reported on becomes 3. Otherwise
        // the player is set back to match the setting.
        if (MediaLibrary.castActive)
        {
            if (enabled && shuffleSetting == 0) shuffleSetting = 2;
            else if (enabled && shuffleSetting == 1) shuffleSetting = 3;
            else if (!enabled && shuffleSetting == 2) shuffleSetting = 0;
            else if (!enabled && shuffleSetting == 3) shuffleSetting = 1;
            // Enviar el broadcast.
            LocalBroadcastManager.getInstance(servicio.serviceContext).sendBroadcast(new Intent("metadatosServicioModificados"));
        } else servicio.player.setShuffleModeEnabled(shuffleSetting == 2 || shuffleSetting == 3);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean e) {
        Player.Listener.super.onSkipSilenceEnabledChanged(e);
    }

    @Override
    public final void onSurfaceSizeChanged(int w, int h) {
        Player.Listener.super.onSurfaceSizeChanged(w, h);
    }

    @Override
    public final void onTimelineChanged(Timeline t, int r) {
        Player.Listener.super.onTimelineChanged(t, r);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public final void onTracksChanged(Tracks t) {
        Player.Listener.super.onTracksChanged(t);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize v) {
        Player.Listener.super.onVideoSizeChanged(v);
    }

    @Override
    public final void onVolumeChanged(float v) {
        Player.Listener.super.onVolumeChanged(v);
    }
}
