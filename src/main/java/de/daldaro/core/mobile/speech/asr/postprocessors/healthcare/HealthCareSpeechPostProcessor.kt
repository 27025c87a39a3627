package de.daldaro.core.mobile.speech.asr.postprocessors.healthcare

import de.daldaro.core.mobile.speech.asr.postprocessors.SpeechPostProcessorResult
import de.daldaro.core.mobile.speech.clap.CLAP_ANALYTICS_FINALIZE
import de.daldaro.core.mobile.speech.clap.CLAP_ANALYTICS_FINALIZE_SINGLE
import de.daldaro.core.mobile.speech.clap.CLAP_RETURNED_RESIDENTS_TOP_N
import de.daldaro.core.mobile.speech.clap.CLAP_SAFEGUARD_HERR_FRAU_ONLY
import de.daldaro.core.mobile.speech.clap.CLAP_SAFEGUARD_MAX_TOKENS
import de.daldaro.core.mobile.speech.clap.CLAP_SALUTATIONS
import de.daldaro.core.mobile.speech.clap.CLAP_SALUTATIONS_SUFFIX_BLACKLIST
import de.daldaro.core.mobile.speech.clap.CLAP_SIMILARITY_NORMALIZED_MIN_RESIDENTS
import de.daldaro.core.mobile.speech.clap.CLAP_SIMILARITY_TOP1_THRESHOLD
import de.daldaro.core.mobile.speech.clap.ClapDeviceProperties
import de.daldaro.core.mobile.speech.clap.EmformerClapConfig
import de.daldaro.core.mobile.speech.clap.EmformerClapPostProcessingInferenceV0
import de.daldaro.core.mobile.speech.clap.TextEncodingInferenceV1
import de.daldaro.core.mobile.speech.clap.TextEncodingInput
import de.daldaro.core.mobile.speech.clap.computeEncoderFrameOffset
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyOrNull
import de.daldaro.core.shared.deviceproperties.getDoubleDevicePropertyOrNull
import de.daldaro.core.shared.deviceproperties.getIntegerDevicePropertyOrNull
import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.Tensor
import de.daldaro.pytorch_lite_multiplatform.plmScoped
import kotlin.math.exp
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Joins the tokens of all results in list order. An empty list gives no tokens.
 */
val List<SpeechSession.Result>.tokens: List<String>
    get() = this.map { result -> result.tokens }.flatten()

/**
 * Corrects the resident name of short "Herr/Frau <name>" sessions with the CLAP model: the audio
 * encodings of the name's span are compared with the text encodings of the residents' names, and
 * the best matches become the result's topPerson.
 *
 * Written from the names of the CLAP config, device properties and constants, the inputs and
 * outputs of the inference classes and the shape of SpeechPostProcessorResult. Readings taken
 * where the code shows no more: a resident's name text is its last name (the word that follows
 * the salutation); a salutation suffix from the blacklist (a title) is stepped over; the device
 * properties override the model's config; normalization is a softmax over the top entities with
 * the configured scale.
 */
