/*
 * Adapts the public form-filling API onto the core form-filling engine. Each API form config is
 * converted to a core config with a fixed filling strategy per slot kind and one instance per
 * form. Each text is pre-tokenized, and both streams feed a FormFillingSession together with the
 * local date-time taken at construction. Session results are converted back to API results and
 * exposed as a state flow that starts from an empty result. Any exception in that stream is
 * logged, and the stream is resubscribed after a backoff that grows with rapid failures and
 * shrinks after stable runs.
 */
package de.daldaro.sdk.forms

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.sdk.api.forms.FormConfig as ApiFormConfig
import de.daldaro.sdk.api.forms.FormConfig.Form.Slot.Number.UnitType as ApiUnitType
import de.daldaro.sdk.api.forms.Result
import de.daldaro.textprocessing.MeasurementUnit
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.filling.FormFilling
import de.daldaro.core.shared.forms.filling.FormFillingSession
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.logger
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

/**
 * Maps each API form and slot to its core counterpart under converted ids; Boolean and Dictionary
 * slots get similarity filling, Number and Text slots get question-answering filling.
 */
internal fun ApiFormConfig.convert(): FormConfig {
    return FormConfig(
        forms = forms.map { form ->
            form.key.asFormId() to FormConfig.Form(
                prompt = form.value.prompt,
                slots = form.value.slots.map { slot ->
                    slot.key.asSlotId() to when (val slotConfig = slot.value) {
                        is ApiFormConfig.Form.Slot.Boolean -> FormConfig.Form.Slot.Boolean(
                            prompt = slotConfig.prompt,
                            fillingStrategy = SimilarityFillingStrategy
                        )

                        is ApiFormConfig.Form.Slot.Number -> FormConfig.Form.Slot.Number(
                            prompt = slotConfig.prompt,
                            fillingStrategy = QAFillingStrategy,
                            unit = UnitConfig(
                                type = when (slotConfig.unit.type) {
                                    // Each API unit type maps to the core type of the same name;
                                    // because the when is used as a value it must stay exhaustive,
                                    // so a new API unit type will not compile until it is mapped
                                    // here.
                                    ApiUnitType.NONE -> UnitConfig.UnitType.NONE
                                    ApiUnitType.WEIGHT -> UnitConfig.UnitType.WEIGHT
                                    ApiUnitType.DISTANCE -> UnitConfig.UnitType.DISTANCE
                                    ApiUnitType.VOLUME -> UnitConfig.UnitType.VOLUME
                                    ApiUnitType.VOLUME_WITH_CONTAINERS -> UnitConfig.UnitType.VOLUME_WITH_CONTAINERS
                                    ApiUnitType.BLOOD_PRESSURE -> UnitConfig.UnitType.BLOOD_PRESSURE
                                    ApiUnitType.CONCENTRATION -> UnitConfig.UnitType.CONCENTRATION
                                    ApiUnitType.PERCENTAGE -> UnitConfig.UnitType.PERCENTAGE
                                    ApiUnitType.TEMPERATURE -> UnitConfig.UnitType.TEMPERATURE
                                    ApiUnitType.FREQUENCY -> UnitConfig.UnitType.FREQUENCY
                                    ApiUnitType.AREA -> UnitConfig.UnitType.AREA
                                    ApiUnitType.DOSAGE -> UnitConfig.UnitType.DOSAGE
                                },
                                target = slotConfig.unit.target?.let { MeasurementUnit(it) },
                            )
                        )

                        is ApiFormConfig.Form.Slot.Dictionary -> FormConfig.Form.Slot.Dictionary(
                            prompt = slotConfig.prompt,
                            fillingStrategy = SimilarityFillingStrategy,
                            options = slotConfig.options
                        )

                        is ApiFormConfig.Form.Slot.Text -> FormConfig.Form.Slot.Text(
                            prompt = slotConfig.prompt,
                            fillingStrategy = QAFillingStrategy
                        )
                    }
                }.toMap(),
                supportsMultipleInstances = false,
            )
        }.toMap()
    )
}

/**
 * Turns the engine result back into the API shape, with form and slot ids reduced to their plain
 * values and each filled slot keeping its type.
 */
