/*
 * Rebuilds the media service's playback stack when run. It replaces the MediaLibrary player,
 * applies the saved repeat, shuffle and pause settings, and attaches a new completion callback and
 * listener. It then rebuilds the media session and the lyrics receiver and broadcasts the new
 * audio session id. Next it releases and recreates the audio effects on that session and copies
 * DynamicsProcessing defaults into the service's static fields. Finally it restores the effect
 * profiles and category from preferences and, when estadoServicio is 1, the queue. Every step
 * writes into fields of the shared service object, and later steps read the player created
 * earlier.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.DynamicsProcessing;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.Equalizer;
import android.media.audiofx.HapticGenerator;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.PowerManager;
import android.util.SparseArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.session.MediaLibraryService;

import com.abc.reproductor.Global;
import com.abc.reproductor.MainActivity;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PlaybackSetupTask implements Runnable {
    public final ServicioReproduccionMedios service;

    public PlaybackSetupTask(ServicioReproduccionMedios service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Runs once before the old player is released and again after the new player, session and
        // lyrics receiver are in place.
        service.updatePlayerState();

        // The previous player is released before its field is overwritten, so a rerun does not
        // leave the old instance alive and unreleased.
        if (service.player != null) service.player.release();

        // La preferencia "prefSer1" decide qué reproductor interno usará el objeto MediaLibrary
        mediaLibraryPrepareHandler:
        {
            // Any stored value other than 1, including the default 0, passes true as the
            // constructor's second argument.
            boolean mediaSession = Global.displayPreferences.getInt("prefSer1", 0) != 1;
            service.player = new MediaLibrary(service.serviceContext, mediaSession);
            service.player.clearMediaItems();

            // Quitar cualquier efecto auxiliar asignado al reproductor
            if (service.player.useExoPlayer) {
                service.player.exoPlayer.clearAuxEffectInfo();
            } else {
                MediaLibrary mediaLibrary = service.player;
                // On the MediaPlayer path, the aux effect id is reset. attachAuxEffect(0) is
                // called only when localState is nonzero. The send level is zeroed in either case.
                mediaLibrary.auxEffectId = 0;
                if (mediaLibrary.localState != 0) {
                    mediaLibrary.mediaPlayer.attachAuxEffect(0);
                }
                mediaLibrary.mediaPlayer.setAuxEffectSendLevel(0f);
            }

            AudioAttributes.Builder audioAttributes = new AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC);
            // The capture policy is set only on API 29 and later; older versions keep the
            // builder's default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                audioAttributes.setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_SYSTEM);
            }
            service.player.setAudioAttributes(audioAttributes.build(), true);

            // El reproductor se pausará al desconectar los auriculares
            service.player.setHandleAudioBecomingNoisy(true);

            // El reproductor no empezará a reproducir automáticamente al prepararse
            service.player.setPlayWhenReady(false);

            // Mantener la CPU encendida mientras se reproduce
            if (service.player.useExoPlayer) {
                service.player.exoPlayer.setWakeMode(C.WAKE_MODE_NETWORK);
            } else {
                service.player.mediaPlayer.setWakeMode(service.player.context, PowerManager.PARTIAL_WAKE_LOCK);
            }

            // Establecer el modo de repetición inicial
            int repeatSetting = ServicioReproduccionMedios.repeatSetting;
            // Maps repeatSetting as follows: 3 gives repeat-one, 2 gives repeat-all, and any other
            // value, including 4, gives off.
            service.player.setRepeatMode(repeatSetting == 3 ? Player.REPEAT_MODE_ONE :
                    (repeatSetting == 2 ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF));

            // Establecer si el player se pausará al acabar cada elemento
            final boolean pausarActualmenteAlAcabar = ServicioReproduccionMedios.repeatSetting == 4;
            // A repeatSetting of 4 means pausing at the end of each item. ExoPlayer receives the
            // flag directly; on the MediaPlayer path it is only stored on the MediaLibrary.
            if (service.player.useExoPlayer) {
                service.player.exoPlayer.setPauseAtEndOfMediaItems(pausarActualmenteAlAcabar);
            } else {
                service.player.pauseAtEndOfMediaItems = pausarActualmenteAlAcabar;
            }

            // Establecer si la reproducción será en modo aleatorio
            int shuffleSetting = ServicioReproduccionMedios.shuffleSetting;
            // Shuffle is on for settings 2 and 3 and off for every other value.
            boolean modoAleatorio = shuffleSetting == 2 || shuffleSetting == 3;
            service.player.setShuffleModeEnabled(modoAleatorio);
        }

        // The completion callback and listener are created fresh on each run and bound to the
        // service. The listener is also kept on the service.
        service.player.completionCallback = new PlaybackCallback(service);

        service.playerListener = new ServicePlayerListener(service);
        service.player.addListener(service.playerListener);

        // The old session is released before a new one is built over the new player, so no session
        // stays bound to the released player.
        if (service.mediaSession != null) service.mediaSession.release();
        MediaLibraryService.MediaLibrarySession.Builder sessionBuilder = new MediaLibraryService.MediaLibrarySession.Builder
                (service.libraryService, service.player, service.sessionCallback);
        service.mediaSession = sessionBuilder.build();
        // Tapping the session opens MainActivity. FLAG_IMMUTABLE is required for PendingIntents on
        // API 31 and later. FLAG_UPDATE_CURRENT refreshes any existing intent with request code 0.
        service.mediaSession.setSessionActivity(PendingIntent.getActivity(this.service.getApplicationContext(), 0,
                new Intent((this.service.getApplicationContext()), MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        IntentFilter filtroIntent = new IntentFilter();
        filtroIntent.addAction("LetrasDisponiblesRep");
        // The previous receiver is unregistered first so that repeated runs do not stack receivers
        // for the same action.
        if (service.lyricsReceiver != null) {
            LocalBroadcastManager.getInstance(service.serviceContext).unregisterReceiver(service.lyricsReceiver);
        }
        service.lyricsReceiver = new LyricsReceiver(service);
        LocalBroadcastManager.getInstance(service.serviceContext).registerReceiver(service.lyricsReceiver, filtroIntent);

        service.updatePlayerState();

        // Broadcasts the standard open-session intent for external effect panels. It must follow
        // player creation because the session id comes from the new player.
        Intent serviceIntent = new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
        serviceIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, service.player.getAudioSessionId());
        serviceIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, service.getPackageName());
        serviceIntent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC);
        service.getApplicationContext().sendBroadcast(serviceIntent);

        // Preparar efectos de audio usados y almacenarlos en variables.
        if (service.equalizer != null) service.equalizer.release();
        // Effects from a previous run are released before new ones are built on the new session.
        // Each effect below is created in its own try, so an effect the device rejects leaves only
        // its own field null.
        if (service.bassBoost != null) service.bassBoost.release();
        if (service.virtualizer != null) service.virtualizer.release();
        if (service.presetReverb != null) service.presetReverb.release();
        if (service.environmentalReverb != null) service.environmentalReverb.release();
        try {
            int audioSessionId = service.player.getAudioSessionId();
            // Every constructor receives 1000 as its priority. If the Equalizer constructor
            // throws, equalizer becomes null but equalizerBandLevels keeps its previous array.
            service.equalizer = new Equalizer(1000, audioSessionId);
            service.equalizerBandLevels = new short[service.equalizer.getNumberOfBands()];
        } catch (Exception ignored) {
            service.equalizer = null;
        }
        try {
            int audioSessionId = service.player.getAudioSessionId();
            service.bassBoost = new BassBoost(1000, audioSessionId);
        } catch (Exception ignored) {
            service.bassBoost = null;
        }
        try {
            int audioSessionId = service.player.getAudioSessionId();
            service.virtualizer = new Virtualizer(1000, audioSessionId);
        } catch (Exception ignored) {
            service.virtualizer = null;
        }
        try {
            int audioSessionId = service.player.getAudioSessionId();
            service.presetReverb = new PresetReverb(1000, audioSessionId);
            // EnvironmentalReverb is bound to the player's session only on API 28 and later;
            // earlier versions use session 0. Both reverbs share one try, so a failure in either
            // sets both fields to null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                audioSessionId = service.player.getAudioSessionId();
            } else {
                audioSessionId = 0;
            }
            service.environmentalReverb = new EnvironmentalReverb(1000, audioSessionId);
        } catch (Exception ignored) {
            service.presetReverb = null;
            service.environmentalReverb = null;
        }

        // Esta API está disponible solo con el SDK 28
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // If any step in this try throws, dynamicsProcessing becomes null. The static
                // defaults below then keep their earlier values, possibly only partly overwritten.
                DynamicsProcessingHelper.beginConfig();
                service.dynamicsProcessing = DynamicsProcessingHelper.create(service.player.getAudioSessionId());
                DynamicsProcessingHelper.endConfig();

                // Crear un objeto con las caracteristicas predeterminadas de un canal para referencia
                DynamicsProcessing.Channel config = DynamicsProcessingHelper.createChannel(
                        ServicioReproduccionMedios.preEqCutoffs.length, ServicioReproduccionMedios.mbcCutoffs.length,
                        ServicioReproduccionMedios.postEqCutoffs.length);

                // Efecto Pre EQ
                ServicioReproduccionMedios.preEqBandGain = DynamicsProcessingAccessor.preEqBand(config).getGain();
                // The reference channel was sized from the current lengths of the three static
                // cutoff arrays, so those arrays must be non-null before the first run. Values are
                // read from this new channel object, not from the live effect.
                ServicioReproduccionMedios.preEqEnabled = config.getPreEq().isEnabled();
                ServicioReproduccionMedios.preEqBandEnabled = DynamicsProcessingAccessor.preEqBand(config).isEnabled();
                // Each cutoff table is replaced by a fresh array of the same length. For example,
                // 5 pre-EQ bands give a new 5-element array filled from bands 0 to 4 of the
                // reference channel.
                ServicioReproduccionMedios.preEqCutoffs = new float[ServicioReproduccionMedios.preEqCutoffs.length];
                for (int band = 0; band < ServicioReproduccionMedios.preEqCutoffs.length; band++) {
                    ServicioReproduccionMedios.preEqCutoffs[band] = config.getPreEqBand(band).getCutoffFrequency();
                }
                // Efecto Post EQ
                ServicioReproduccionMedios.postEqEnabled = config.getPostEq().isEnabled();
                ServicioReproduccionMedios.postEqBandEnabled = DynamicsProcessingAccessor.postEqBand(config).isEnabled();
                ServicioReproduccionMedios.postEqCutoffs = new float[ServicioReproduccionMedios.postEqCutoffs.length];
                for (int band = 0; band < ServicioReproduccionMedios.postEqCutoffs.length; band++) {
                    ServicioReproduccionMedios.postEqCutoffs[band] = config.getPostEqBand(band).getCutoffFrequency();
                }
                // Efecto MBC
                ServicioReproduccionMedios.mbcEnabled = config.getMbc().isEnabled();
                ServicioReproduccionMedios.mbcCutoffs = new float[ServicioReproduccionMedios.mbcCutoffs.length];
                for (int band = 0; band < ServicioReproduccionMedios.mbcCutoffs.length; band++) {
                    ServicioReproduccionMedios.mbcCutoffs[band] = config.getMbcBand(band).getCutoffFrequency();
                }

                // A single MBC band, chosen by DynamicsProcessingAccessor, supplies the ten
                // per-band defaults copied below.
                DynamicsProcessing.MbcBand mbcBand = DynamicsProcessingAccessor.mbcBand(config);

                ServicioReproduccionMedios.mbcBandEnabled = mbcBand.isEnabled();
                ServicioReproduccionMedios.mbcPreGain = mbcBand.getPreGain();
                ServicioReproduccionMedios.mbcAttackTime = mbcBand.getAttackTime();
                ServicioReproduccionMedios.mbcReleaseTime = mbcBand.getReleaseTime();
                ServicioReproduccionMedios.mbcRatio = mbcBand.getRatio();
                ServicioReproduccionMedios.mbcThreshold = mbcBand.getThreshold();
                ServicioReproduccionMedios.mbcKneeWidth = mbcBand.getKneeWidth();
                ServicioReproduccionMedios.mbcNoiseGateThreshold = mbcBand.getNoiseGateThreshold();
                ServicioReproduccionMedios.mbcExpanderRatio = mbcBand.getExpanderRatio();
                ServicioReproduccionMedios.mbcPostGain = mbcBand.getPostGain();

                // Efecto Limiter
                DynamicsProcessing.Limiter limitador = config.getLimiter();
                ServicioReproduccionMedios.limiterEnabled = limitador.isEnabled();
                ServicioReproduccionMedios.limiterLinkGroup = limitador.getLinkGroup();
                ServicioReproduccionMedios.limiterAttackTime = limitador.getAttackTime();
                ServicioReproduccionMedios.limiterReleaseTime = limitador.getReleaseTime();
                ServicioReproduccionMedios.limiterRatio = limitador.getRatio();
                ServicioReproduccionMedios.limiterThreshold = limitador.getThreshold();
                ServicioReproduccionMedios.limiterPostGain = limitador.getPostGain();
            } catch (Exception ignored) {
                service.dynamicsProcessing = null;
            }

            int capacidadInicial;
            // The initial capacity is the channel count plus one slot for the global effect, so a
            // 2-channel processor gives 3. Without DynamicsProcessing it falls back to 3.
            if (service.dynamicsProcessing == null) {
                capacidadInicial = 3;
            } else {
                capacidadInicial = service.dynamicsProcessing.getChannelCount() + 1 /* para el efecto global */;
            }
            service.dynamicsChannels = new SparseArray<>(capacidadInicial);
        } else {
            // Below API 28 only dynamicsProcessing is cleared; dynamicsChannels keeps whatever
            // value it already had.
            service.dynamicsProcessing = null;
        }

        // El efecto HapticGenerator está disponible solo con el SDK 31
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && HapticGenerator.isAvailable()) {
            // Created only on API 31 and later when the device reports the effect as available;
            // otherwise the field is null and readers must check for it.
            service.hapticGenerator = HapticGenerator.create(service.player.getAudioSessionId());
        } else {
            service.hapticGenerator = null;
        }

        // El efecto Spatializer está disponible solo con el SDK 32
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            // The Spatializer comes from AudioManager rather than from the player's session, and
            // is fetched only on API 32 and later.
            service.spatializer = service.audioManager.getSpatializer();
        } else {
            service.spatializer = null;
        }

        // Recuperar los perfiles de efectos de audio guardados
        Set<String> perfilesGuardados = Global.preferences.getStringSet("EfectosAudio_Perfiles", null);
        // On first run, the profile list holds only the default name with suffix 0. That name is
        // selected and saved both as the selected profile and as the profile set.
        if (perfilesGuardados == null) {
            // No hay perfiles guardados: crear el perfil por defecto
            ServicioReproduccionMedios.audioEffectProfiles = new ArrayList<>();

            ServicioReproduccionMedios.selectedAudioEffectProfile = (service.getString(R.string.EfectosAudioPerfilDefecto) + "0");
            ServicioReproduccionMedios.audioEffectProfiles.add(ServicioReproduccionMedios.selectedAudioEffectProfile);

            Global.preferences.edit().putString("EfectosAudio_PerfilSeleccionado",
                    ServicioReproduccionMedios.selectedAudioEffectProfile).apply();
            Global.preferences.edit().putStringSet("EfectosAudio_Perfiles",
                    new LinkedHashSet<>(ServicioReproduccionMedios.audioEffectProfiles)).apply();
        } else {
            // The saved set becomes a list in the set's iteration order. If the list is empty, the
            // default name plus 0 is selected while the list stays empty. Otherwise the saved
            // selection is used, falling back to the first entry.
            ServicioReproduccionMedios.audioEffectProfiles = new ArrayList<>(perfilesGuardados);
            ServicioReproduccionMedios.selectedAudioEffectProfile = (ServicioReproduccionMedios.audioEffectProfiles.size() > 0)
                    ? Global.preferences.getString("EfectosAudio_PerfilSeleccionado",
                    ServicioReproduccionMedios.audioEffectProfiles.get(0))
                    : (service.getString(R.string.EfectosAudioPerfilDefecto) + "0");
        }
        // Runs after every effect field has been assigned, so it sees the new instances or nulls.
        service.loadAudioEffectProfile(ServicioReproduccionMedios.selectedAudioEffectProfile);
        // The current communication device is queried only on API 31 and later; older versions
        // pass null.
        service.onCommunicationDeviceChanged(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? service.audioManager.getCommunicationDevice() : null);

        // Recuperar categoría
        ServicioReproduccionMedios.categoryCode = Global.preferences.getInt("c\u00f3digoCategor\u00eda", 1);
        ServicioReproduccionMedios.categoryName = Global.preferences.getString("nombreCategor\u00eda", null);
        // Any stored code outside 1 to 12 resets to 1 and clears the name. For example, a saved 0
        // or 13 becomes 1 with a null name.
        if (ServicioReproduccionMedios.categoryCode < 1 || ServicioReproduccionMedios.categoryCode > 12) {
            ServicioReproduccionMedios.categoryCode = 1;
            ServicioReproduccionMedios.categoryName = null;
        }

        // Playback is restored only when estadoServicio is 1. State 2 is set first, and
        // restoreQueue then decides between preparing and setting state 3.
        if (ServicioReproduccionMedios.estadoServicio == 1) {
            service.setPlaybackState(2);
            if (service.restoreQueue()) {
                // recuperar la posición de pausa guardada
                long posicionPausa = 0L;
                if (Global.preferences.contains("posici\u00f3nPausa")) {
                    long nuevoTiempoPausa = Global.preferences.getLong("posici\u00f3nPausa", 0L);
                    // The saved position is removed with a synchronous commit, so it is applied at
                    // most once. A negative stored value leaves the position at 0.
                    Global.preferences.edit().remove("posici\u00f3nPausa").commit();
                    if (nuevoTiempoPausa >= 0L) posicionPausa = nuevoTiempoPausa;
                }
                service.prepareAtPosition(posicionPausa, true, Global.displayPreferences.getBoolean("prefSer4", false));
            } else {
                service.setPlaybackState(3);
            }
        }
    }
}
