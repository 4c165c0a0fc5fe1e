package unnamed;

import android.speech.tts.TextToSpeech;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Init listener of the service's TextToSpeech. Once the engine is ready, TtsVoiceInitializer picks
 * the voice, language, pitch and rate on the service's handler and then marks TTS ready.
 */
public final class TtsOwner implements TextToSpeech.OnInitListener {
    public final ServicioReproduccionMedios service;

    public TtsOwner(ServicioReproduccionMedios service) {
        this.service = service;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            this.service.handler.post(new TtsVoiceInitializer(this));
        }
    }
}
