/*
 * Picks the speech-recognition engine for a purpose from device properties and a feature flag.
 * observeEngineForPurpose combines a property flow with the adaptive-stream flag flow and calls
 * resolveEngine on each emission. resolveEngine tries a purpose-specific override first and falls
 * back to a default chosen by industry and language. For German in the adaptive-stream test
 * industries, the override ignores stored property values for the interactive purposes.
 */
package de.daldaro.core.shared.speech.asr

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.deviceproperties.getStringDeviceProperty
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyAsFlowOrNull
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyOrNull
import de.daldaro.core.shared.featureflags.FeatureFlagKeys
import de.daldaro.core.shared.featureflags.FeatureFlagManager
import de.daldaro.core.shared.speech.asr.ASREngine.ALIGNER_ENCODER
import de.daldaro.core.shared.speech.asr.ASREngine.ALIGNER_ENCODER_ADAPTIVE
import de.daldaro.core.shared.speech.asr.ASREngine.CLAP
import de.daldaro.core.shared.speech.asr.ASREngine.EMFORMER
import de.daldaro.core.shared.speech.asr.ASREngine.TRANSCRIBE_REMOTE
import de.daldaro.core.shared.speech.asr.ASREnginePurpose.AMBIENT_MODE
import de.daldaro.core.shared.speech.asr.ASREnginePurpose.ANONYMIZATION
import de.daldaro.core.shared.speech.asr.ASREnginePurpose.HANDSFREE
import de.daldaro.core.shared.speech.asr.ASREnginePurpose.SPEECH_UI
import de.daldaro.core.shared.speech.asr.ASREnginePurpose.TEXT_EDITOR
import de.daldaro.core.shared.util.logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class ASREngineConfigurationManager(
    private val devicePropertiesManager: DevicePropertiesManager,
    private val featureFlagManager: FeatureFlagManager,
) {
    private val logger = logger("ASREngineConfigurationManager")

    /**
     * Returns EMFORMER when either the industry or the language is in its set, and otherwise CLAP;
     * for example, language "fr" gives EMFORMER in any industry.
     */
    private fun getDefaultASREngine(): ASREngine {
        val industry = devicePropertiesManager.industry
        val language = devicePropertiesManager.language

        return if (
            industry in INDUSTRIES_WHERE_STANDALONE_EMFORMER_IS_DEFAULT
            || language in LANGUAGES_WHERE_STANDALONE_EMFORMER_IS_DEFAULT
        ) {
            EMFORMER
        } else {
            CLAP
        }
    }

    private fun getEngineOverrideForPurpose(
        purpose: ASREnginePurpose,
        adaptiveStreamVariant: String?,
    ): ASREngine? {
        // True only for German in the test industries; in that case SPEECH_UI, TEXT_EDITOR and
        // HANDSFREE return early and never read STREAMING_ASR_ENGINE.
        val useAdaptiveStreamTest = devicePropertiesManager.industry in ADAPTIVE_STREAM_TEST_INDUSTRIES &&
                devicePropertiesManager.language == "de"

        when (purpose) {
            SPEECH_UI, TEXT_EDITOR, HANDSFREE -> {
                if (useAdaptiveStreamTest) {
                    // A flag variant in the active list selects the adaptive aligner encoder; any
                    // other value, null included, selects the plain aligner encoder.
                    return if (FeatureFlagKeys.ADAPTIVE_STREAM_TEST_ACTIVE_VARIANTS.contains(adaptiveStreamVariant)) {
                        ALIGNER_ENCODER_ADAPTIVE
                    } else {
                        ALIGNER_ENCODER
                    }
                }
            }
            AMBIENT_MODE, ANONYMIZATION -> {
                // nothing to override
            }
        }

        val nameAmbientMode = TRANSCRIBE_REMOTE
        val stringValue = when (purpose) {
            SPEECH_UI, TEXT_EDITOR, HANDSFREE -> devicePropertiesManager.getStringDevicePropertyOrNull(
                "STREAMING_ASR_ENGINE",
            )
            // Ambient mode always gets a string, defaulting to the remote transcriber's value, so
            // it reaches getDefaultASREngine only when the stored string names no engine.
            AMBIENT_MODE -> devicePropertiesManager.getStringDeviceProperty(
                "STREAMING_ASR_ENGINE_AMBIENT_MODE",
                defaultValue = nameAmbientMode.value,
            )
            ANONYMIZATION -> devicePropertiesManager.getStringDevicePropertyOrNull(
                "STREAMING_ASR_ENGINE_ANONYMIZATION",
            )
        }

        // Lowercasing lets "WHISPER-VAD" match whisper-vad; a null or unknown string yields null,
        // so resolveEngine uses the default.
        return stringValue?.lowercase()?.let { ASREngine.valueOfOrNull(it) }
    }

    private fun resolveEngine(purpose: ASREnginePurpose, adaptiveStreamVariant: String?): ASREngine {
        val engine = getEngineOverrideForPurpose(purpose, adaptiveStreamVariant) ?: getDefaultASREngine()
        logger.d { "Using engine $engine for purpose $purpose" }
        return engine
    }

    suspend fun getEngineForPurpose(purpose: ASREnginePurpose): ASREngine = observeEngineForPurpose(purpose).first()

    /**
     * combine emits only after both flows have emitted once, so getEngineForPurpose suspends until
     * then. The property value itself is ignored and only triggers re-resolution. Every purpose
     * watches STREAMING_ASR_ENGINE, including the purposes that read a different key.
     */
    fun observeEngineForPurpose(purpose: ASREnginePurpose): Flow<ASREngine> =
        combine(
            devicePropertiesManager.getStringDevicePropertyAsFlowOrNull("STREAMING_ASR_ENGINE"),
            featureFlagManager.getFeatureFlagAsFlow(FeatureFlagKeys.ADAPTIVE_STREAM_TEST),
        ) { _, flagValue ->
            resolveEngine(purpose, flagValue)
        }
}
