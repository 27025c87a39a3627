/*
 * Declares a suspending factory that turns a flow of sample chunks and end-of-stream markers, like
 * the one audioFromFile emits, into a SpeechSession with speaker, recording flag and labels.
 */
package de.daldaro.core.mobile.speech.session

import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.modelinference.asr.DataOrEndOfStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface LowLevelSpeechSessionFactory {
    suspend fun createSpeechSession(
        coroutineScope: CoroutineScope,
        audioInput: Flow<DataOrEndOfStream<ShortArray>>,
        speakerId: String?,
        shouldSaveRecording: Boolean,
        labels: Map<String, String>,
    ): SpeechSession
}