internal class HealthCareSpeechPostProcessor(
    private val analytics: Analytics,
    private val deviceProperties: DevicePropertiesManager,
    private val emformerClapConfig: EmformerClapConfig,
    private val emformerClapPostProcessingInference: EmformerClapPostProcessingInferenceV0,
    private val textEncodingInference: TextEncodingInferenceV1,
    private val modelInfo: ModelInfo,
    private val residents: List<SpeechPostProcessorResult.Person>,
) {
    private val analyticsKeys = mapOf("modelName" to modelInfo.modelName, "modelVersion" to modelInfo.modelVersion)

    /**
     * One result per session, in order. Sessions that do not pass the safeguards keep their
     * tokens and get no persons.
     */
    suspend fun processSessions(speechSessions: List<SpeechSession.Result>): List<SpeechPostProcessorResult> {
        val results = speechSessions.map { processSession(it) }
        analytics.log(
            CLAP_ANALYTICS_FINALIZE,
            mapOf(
                "sessions" to speechSessions.size,
                "matchedSessions" to results.count { it.topPerson.isNotEmpty() },
                "residents" to residents.size,
            ),
            analyticsKeys,
        )
        return results
    }

    private suspend fun processSession(session: SpeechSession.Result): SpeechPostProcessorResult {
        val words = session.asrMetadata.wordTokens
        val nameStart = nameStartIndex(words.map { it.text.lowercase() })
        if (nameStart == null || residents.isEmpty() || session.asrMetadata.encodings.isEmpty()) {
            return SpeechPostProcessorResult.fromSpeechSessionResult(session)
        }

        val startFrame = (words[nameStart].startTime - paddingStart).coerceAtLeast(Duration.ZERO)
            .computeEncoderFrameOffset()
        val endFrame = (words.last().endTime + paddingEnd).computeEncoderFrameOffset()

        val textEncodings = textEncodingInference.encode(
            residents.map { TextEncodingInput.Input(it.lastName) },
        )
        val scores = plmScoped {
            val audioEncoding = emformerClapPostProcessingInference.aggregateAudioEncodings(
                session.asrMetadata.encodings.map { IValue.from(Tensor.fromBlob(it.data, it.shape, this)) },
                startFrame,
                endFrame,
            )
            emformerClapPostProcessingInference.similarity(audioEncoding, textEncodings)
        }

        val normalized = normalizationEnabled && residents.size >= CLAP_SIMILARITY_NORMALIZED_MIN_RESIDENTS
        val ranked = residents.zip(if (normalized) normalize(scores) else scores)
            .sortedWith(NormalizePersonScoresComparator())
        val threshold = if (normalized) normalizationThreshold else CLAP_SIMILARITY_TOP1_THRESHOLD
        val top1 = ranked.first()
        val matched = top1.second >= threshold

        analytics.log(
            CLAP_ANALYTICS_FINALIZE_SINGLE,
            mapOf(
                "tokens" to words.size,
                "top1Score" to top1.second,
                "normalized" to normalized,
                "matched" to matched,
            ),
            analyticsKeys,
        )
        if (!matched) {
            return SpeechPostProcessorResult.fromSpeechSessionResult(session)
        }
        // The name span is replaced by the matched resident's last name.
        return SpeechPostProcessorResult(
            final = words.take(nameStart).map { it.text } + top1.first.lastName.split(" "),
            topPerson = ranked.take(CLAP_RETURNED_RESIDENTS_TOP_N).map { it.first },
        )
    }

    /**
     * Index of the first name token, or null if the session is no "Herr/Frau <name>" of at most
     * CLAP_SAFEGUARD_MAX_TOKENS tokens.
     */
    private fun nameStartIndex(tokens: List<String>): Int? {
        if (tokens.isEmpty() || tokens.size > CLAP_SAFEGUARD_MAX_TOKENS) return null
        val salutation = tokens.indexOfFirst { it in CLAP_SALUTATIONS }
        if (salutation < 0 || (CLAP_SAFEGUARD_HERR_FRAU_ONLY && salutation != 0)) return null
        var start = salutation + 1
        while (start < tokens.size && tokens[start] in CLAP_SALUTATIONS_SUFFIX_BLACKLIST) start++
        return if (start < tokens.size) start else null
    }

    // Softmax over the top entities' scores with the configured scale; the others score 0.
    private fun normalize(scores: List<Float>): List<Float> {
        val top = scores.sortedDescending().take(normalizationTopEntities)
        val sum = top.sumOf { exp((it * normalizationScale).toDouble()) }
        val cutoff = top.last()
        return scores.map { if (it >= cutoff) (exp((it * normalizationScale).toDouble()) / sum).toFloat() else 0f }
    }

    private val paddingStart: Duration
        get() = (deviceProperties.getIntegerDevicePropertyOrNull(ClapDeviceProperties.PADDING_START)
            ?: emformerClapConfig.clapStartPaddingMillis).milliseconds

    private val paddingEnd: Duration
        get() = (deviceProperties.getIntegerDevicePropertyOrNull(ClapDeviceProperties.PADDING_END)
            ?: emformerClapConfig.clapEndPaddingMillis).milliseconds

    private val normalizationEnabled: Boolean
        get() = deviceProperties.getBooleanDevicePropertyOrNull(ClapDeviceProperties.NORMALIZATION_ENABLED)
            ?: emformerClapConfig.clapNormalizationEnabled

    private val normalizationThreshold: Float
        get() = deviceProperties.getDoubleDevicePropertyOrNull(ClapDeviceProperties.NORMALIZATION_THRESHOLD)?.toFloat()
            ?: emformerClapConfig.clapNormalizationThreshold

    private val normalizationTopEntities: Int
        get() = deviceProperties.getIntegerDevicePropertyOrNull(ClapDeviceProperties.NORMALIZATION_TOP_ENTITIES)
            ?: emformerClapConfig.clapNormalizationTopEntities

    private val normalizationScale: Float
        get() = deviceProperties.getDoubleDevicePropertyOrNull(ClapDeviceProperties.NORMALIZATION_SCALE)?.toFloat()
            ?: emformerClapConfig.clapNormalizationScale
}
