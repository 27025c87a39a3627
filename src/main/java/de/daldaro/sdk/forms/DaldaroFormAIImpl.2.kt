package de.daldaro.sdk.forms

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.filling.FormFilling
import de.daldaro.core.shared.forms.filling.FormFillingSession
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.logger
import de.daldaro.sdk.api.forms.FormConfig
import de.daldaro.sdk.api.forms.Result
import de.daldaro.sdk.api.forms.DaldaroFormAI
import de.daldaro.tokenization.PreTokenizer
import kotlin.math.max
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Suppress("DEPRECATION")
@Deprecated("Not supported anymore. Will be removed in future releases.")
class DaldaroFormAIImpl(
    modelManager: ModelManager,
    devicePropertiesManager: DevicePropertiesManager,
    tracer: Tracer,
    lifecycleScope: CoroutineScope,
    formConfig: Flow<FormConfig>,
    text: Flow<String>,
) : DaldaroFormAI {

    private val formFilling = FormFilling<Unit>(
        devicePropertiesManager = devicePropertiesManager,
        modelManager = modelManager,
        tracer = tracer,
    )
    /**
     * Must stay below formFilling, which createFormAISession reads during construction.
     */
    private val formAISession = createFormAISession(lifecycleScope, formConfig, text)
    override val results: StateFlow<Result> =
        flow {
            val backoffStep = 1.milliseconds
            val maxBackoff = 1.seconds
            val timeSource = TimeSource.Monotonic
            var backoff = backoffStep
            var retriedAt: TimeMark? = null
            emitAll(
                formAISession.result
                    .map { convert(it) }
                    .retryWhen { cause, _ ->
                        // run clamped exponential backoff on failure
                        backoff = (backoff /
                            max((retriedAt?.elapsedNow() ?: Duration.INFINITE) / maxBackoff, 0.5))
                            .coerceIn(backoffStep, maxBackoff)

                        logger("FormAI").d { "processing exception: $cause, will retry after $backoff backoff" }
                        delay(backoff)
                        // Marked after the delay, so the next elapsed time counts only how long
                        // the flow ran before failing again.
                        retriedAt = timeSource.markNow()

                        // always retry
                        true
                    }
            )
        }.stateIn(
            scope = lifecycleScope,
            started = SharingStarted.Eagerly,
            initialValue = Result(emptyMap())
        )

    private fun createFormAISession(
        lifecycleScope: CoroutineScope,
        formConfig: Flow<FormConfig>,
        text: Flow<String>
    ) = FormFillingSession(
        lifecycleScope,
        formFilling,
        formConfig.map { convert(it) },
        text.map { PreTokenizer.encode(it) },
        flowOf(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())),
    )
}
