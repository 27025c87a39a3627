/*
 * Runs an inclusive-speech check on a text as a flow of results. check first emits a non-final
 * empty result and then loads the model through the manager. It forwards every model result and
 * closes with the last one re-emitted as final. A timeout bounds the model run and grows with the
 * text's length. A timeout surfaces as a RetryableTimeoutException, and the whole flow runs in the
 * inclusive-language use-case context.
 */
package de.daldaro.core.shared.forms.seniorcare.inclusivespeech

import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.ModelType
import de.daldaro.core.shared.util.RetryableTimeoutException
import de.daldaro.core.shared.util.onCompletionWithLastValue
import de.daldaro.inferenceservice.UseCaseContext
import de.daldaro.modelinference.inclusivespeech.InclusiveSpeechModel
import de.daldaro.modelinference.inclusivespeech.InclusiveSpeechResult
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration

class InclusiveSpeechRunner
    constructor(
        private val modelManager: ModelManager,
        private val modelType: ModelType<InclusiveSpeechModel>,
        private val timeoutBase: Duration,
        private val timeoutCharFactor: Duration,
    ) {
        fun check(text: String): Flow<InclusiveSpeechResult> {
            return flow {
                // Blank text finishes at once with an empty corrected text, without loading the model.
                if (text.isBlank()) {
                    emit(
                        InclusiveSpeechResult(
                            correctedText = "",
                            isFinal = true,
                        )
                    )
                    return@flow
                }

                // Collectors receive this non-final empty result before the model is loaded.
                emit(
                    InclusiveSpeechResult(
                        correctedText = "",
                        isFinal = false,
                    )
                )

                val model: InclusiveSpeechModel = modelManager.getModel(modelType)

                // With a 5s base, a 10ms factor and 300 characters, the timeout is 5s + 3s = 8s.
                val timeout = timeoutBase + timeoutCharFactor * text.length

                try {
                    withTimeout(timeout) {
                        model.checkInclusiveSpeech(text)
                            .onEach { emit(it) }
                            .onCompletionWithLastValue { result ->
                                checkNotNull(result) {
                                    "Result state flow must always have at least one value"
                                }
                                // The last model value is emitted once more with isFinal set, so
                                // collectors see it twice.
                                emit(result.copy(isFinal = true))
                            }.collect()
                    }
                } catch (e: TimeoutCancellationException) {
                    // TimeoutCancellationException is a CancellationException, so letting it
                    // through would read as cancellation; this turns it into a failure callers can
                    // retry.
                    throw RetryableTimeoutException("Timeout after $timeout")
                }
            }
                .flowOn(UseCaseContext("senior-care/inclusive-language"))
        }
    }
