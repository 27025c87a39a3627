/*
 * Provides flow helpers for text streamed from a local grammar-correction language model, and
 * registers the factory that builds that model. onlyCompleteWords trims streamed text at word
 * boundaries. llmGenerateAnalytics wraps a result flow: it marks when the first non-empty value
 * arrives and counts pre-tokens of the last value, then logs one event after the flow ends. The
 * registration links the model type to building, initializing and wrapping the model.
 */
package de.daldaro.core.mobile.nlp.llm.local

import co.touchlab.kermit.Logger
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.withDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.util.onCompletionWithLastValue
import de.daldaro.modelinference.llm.models.LLMGrammarCorrectionModel
import de.daldaro.tokenization.PreTokenizer
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import okio.FileSystem
import okio.Path

// Emits each value cut at its last space, so a trailing partial word is held back; the last value is emitted whole.
internal fun Flow<String>.onlyCompleteWords(): Flow<String> = flow {
    // Remembers the latest value so that it can be emitted once more after the upstream flow
    // completes. An empty upstream emits nothing.
    var lastEmittedValue: String? = null
    collect(FlowCollector { value ->
        lastEmittedValue = value
        // For "the cat sa" this emits "the cat". A value with no space is emitted unchanged.
        emit(value.substringBeforeLast(" "))
    })
    lastEmittedValue?.let { emit(it) }
}

// Passes the flow through and, once it completes, logs timing and pre-token counts.
internal fun Analytics.llmGenerateAnalytics(
    name: String,
    resultFlow: Flow<String>,
    localModel: LocalModel,
    context: String,
    logger: Logger
): Flow<String> = flow {
    val startTime = TimeSource.Monotonic.markNow()

    var outputTokenCount: Int? = null
    // Stays null while only empty strings arrive, so empty values never count as the first token.
    var timeToFirstToken: TimeSource.Monotonic.ValueTimeMark? = null

    val collectAndTrack = resultFlow
        .onEach { token ->
            if (token.isNotEmpty() && timeToFirstToken == null) {
                timeToFirstToken = TimeSource.Monotonic.markNow()
            }
        }
        .onCompletionWithLastValue { lastValue ->
            if (lastValue != null) {
                // Only the final value is tokenized, so the output count reflects that one string.
                outputTokenCount = PreTokenizer.encode(lastValue).size
            }
        }

    emitAll(collectAndTrack)

    // If no non-empty value or no last value was seen, the flow ends without logging.
    val firstTokenTime = timeToFirstToken ?: return@flow
    val completionTokenCount = outputTokenCount ?: return@flow
    val endTime = TimeSource.Monotonic.markNow()

    val analyticsEvent = mapOf(
        "timeToFirstTokenInSeconds" to (firstTokenTime - startTime).toDouble(DurationUnit.SECONDS),
        "totalDurationInSeconds" to (endTime - startTime).toDouble(DurationUnit.SECONDS),
        "numberInputPreTokens" to PreTokenizer.encode(context).size,
        "numberOutputPreTokens" to completionTokenCount
    )

    val metadata = mapOf(
        "modelName" to localModel.modelName,
        "modelVersion" to localModel.actualVersion
    )

    logger.d { "$name $analyticsEvent $metadata" }
    log(name, analyticsEvent, metadata)
}

fun DaldaroCore.registerLLMGrammarCorrectionLocalFactory() {
    localModelManager.registerModelFactory(
        DaldaroModelType.LLM_GRAMMAR_CORRECTION_LOCAL,
        object : ModelFactory<LLMGrammarCorrectionModel> {
            // initialize() runs before the dispose wrapper, so the manager receives a model that
            // is already initialized.
            override suspend fun create(fileSystem: FileSystem, modelDir: Path, model: LocalModel) =
                LLMGrammarCorrectionLocalModel(
                    fileSystem,
                    modelDir,
                    this@registerLLMGrammarCorrectionLocalFactory.analytics,
                    model
                ).apply { initialize() }.withDisposeHandle()
        }
    )
}