internal fun FormFillingResult.convert(): Result {
    return Result(
        forms = forms.map { (key, formList) ->
            val form = checkNotNull(formList.single())
            // single() throws if a form has zero or several instances, so this needs
            // supportsMultipleInstances = false from the config conversion; an unfilled instance
            // throws as well.
            key.value to Result.Form(
                slots = form.slots.map { (slotKey, slotState) ->
                    slotKey.value to when (slotState) {
                        is FormFillingResult.SlotState.Result -> when (val slot = slotState.slot) {
                            is FormFillingResult.Slot.Number -> Result.Slot.Number(slot.value)
                            is FormFillingResult.Slot.Dictionary -> Result.Slot.Dictionary(slot.value)
                            is FormFillingResult.Slot.Text -> Result.Slot.Text(slot.value)
                            is FormFillingResult.Slot.Boolean -> Result.Slot.Boolean(slot.value)
                            is FormFillingResult.Slot.DateTime -> Result.Slot.DateTime(slot.value)
                            is FormFillingResult.Slot.Date -> TODO("Currently not supported")
                            is FormFillingResult.Slot.HugeDictionary -> TODO("Currently not supported")
                            is FormFillingResult.Slot.MultiDictionary -> TODO("Currently not supported")
                            is FormFillingResult.Slot.Time -> TODO("Currently not supported")
                            // A slot without a value stays in the map with a null entry rather
                            // than being dropped.
                            null -> null
                        }

                        is FormFillingResult.SlotState.RetryableError -> error("Slot is in error state")
                    }
                }.toMap()
            )
        }.toMap()
    )
}

/**
 * Creating an instance starts collecting session results at once in lifecycleScope, and the
 * collection stops only when that scope is cancelled.
 */
@Suppress("DEPRECATION")
@Deprecated("Not supported anymore. Will be removed in future releases.")
class DaldaroFormAIImpl(
    modelManager: ModelManager,
    devicePropertiesManager: DevicePropertiesManager,
    tracer: Tracer,
    lifecycleScope: CoroutineScope,
    formConfig: Flow<ApiFormConfig>,
    text: Flow<String>,
) : DaldaroFormAI {

    private val formFilling = FormFilling<Unit>(
        devicePropertiesManager = devicePropertiesManager,
        modelManager = modelManager,
        tracer = tracer,
    )
    /**
     * Property initializers run in declaration order, so this must follow formFilling, which the
     * session reads, and precede results, which reads this session.
     */
    private val formAISession = createFormAISession(lifecycleScope, formConfig, text)
    /**
     * An error thrown while converting a result, such as a slot still in a retryable error state,
     * reaches retryWhen below and causes a resubscription instead of ending the flow.
     */
    override val results: StateFlow<Result> =
        flow {
            // The backoff state lives inside the flow builder, so it is kept across retries of one
            // collection and reset only if the flow is collected anew.
            val backoffStep = 1.milliseconds
            val maxBackoff = 1.seconds
            val timeSource = TimeSource.Monotonic
            var backoff = backoffStep
            var retriedAt: TimeMark? = null
            emitAll(
                formAISession.result
                    .map { it.convert() }
                    .retryWhen { cause, _ ->
                        // run clamped exponential backoff on failure
                        backoff = (backoff /
                            max((retriedAt?.elapsedNow() ?: Duration.INFINITE) / maxBackoff, 0.5))
                            .coerceIn(backoffStep, maxBackoff)

                        logger("FormAI").d { "processing exception: $cause, will retry after $backoff backoff" }
                        delay(backoff)
                        // The mark is taken after the delay, so the next elapsed time measures
                        // only how long the resubscribed stream ran before failing again.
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

    /**
     * The date-time flow emits one value, the local time when this call runs, so the session works
     * with that fixed moment rather than a running clock.
     */
    private fun createFormAISession(
        lifecycleScope: CoroutineScope,
        formConfig: Flow<ApiFormConfig>,
        text: Flow<String>
    ) = FormFillingSession(
        lifecycleScope,
        formFilling,
        formConfig.map { it.convert() },
        text.map { PreTokenizer.encode(it) },
        flowOf(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())),
    )
}
