/*
 * Anonymizes one recording by turning its WAV byte flow into raw frames, handing it to
 * SeniorCareRecordingAnonymization with person detection and ASR hints built from the persons in
 * the anonymization context, then turning each generic recording it returns back into a WAV flow.
 * Ambient-mode recordings skip all of this and are returned as they are. Both return paths leave
 * nameRecordings empty.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.anonymization.persondetection.InformedPersonDetection
import de.daldaro.anonymization.persondetection.RawPersonDetection
import de.daldaro.anonymization.recording.RecordingAnonymization
import de.daldaro.anonymization.recording.SeniorCareRecordingAnonymization
import de.daldaro.anonymization.recording.getPersonDetectionForRecordingAnonymization
import de.daldaro.audio.AudioFileFormatHelper
import de.daldaro.core.mobile.speech.asr.ASRModelStreamFactoryProvider
import de.daldaro.core.shared.anonymization.AnonymizationContextManager
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getDurationDeviceProperty
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.textprocessing.toLanguage
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SeniorCareRecordingNameAnonymization(
    private val modelManager: ModelManager,
    private val asrModelStreamFactoryProvider: ASRModelStreamFactoryProvider,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val anonymizationContextManager: AnonymizationContextManager,
    private val modelPersonDetectionProvider: ModelPersonDetectionProvider,
) {
    /**
     * Suspends while it reads the first emission of the persons flow and while the anonymization
     * runs. The persons list is used twice: first and last names feed person detection, and last
     * names with salutations become ASR named entities.
     */
    suspend fun anonymizeRecording(
        rawRecording: Recording,
        mode: RecordingAnonymization.Mode,
    ): Result {
        // The check only reads the recording's labels, so it runs before any model, property or
        // context lookup.
        val isFromAmbientRecording =
            rawRecording.metadata.labels.isRecordingFromAmbientMode()

        // Ambient mode recordings are passed through unchanged as generic recordings.
        if (isFromAmbientRecording) {
            return Result(emptyList(), listOf(rawRecording))
        }

        // The non-null assertion throws a NullPointerException when the provider returns null for
        // the anonymization purpose.
        val asrModelStreamFactory =
            asrModelStreamFactoryProvider.createASRModelStreamFactory(
                ASREnginePurpose.ANONYMIZATION,
            )!!

        // The device property sets the padding handed to the anonymizer, and minus 50 milliseconds
        // is passed as the default.
        val padding =
            devicePropertiesManager.getDurationDeviceProperty(
                "SENIOR_CARE_RECORDING_NAME_SPLITTING_PADDING",
                (-50).toDuration(DurationUnit.MILLISECONDS),
            )

        val spellingModel = modelManager.getModel(DaldaroModelType.TRUECASING)
        val punctuationModel = modelManager.getModel(DaldaroModelType.PUNCTUATION)

        // Only the first emitted persons list is used, so changes to the context during this call
        // are not seen.
        val persons = anonymizationContextManager.persons.first()
        val language = devicePropertiesManager.language.toLanguage()
        val informedPersonDetection =
            getPersonDetectionForRecordingAnonymization(
                persons = persons.map { InformedPersonDetection.Person(it.firstName, it.lastName) },
                trueCasingModel = spellingModel,
                punctuationModel = punctuationModel,
                personDetection = modelPersonDetectionProvider.getModelPersonDetection(),
                language = language,
            )

        val anonymization =
            SeniorCareRecordingAnonymization(
                asrModelStreamFactory = asrModelStreamFactory,
                personDetection = informedPersonDetection as RawPersonDetection,
                mode = mode,
                padding = padding,
            )

        // This rate must match both the rate passed to the anonymizer and the rate used below to
        // convert each output duration into a frame count.
        val sampleRate = 16000
        val result =
            anonymization.anonymizeRecording(
                recording =
                    RecordingAnonymization.Recording(
                        audioFrames = with(AudioFileFormatHelper) { rawRecording.wavFileContent.waveFlowToRawFlow() },
                        metadata =
                            RecordingAnonymization.RecordingMetadata(
                                id = rawRecording.metadata.id,
                                duration = rawRecording.metadata.duration,
                                transcription = rawRecording.metadata.transcription,
                                recordedAt = rawRecording.metadata.recordedAt,
                                labels = rawRecording.metadata.labels,
                            ),
                    ),
                asrParams =
                    ASRParams(
                        namedEntities =
                            persons.map {
                                // Each person becomes a family-name entity with the salutation as
                                // its title, for example a salutation with a last name, while
                                // first names are not passed to ASR.
                                ASRParams.NamedEntity.PersonFamilyName(
                                    familyName = it.lastName,
                                    title = it.salutation,
                                )
                            },
                    ),
                sampleRate = sampleRate,
            )

        return Result(
            nameRecordings = emptyList(),
            genericRecordings =
                result.genericRecordings.map {
                    // Only genericRecordings from the anonymizer are mapped back, so a recording
                    // the anonymizer does not put there is absent from the returned Result.
                    Recording(
                        wavFileContent =
                            with(AudioFileFormatHelper) {
                                // The frame count comes from the segment's duration, so a 2.5
                                // second segment gives 2.5 × 16000 = 40000 frames.
                                it.audioFrames.rawFlowToWaveFlow(
                                    numFrames = (it.metadata.duration.toDouble(DurationUnit.SECONDS) * sampleRate).roundToInt(),
                                    sampleRate = sampleRate,
                                )
                            },
                        metadata =
                            rawRecording.metadata.copy(
                                id = it.metadata.id,
                                duration = it.metadata.duration,
                                transcription = it.metadata.transcription,
                                recordedAt = it.metadata.recordedAt,
                                labels = it.metadata.labels,
                            ),
                    )
                },
            analytics = result.analytics,
        )
    }

    /**
     * The WAV content is a flow of byte chunks, so audio is streamed rather than held as one
     * array.
     */
    data class Recording(
        val wavFileContent: Flow<ByteArray>,
        val metadata: RecordingMetadata,
    )

    /**
     * Analytics defaults to an empty map, which is what the ambient-mode path returns.
     */
    data class Result(
        val nameRecordings: List<Recording>,
        val genericRecordings: List<Recording>,
        val analytics: Map<String, Any> = emptyMap(),
    )
}
