/*
 * Transcribes PCM audio with a Torch module that is biased toward person names taken from the ASR
 * parameters. getTranscription first turns the names into one padded token batch, always led by a
 * dummy entry. On the Default dispatcher it then converts the audio and that batch to tensors. It
 * runs four module methods in a fixed order (compute_names_encodings, transcribe, get_hypotheses,
 * postprocess_hypothesis), and each one's output feeds the next. The three stages are wrapped by
 * logDuration, which traces, times and reports each one to analytics with shared model and entity
 * attributes. getMetadata only reuses getTranscription and splits its text into words.
 */
package de.daldaro.core.mobile.speech.alignerencoder

import de.daldaro.tokenizers.NormalizedString
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.setAttributes
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.asr.samplesToDuration
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.modelinference.asr.transcriber.Transcriber
import de.daldaro.modelinput.PaddingStrategy
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.PLMScope
import de.daldaro.pytorch_lite_multiplatform.Tensor
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.tokenizers.PreTokenizer
import de.daldaro.tokenizers.preTokenize
import de.daldaro.util.toNormalizedFloat
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Umlauts and ß are spelled out before the optional lowercasing, for example "Müller" becomes
 * "Mueller", or "mueller" when lowercase is set.
 */
internal fun normalizeEntity(entity: String, lowercase: Boolean) = NormalizedString(
    entity
        .replace("ß", "ss")
        .replace("ä", "ae")
        .replace("ö", "oe")
        .replace("ü", "ue")
        .let { if (lowercase) it.lowercase() else it },
)

/**
 * Transcriber for aligner encoder models.
 *
 * Key flow:
 * 1. Normalize, pre-tokenize and tokenize the named entities
 * 2. Compute the name encodings once for all entities
 * 3. Transcribe the audio together with the name encodings
 * 4. Get the hypotheses and postprocess the first one
 */

