package de.daldaro.core.mobile.speech.tts

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.languageAsFlow
import de.daldaro.core.shared.speech.tts.TextToSpeechService
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Speaks text with the platform TextToSpeech engine in the device's configured language.
 * speak suspends until the utterance has been spoken (or failed).
 */
class MobileTextToSpeechService(
    private val context: DaldaroInitContext,
    private val devicePropertiesManager: DevicePropertiesManager,
) : TextToSpeechService {
    private val initialized = CompletableDeferred<Boolean>()
    private val pending = mutableMapOf<String, (Unit) -> Unit>()

    private val tts: TextToSpeech by lazy {
        TextToSpeech(context.androidContext) { status ->
            initialized.complete(status == TextToSpeech.SUCCESS)
        }.apply {
            setOnUtteranceProgressListener(
                object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String) {}

                    override fun onDone(utteranceId: String) = finish(utteranceId)

                    @Deprecated("Deprecated in Java")
                    override fun onError(utteranceId: String) = finish(utteranceId)

                    override fun onStop(utteranceId: String, interrupted: Boolean) = finish(utteranceId)
                },
            )
        }
    }

    private fun finish(utteranceId: String) {
        val callback = synchronized(pending) { pending.remove(utteranceId) }
        callback?.invoke(Unit)
    }

    override suspend fun speak(text: String) {
        val engine = tts
        if (!initialized.await()) return
        val language = devicePropertiesManager.languageAsFlow.first()
        engine.language = Locale.forLanguageTag(language)
        val utteranceId = UUID.randomUUID().toString()
        suspendCancellableCoroutine { continuation ->
            synchronized(pending) { pending[utteranceId] = { continuation.resume(Unit) } }
            continuation.invokeOnCancellation {
                synchronized(pending) { pending.remove(utteranceId) }
                engine.stop()
            }
            if (engine.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId) != TextToSpeech.SUCCESS) {
                finish(utteranceId)
            }
        }
    }
}
