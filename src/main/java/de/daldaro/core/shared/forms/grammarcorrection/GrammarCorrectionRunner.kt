/*
 * Streams grammar corrections of a text from a model fetched through ModelManager. predict emits
 * an empty non-final placeholder, then each partial model output, then one final result.
 * decideGender chooses the gender passed to the model. The whole prediction runs in a
 * grammar-correction use case context, under a timeout that grows with text length.
 */
package de.daldaro.core.shared.forms.grammarcorrection

import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.ModelType
import de.daldaro.core.shared.util.RetryableTimeoutException
import de.daldaro.core.shared.util.onCompletionWithLastValue
import de.daldaro.inferenceservice.UseCaseContext
import de.daldaro.modelinference.llm.models.LLMGrammarCorrectionModel
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration

class GrammarCorrectionRunner(
    private val modelManager: ModelManager,
    private val modelType: ModelType<LLMGrammarCorrectionModel>,
    private val timeoutBase: Duration,
    private val timeoutCharFactor: Duration,
) {

    data class GrammarCorrectionResult(val text: String, val isFinal: Boolean)

    data class Resident(
        val gender: Gender?,
    ) {
        enum class Gender {
            FEMALE,
            MALE,
            OTHER,
        }
    }

    /**
     * A resident's gender wins even when it is null, which maps to NEUTRAL. Without a resident,
     * the text heuristic is used, and FEMALE is the fallback when it returns null.
     */
    fun decideGender(resident: Resident?, text: String): LLMGrammarCorrectionModel.Gender {
        val gender = when {
            resident != null -> resident.gender
            else -> GenderHeuristics.guessGender(text) ?: Resident.Gender.FEMALE
        }

        return when (gender) {
            Resident.Gender.FEMALE -> LLMGrammarCorrectionModel.Gender.FEMALE
            Resident.Gender.MALE -> LLMGrammarCorrectionModel.Gender.MALE
            Resident.Gender.OTHER -> LLMGrammarCorrectionModel.Gender.NEUTRAL
            null -> LLMGrammarCorrectionModel.Gender.NEUTRAL // Default to NEUTRAL
        }
    }

    fun predict(text: String, resident: Resident?): Flow<GrammarCorrectionResult> = flow {
        // Blank input skips the model and yields a single final empty result.
        if (text.isBlank()) {
            emit(GrammarCorrectionResult(text = "", isFinal = true))
            return@flow
        }

        // This empty non-final emission reaches collectors before the model is fetched.
        emit(GrammarCorrectionResult(text = "", isFinal = false))

        val model = modelManager.getModel<LLMGrammarCorrectionModel>(modelType)
        val gender = decideGender(resident, text)
        // For example, with a base of 5s and a factor of 10ms, a 200-character text gets 5s + 2s =
        // 7s.
        val timeoutDuration = timeoutBase + (timeoutCharFactor * text.length)

        try {
            withTimeout(timeoutDuration) {
                model.predictGrammarCorrection(
                    text,
                    1000,
                    gender,
                )
                    .onEach { result -> emit(GrammarCorrectionResult(text = result, isFinal = false)) }
                    .onCompletionWithLastValue { result ->
                        checkNotNull(result) { "Result state flow must always have at least one value" }
                        // Qualified with this@flow so the final result goes to predict's
                        // collector. A null last value fails the check above instead.
                        this@flow.emit(GrammarCorrectionResult(text = result, isFinal = true))
                    }
                    .collect()
            }
        } catch (e: TimeoutCancellationException) {
            // The coroutine timeout is rethrown as RetryableTimeoutException carrying the computed
            // duration; other failures propagate unchanged.
            throw RetryableTimeoutException("Timeout after $timeoutDuration")
        }
    }.flowOn(
        // Runs the prediction within the grammar-correction use case context.
        context = UseCaseContext("grammar-correction"),
    )
}