class AlignerEncoderTranscriber(
    private val torchModel: TorchModule,
    private val preTokenizer: PreTokenizer,
    private val namesTokenizer: AlignerEncoderNamesTokenizer,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val modelInfo: ModelInfo,
    private val config: AlignerEncoderConfig,
) : Transcriber {
    // Tensor building and inference are moved off the caller's thread onto this pool.
    private val coroutineDispatcher = Dispatchers.Default
    private val logger = logger("AlignerEncoderTranscriber")

    // May be null; in that case an optional-null value is passed to transcribe instead of a
    // number.
    private val beamWidth =
        when (config) {
            is AlignerEncoderConfig.V2 -> config.config.asr.beamWidth
            is AlignerEncoderConfig.V3 -> config.config.asr.beamWidth
        }

    private val lowercaseEntities =
        when (config) {
            is AlignerEncoderConfig.V2 -> config.config.entities.tokenizer.lowercase
            is AlignerEncoderConfig.V3 -> config.config.entities.tokenizer.lowercase
        }

    /**
     * Dummy entity that is always put in front of the named entities,
     * so that at least one entity is passed to the model.
     */
    private val noBiasEntity = listOf("x")

    // Runs block inside a span named "aligner_encoder_" plus operation, with keys and values
    // merged as span attributes; values win on a duplicate key. It then logs logType with the
    // values plus the block's duration in milliseconds, and keys as the second map. The block's
    // result is returned unchanged.
    private suspend fun <T> logDuration(
        operation: String,
        logType: String,
        keys: Map<String, String> = emptyMap(),
        values: Map<String, Any> = emptyMap(),
        block: suspend () -> T,
    ): T {
        val allKeys = keys + values
        val (res, duration) =
            tracer
                .withSpan("aligner_encoder_$operation", { setAttributes(allKeys) }) {
                    // Only the block itself is timed, not the span setup or the analytics call.
                    val timedValue = measureTimedValue { block() }
                    analytics.log(
                        logType,
                        values + ("duration" to timedValue.duration.toDouble(DurationUnit.MILLISECONDS)),
                        keys,
                    )
                    timedValue
                }

        logger.d { "logDuration: logType=$logType, duration=$duration" }
        return res
    }

    // Word timings are all zero and the second list is empty. An empty transcript yields a single
    // empty word, because splitting "" on a space gives one empty string.
    override suspend fun getMetadata(
        pcmAudio: ShortArray,
        asrParams: ASRParams,
    ): ASRModelStream.Metadata {
        // Only the words of the transcript are returned, without timings
        return ASRModelStream.Metadata(
            getTranscription(pcmAudio, asrParams)
                .split(" ")
                .map { token ->
                    ASRModelStream.Metadata.WordToken(token, 0.seconds, 0.seconds)
                },
            emptyList(),
        )
    }

    override suspend fun getTranscription(
        pcmAudio: ShortArray,
        asrParams: ASRParams,
    ): String {
        // Empty audio returns early without touching the model or logging any analytics.
        if (pcmAudio.isEmpty()) return ""

        // Normalize and tokenize the entities
        val entities =
            asrParams.namedEntities
                .map {
                    // A full name contributes only its family name.
                    when (it) {
                        is ASRParams.NamedEntity.PersonGivenName -> it.givenName
                        is ASRParams.NamedEntity.PersonFamilyName -> it.familyName
                        is ASRParams.NamedEntity.PersonFullName -> it.familyName
                    }
                } // only person names are used as entities
                .let { noBiasEntity + it } // the dummy entity comes first
                .map { normalizeEntity(it, lowercaseEntities) }
        // Each entity is pre-tokenized and then tokenized on its own, so the outputs keep the
        // entity order with the dummy first. The list is never empty, so maxOf below cannot throw.
        val tokenizedEntities =
            entities.map { entity ->
                namesTokenizer.tokenize(preTokenizer.preTokenize(entity))
            }
        // BATCH_MAX is handed to the names tokenizer; the last entry of the resulting shape is
        // logged as the batched sequence dimension.
        val tokenizedBatch =
            namesTokenizer.createBatchEncodingFromTokenization(tokenizedEntities, PaddingStrategy.BATCH_MAX)

        logger.d { "Feeding in ${entities.size} entities with shape ${tokenizedBatch.shape.toList()}" }
        val audioDurationMs = pcmAudio.size.samplesToDuration()
        val analyticsAttributes = mapOf("modelName" to modelInfo.modelName, "modelVersion" to modelInfo.modelVersion)

        // Entity log metrics
        val entityLogAttributes =
            mapOf(
                "audioDurationMillis" to audioDurationMs.toDouble(DurationUnit.MILLISECONDS),
                "numEntities" to entities.size,
                "tokenizedEntitiesNumTokensMax" to tokenizedEntities.maxOf { it.tokens.size },
                "tokenizedEntitiesNumTokensTotal" to tokenizedEntities.sumOf { it.tokens.size },
                "tokenizedEntitiesSequenceDimBatched" to tokenizedBatch.shape.last(),
            )

        // This total also includes the dispatcher switch and tensor conversion, so it is at least
        // the sum of the three stage durations.
        val timedTranscript =
            measureTimedValue {
                tracer.withSpan("AlignerEncoderTranscriber.getTranscription.inference") {
                    withContext(coroutineDispatcher) {
                        // One scope per call owns all tensors created below.
                        val scope = PLMScope()
                        val pcmAudioFloat: FloatArray =
                            FloatArray(pcmAudio.size) {
                                pcmAudio[it].toNormalizedFloat()
                            } // Normalize
                        // The audio becomes a one-dimensional tensor whose length is the sample
                        // count.
                        val audioTensor =
                            IValue.from(Tensor.fromBlob(pcmAudioFloat, longArrayOf(pcmAudio.size.toLong()), scope))
                        // Input ids and attention mask share the batch shape, so the model sees
                        // one row per entity.
                        val namesInputIds =
                            IValue.from(Tensor.fromBlob(tokenizedBatch.inputIds, tokenizedBatch.shape, scope))
                        val namesAttentionMask =
                            IValue.from(Tensor.fromBlob(tokenizedBatch.attentionMask, tokenizedBatch.shape, scope))
                        val beamWidthForTranscribe = beamWidth?.let { IValue.from(it) } ?: IValue.optionalNull()

                        // Step 1: Compute name encodings once for all entities
                        val (namesEncodings, namesEncodingsLengths) =
                            logDuration(
                                operation = "compute_names_encodings",
                                logType = "ALIGNER_ENCODER_COMPUTE_NAMES_ENCODINGS_DURATION",
                                keys = analyticsAttributes,
                                values = entityLogAttributes,
                            ) {
                                // The returned tuple is destructured into its first two elements,
                                // the encodings and their lengths; a tuple with fewer than two
                                // elements would throw here.
                                torchModel
                                    .runMethod("compute_names_encodings", namesInputIds, namesAttentionMask)
                                    .toTuple()
                            }

                        // Step 2: Transcribe using the name encodings
                        val state =
                            logDuration(
                                operation = "transcribe",
                                logType = "ALIGNER_ENCODER_TRANSCRIBE_DURATION",
                                keys = analyticsAttributes,
                                values = entityLogAttributes,
                            ) {
                                // The encodings are computed once and reused for the whole audio
                                // instead of once per decoding step.
                                torchModel
                                    .runMethod(
                                        "transcribe",
                                        audioTensor,
                                        namesEncodings,
                                        namesEncodingsLengths,
                                        beamWidthForTranscribe,
                                    ).toTuple()
                            }

                        // Step 3: Postprocess hypothesis
                        logDuration(
                            operation = "get_hypotheses_and_postprocess_hypothesis",
                            logType = "ALIGNER_ENCODER_GET_HYPOTHESES_AND_POSTPROCESS_HYPOTHESIS_DURATION",
                            keys = analyticsAttributes,
                            values = entityLogAttributes,
                        ) {
                            // The full transcribe output is repacked into one tuple value, because
                            // get_hypotheses takes it as a single argument.
                            val hypotheses =
                                torchModel.runMethod("get_hypotheses", IValue.tupleFrom(*state)).toList()
                            // Only the first hypothesis is postprocessed; an empty hypothesis list
                            // makes first() throw.
                            val postTextValue = torchModel.runMethod("postprocess_hypothesis", hypotheses.first())
                            postTextValue.toStr()
                        }
                    }
                }
            }

        // Reported separately from the per-stage events, under the same entity and model
        // attributes.
        analytics.log(
            "ALIGNER_ENCODER_INFERENCE_DURATION",
            entityLogAttributes + ("duration" to timedTranscript.duration.toDouble(DurationUnit.MILLISECONDS)),
            analyticsAttributes,
        )
        logger.d { "Transcription: $timedTranscript (audio length: $audioDurationMs)" }

        return timedTranscript.value
    }
}
