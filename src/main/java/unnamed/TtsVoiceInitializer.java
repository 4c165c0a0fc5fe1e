/*
 * Sets up the service's TextToSpeech voice, language, pitch and rate, then marks the service
 * ready. The language comes from a saved preference index when it is 0 or 1, and otherwise from
 * the device's first locale. Spanish gets an ES country. It prefers an offline, high-quality,
 * low-latency voice of that language whose country matches the default voice's country, or the
 * locale's country when there is no default voice.
 */
package unnamed;

import android.os.Build;
import android.speech.tts.Voice;

import com.abc.reproductor.Global;
import com.abc.reproductor.ServicioReproduccionMedios;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public final class TtsVoiceInitializer implements Runnable {

    public final TtsOwner owner;

    public TtsVoiceInitializer(TtsOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        String str2;
        Locale locale;
        Voice voice;
        Iterator<Voice> it;
        String country;
        // Returns -1 when the preference is absent, which selects the device language below.
        int i = Global.preferences.getInt("locale", -1);
        // API 24 added locale lists, and older versions use the single configuration locale.
        String language = ((Build.VERSION.SDK_INT >= 24 ? LocaleUtils.getFirstLocale(this.owner.service.serviceContext.getResources().getConfiguration().getLocales()) : this.owner.service.serviceContext.getResources().getConfiguration().locale).getLanguage());
        // Only indexes 0 and 1 read a stored code, and any other value uses the device language.
        if(i >= 0 && i < 2) {
            str2 = Global.languageCodes[i];
        }
        else {
            str2 = language;
        }
        if(str2.equalsIgnoreCase("es")) {
            // Example: language es becomes the locale es_ES, while fr stays a locale with no
            // country.
            locale = new Locale(str2, "ES");
        }
        else {
            locale = new Locale(str2);
        }
        Set<Voice> voices = this.owner.service.textToSpeech.getVoices();
        ServicioReproduccionMedios service = this.owner.service;
        Voice defaultVoice = service.textToSpeech.getDefaultVoice();
        // The country to match is the default voice's when there is one, and otherwise the chosen
        // locale's.
        if (defaultVoice == null) {
            country = locale.getCountry();
            voice = null;
        }
        else {
            country = defaultVoice.getLocale().getCountry();
            voice = null;
        }
        if(voices != null) {
            // Offline voices of the chosen language with good quality and low latency
            ArrayList<Voice> list = new ArrayList<>(voices.size());
            for (Voice candidate : voices) {
                if (candidate.getLocale().getLanguage().equals(str2) && candidate.getQuality() >= Voice.QUALITY_HIGH && candidate.getLatency() <= Voice.LATENCY_LOW && !candidate.isNetworkConnectionRequired()) {
                    list.add(candidate);
                }
            }
            // The first filtered voice in the Set's iteration order whose country matches is
            // picked.
            it = list.iterator();
            while (it.hasNext()) {
                Voice next = it.next();
                if (next.getLocale().getCountry().equals(country)) {
                    voice = next;
                    break;
                }
            }
        }
        // If no voice matched, a voice named vozTTS is built for the chosen locale, with no
        // network requirement and no feature set.
        Voice voice2 = voice == null ? new Voice("vozTTS", locale, 400, 100, false, null) : voice;
        service.textToSpeech.setVoice(voice2);
        int isLanguageAvailable = service.textToSpeech.isLanguageAvailable(locale);
        // 0, 1 and 2 are the TextToSpeech codes for an available language. Any other result falls
        // back to English with the country chosen above.
        if(isLanguageAvailable != 0 && isLanguageAvailable != 1 && isLanguageAvailable != 2) {
            service.textToSpeech.setLanguage(new Locale("en", country));
        }
        else {
            service.textToSpeech.setLanguage(locale);
        }
        service.textToSpeech.setPitch(1.0f);
        service.textToSpeech.setSpeechRate(1.05f);
        // The ready flag is set last, after voice, language, pitch and rate are all applied.
        service.ttsReady = true;
    }
}
