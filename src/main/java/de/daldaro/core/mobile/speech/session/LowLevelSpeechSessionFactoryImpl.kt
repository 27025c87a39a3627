/*
 * Builds a SpeechSessionImpl for the one ASREnginePurpose fixed at construction. It asks the
 * provider for a model stream factory for that purpose and fails if there is none. It then passes
 * the caller's scope, audio and labels together with the injected analytics, tracing, recording,
 * entity and device dependencies.
 */
package de.daldaro.core.mobile.speech.session

import de.daldaro.core.mobile.speech.asr.ASRModelStreamFactoryProvider
import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.mobile.speech.recording.RecordingsCreationManager
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.asr.DataOrEndOfStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LowLevelSpeechSessionFactoryImpl(
    private val asrModelStreamFactoryProvider: ASRModelStreamFactoryProvider,
    private val recordingsCreationManager: RecordingsCreationManager,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val asrEnginePurpose: ASREnginePurpose,
    private val namedEntitiesProvider: NamedEntitiesProvider,
    private val devicePropertiesManager: DevicePropertiesManager,
) : LowLevelSpeechSessionFactory {

    override suspend fun createSpeechSession(
        coroutineScope: CoroutineScope,
        audioInput: Flow<DataOrEndOfStream<ShortArray>>,
        speakerId: String?,
        shouldSaveRecording: Boolean,
        labels: Map<String, String>,
    ): SpeechSession {
        // checkNotNull throws IllegalStateException with a message naming the purpose when the
        // provider returns null, so no session is created without an engine.
        val streamFactory = checkNotNull(asrModelStreamFactoryProvider.createASRModelStreamFactory(asrEnginePurpose)) {
            "No ASR engine available for $asrEnginePurpose"
        }
        // A null speakerId becomes an empty string. modelInfo is read from the same stream
        // factory, so the session describes the model it actually runs. The caller's labels go in
        // as recordingLabels.
        return SpeechSessionImpl(
            parentCoroutineScope = coroutineScope,
            audioInput = audioInput,
            asrModelStreamFactory = streamFactory,
            recordingsCreationManager = recordingsCreationManager,
            analytics = analytics,
            tracer = tracer,
            speakerId = speakerId.orEmpty(),
            shouldSaveRecording = shouldSaveRecording,
            modelInfo = streamFactory.modelInfo,
            recordingLabels = labels,
            purpose = asrEnginePurpose,
            namedEntitiesProvider = namedEntitiesProvider,
            devicePropertiesManager = devicePropertiesManager,
        )
    }
}
