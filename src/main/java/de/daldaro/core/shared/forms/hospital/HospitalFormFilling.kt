/*
 * Fills hospital forms by merging an LLM form-filling flow with per-slot grammar-correction flows
 * into one stream of slot states per form and per instance. Grammar correction runs only for text
 * slots whose filling strategy is GrammarCorrectionFillingStrategy, and only in instances whose
 * focus point is non-null. Slot flows are gathered into maps, instance flows into ordered lists
 * and form flows into one map. That map is combined with the LLM results, and the caller sees only
 * the latest merged value.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getDurationDeviceProperty
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.forms.filling.FormFillingResult.Slot
import de.daldaro.core.shared.forms.filling.FormFillingResult.SlotState
import de.daldaro.core.shared.forms.filling.assessments.GLOBAL_DEFAULT_QUIRKS
import de.daldaro.core.shared.forms.filling.combineFillingResults
import de.daldaro.core.shared.forms.filling.llm.LLMFormFilling
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionRunner
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.filterValuesNotNull
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.pullUpFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.tokenization.PreTokenizer
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime

/**
 * Keeps no state between calls: each collection of the returned flow builds fresh runners and a
 * fresh LLM filler from these dependencies.
 */
class HospitalFormFilling(
    private val modelManager: ModelManager,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val analytics: Analytics,
    private val tracer: Tracer,
) {

    /**
     * The result lists hold one entry per focus point, in focus-point order, and a null entry
     * marks an instance with no focus point; conflate means a slow collector skips intermediate
     * maps and gets the newest one.
     */
    fun fillFormsWithFocusPoints(
        text: List<String>,
        formConfig: FormConfig,
        focusPoints: Map<FormId, List<FocusPoint?>>,
        patient: Patient?,
        now: LocalDateTime,
    ): Flow<Map<FormId, List<Map<SlotId, FormFillingResult.SlotState>?>>> = channelFlow {
        // The remote runner's two durations come from device properties, with 2 seconds and 10
        // milliseconds passed to getDurationDeviceProperty as the fallbacks.
        val grammarCorrectionRunnerRemote = GrammarCorrectionRunner(
            modelManager,
            DaldaroModelType.LLM_GRAMMAR_CORRECTION_V2_REMOTE,
            devicePropertiesManager.getDurationDeviceProperty(
                "LLM_GRAMMAR_CORRECTION_V2_TIMEOUT_BASE",
                2.seconds,
            ),
            devicePropertiesManager.getDurationDeviceProperty(
                "LLM_GRAMMAR_CORRECTION_V2_TIMEOUT_CHAR_FACTOR",
                10.milliseconds,
            ),
        )
        // The local runner's durations are fixed at 20 seconds and 0 milliseconds and cannot be
        // changed through device properties.
        val grammarCorrectionRunnerLocal = GrammarCorrectionRunner(
            modelManager,
            DaldaroModelType.LLM_GRAMMAR_CORRECTION_LOCAL,
            20.seconds,
            0.milliseconds,
        )
        val llmFormFilling = LLMFormFilling(modelManager, GLOBAL_DEFAULT_QUIRKS, analytics, tracer)
        // The LLM flow is created for every form before any grammar-correction flow and is merged
        // with those flows at the end.
        val llmResultFlow = llmFormFilling.fillFormsWithFocusPoints(
            DaldaroModelType.LLM_FORM_FILLING,
            text,
            formConfig,
            focusPoints,
            now,
        )

        val grammarCorrectionformResults = formConfig.forms.mapValues { (formId, form) ->
            val focusPoints = focusPoints[formId] ?: error("No focus points for form $formId")

            // A null focus point still yields a flow, emitting one null, so later instances keep
            // their list positions.
            focusPoints.map { focusPoint ->
                if (focusPoint != null) {
                    val llmGrammarCorrectionSlots = form.slots.mapValues { (_, slot) ->
                        when (slot) {
                            is FormConfig.Form.Slot.Text -> {
                                when (val fillingStrategy = slot.fillingStrategy) {
                                    is GrammarCorrectionFillingStrategy -> {
                                        // The strategy's model picks which of the two runners
                                        // above serves this slot.
                                        val runner = when (fillingStrategy.model) {
                                            GrammarCorrectionFillingStrategy.Model.LOCAL -> grammarCorrectionRunnerLocal
                                            GrammarCorrectionFillingStrategy.Model.REMOTE_V2 -> grammarCorrectionRunnerRemote
                                        }
                                        // The decoded speech is both the input to the runner and
                                        // the fallback text if correction fails.
                                        val speechText = PreTokenizer.decode(text)
                                        runner.predict(
                                            speechText,
                                            patient?.let { patient ->
                                                GrammarCorrectionRunner.Resident(
                                                    gender = when (patient.gender) {
                                                        Patient.Gender.MALE -> GrammarCorrectionRunner.Resident.Gender.MALE
                                                        Patient.Gender.FEMALE -> GrammarCorrectionRunner.Resident.Gender.FEMALE
                                                        Patient.Gender.OTHER -> GrammarCorrectionRunner.Resident.Gender.OTHER
                                                        null -> null
                                                    },
                                                )
                                            },
                                        ).map<_, SlotState> { result ->
                                            SlotState.Result(
                                                Slot.Text(result.text),
                                                !result.isFinal,
                                            )
                                        }.catch { error ->
                                            analytics.logIfFailure(error)
                                            emit(
                                                SlotState.RetryableError(
                                                    Slot.Text(
                                                        speechText,
                                                    ),
                                                ),
                                            )
                                        }
                                    }
                                    else -> flowOf(null)
                                }
                            }
                            else -> flowOf(null)
                        }
                    }
                    // Slots that are not grammar-corrected produced null and are dropped, so a
                    // form with three text slots, one of them grammar-corrected, yields maps with
                    // a single entry.
                    llmGrammarCorrectionSlots.pullUpFlow().map { it.filterValuesNotNull() }
                } else {
                    flowOf(null)
                }
            }
        }

        val grammarCorrectionResultFlow = grammarCorrectionformResults.mapValues { (_, instanceFlows) ->
            if (instanceFlows.isEmpty()) {
                // combining no flows would never emit, so an empty instance list is emitted directly
                flow { emit(emptyArray<Map<SlotId, SlotState>?>().toList()) }
            } else {
                // The combined list keeps the order of instanceFlows and emits only after every
                // instance flow has emitted at least once.
                combine(instanceFlows) { it.toList() }
            }
        }.pullUpFlow()

        // Where a slot appears in both maps, Map.plus keeps the right-hand value, so an entry from
        // the second argument replaces the one from the first.
        val combinedFlow = combineFillingResults(
            grammarCorrectionResultFlow,
            llmResultFlow,
            focusPoints,
        ) { first, second, _ ->
            (first ?: emptyMap()) + (second ?: emptyMap())
        }
        // Each merged map is sent to the channel as soon as combineFillingResults yields it.
        combinedFlow.collect { send(it) }
    }.conflate()
}
