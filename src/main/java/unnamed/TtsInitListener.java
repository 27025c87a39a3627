/*
 * Handles the TextToSpeech engine's init callback for a KlientSummarySpeaker. On success it
 * switches the engine to German; if that language is usable, it clears the speaker's pending
 * status, posts a visibility update to the UI thread and attaches an utterance listener. On
 * failure it stores the failing code in pendingStatus and opens the system TTS settings as a new
 * task.
 */
package unnamed;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final KlientSummarySpeaker speaker;

    public TtsInitListener(KlientSummarySpeaker klientSummarySpeaker) {
        this.speaker = klientSummarySpeaker;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        final KlientSummarySpeaker klientSummarySpeaker = this.speaker;
        // setLanguage returns LANG_MISSING_DATA or LANG_NOT_SUPPORTED when German data is missing
        // or not supported. In that case the code records the result and opens the system TTS
        // settings.
        if (status == TextToSpeech.SUCCESS) {
            int language = klientSummarySpeaker.tts.setLanguage(Locale.GERMAN);
            // Any other setLanguage result, such as LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE,
            // counts as usable.
            if (language != TextToSpeech.LANG_MISSING_DATA && language != TextToSpeech.LANG_NOT_SUPPORTED) {
                klientSummarySpeaker.pendingStatus = 0;
                klientSummarySpeaker.activity.runOnUiThread(new VisibilityRunnable(klientSummarySpeaker, true, 3));
                klientSummarySpeaker.tts.setOnUtteranceProgressListener(new TtsUtteranceListener(this));
                return;
            }
            klientSummarySpeaker.pendingStatus = language;
            Intent intent = new Intent();
            intent.setAction("com.android.settings.TTS_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            klientSummarySpeaker.activity.startActivity(intent);
            return;
        }
        klientSummarySpeaker.pendingStatus = status;
        // An engine init failure opens the settings only on a real device, whereas the
        // unusable-language path above opens them on every device.
        if (!DeviceUtils.isEmulator()) {
            Intent settingsIntent = new Intent();
            settingsIntent.setAction("com.android.settings.TTS_SETTINGS");
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            klientSummarySpeaker.activity.startActivity(settingsIntent);
        }
    }
}
