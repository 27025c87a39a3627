/*
 * Builds a live stream of slot states for every form and focus point by merging three sources: the
 * main LLM form filling, group-offering predictions, and text slots rewritten by grammar
 * correction and/or inclusive speech. `produce` creates the model runners, using timeouts from
 * device properties. It turns each source into a flow keyed by `FormId` and merges them with
 * `combineFillingResults`. Each merged emission goes into the caller's `ProducerScope`, so
 * `produce` suspends until the merged flow finishes or the scope is cancelled.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.deviceproperties.getDurationDeviceProperty
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.forms.filling.assessments.GLOBAL_DEFAULT_QUIRKS
import de.daldaro.core.shared.forms.filling.combineFillingResults
import de.daldaro.core.shared.forms.filling.llm.LLMFormFilling
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionRunner
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.groupofferings.GroupOfferingsRunner
import de.daldaro.core.shared.forms.seniorcare.inclusivespeech.InclusiveSpeechRunner
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.util.pullUpFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.inclusivespeech.InclusiveSpeechResult
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Holds the inputs for one filling run; `text` is the pre-tokenized transcript, and `focusPoints`
 * must have an entry for every form in `formConfig.forms`.
 */
internal class FocusPointFormFillingProducer(
    private val formFilling: SeniorCareFormFilling,
    private val text: List<String>,
    private val formConfig: FormConfig,
    private val focusPoints: Map<FormId, List<FocusPoint?>>,
    private val now: LocalDateTime,
    private val groupOfferingPrompts: PromptConfiguration.GroupOfferings,
    private val resident: Resident?,
) {
    /**
     * Returns nothing; results reach the caller only through `scope.send`, which suspends while
     * the channel is full, so a slow consumer slows the whole pipeline.
     */
    suspend fun produce(scope: ProducerScope<Map<FormId, List<Map<SlotId, FormFillingResult.SlotState>?>>>) {
        // The remote grammar runner reads its timeout base and per-character factor from device
        // properties, falling back to 2 seconds and 10 milliseconds.
        val grammarCorrectionRunnerV2 =
            GrammarCorrectionRunner(
                modelManager = formFilling.modelManager,
                modelType = DaldaroModelType.LLM_GRAMMAR_CORRECTION_V2_REMOTE,
                timeoutBase =
                    formFilling.devicePropertiesManager.getDurationDeviceProperty(
                        key = "LLM_GRAMMAR_CORRECTION_V2_TIMEOUT_BASE",
                        defaultValue = 2.seconds,
                    ),
                timeoutCharFactor =
                    formFilling.devicePropertiesManager.getDurationDeviceProperty(
                        key = "LLM_GRAMMAR_CORRECTION_V2_TIMEOUT_CHAR_FACTOR",
                        defaultValue = 10.milliseconds,
                    ),
            )

        // The local runner ignores device properties and uses a fixed 20-second base with a zero
        // per-character factor.
        val grammarCorrectionRunnerLocal =
            GrammarCorrectionRunner(
                modelManager = formFilling.modelManager,
                modelType = DaldaroModelType.LLM_GRAMMAR_CORRECTION_LOCAL,
                timeoutBase = 20.seconds,
                timeoutCharFactor = 0.milliseconds,
            )

        // One inclusive-speech runner is shared by both strategies that use it, the combined one
        // and the inclusive-only one.
        val inclusiveSpeechRunner =
            InclusiveSpeechRunner(
                modelManager = formFilling.modelManager,
                modelType = DaldaroModelType.LLM_INCLUSIVE_SPEECH_REMOTE,
                timeoutBase =
                    formFilling.devicePropertiesManager.getDurationDeviceProperty(
                        key = "INCLUSIVE_SPEECH_TIMEOUT_BASE",
                        defaultValue = 2.seconds,
                    ),
                timeoutCharFactor =
                    formFilling.devicePropertiesManager.getDurationDeviceProperty(
                        key = "INCLUSIVE_SPEECH_TIMEOUT_CHAR_FACTOR",
                        defaultValue = 10.milliseconds,
                    ),
            )

        // Group offerings get a single overall timeout, 7 seconds unless a device property
        // overrides it.
        val groupOfferingsRunnaer =
            GroupOfferingsRunner(
                modelManager = formFilling.modelManager,
                timeout =
                    formFilling.devicePropertiesManager.getDurationDeviceProperty(
                        "LLM_GROUP_OFFERINGS_TIMEOUT",
                        7.seconds,
                    ),
            )

        // Built once for all forms and focus points; it is merged last and so has the final say on
        // any slot.
        val llmFormResults =
            LLMFormFilling(
                modelManager = formFilling.modelManager,
                globalQuirks = GLOBAL_DEFAULT_QUIRKS,
                analytics = formFilling.analytics,
                tracer = formFilling.tracer,
            ).fillFormsWithFocusPoints(
                modelType = DaldaroModelType.LLM_FORM_FILLING,
                text = text,
                formConfig = formConfig,
                focusPoints = focusPoints,
                now = now,
            )

        // Each form with group-offering info gets its own prediction flow. `catch` hands that
        // form's errors to `handleGroupOfferingsError` instead of ending the stream.
        // `flatMapLatest` cancels an unfinished `fillFormsFlatMapLatest` whenever a newer set of
        // predictions arrives.
        val groupOfferingsFormResults =
            formConfig.extractGroupOfferingInfos(groupOfferingPrompts)
                .mapValues { (_, info) ->
                    flow { predictGroupOfferings(groupOfferingsRunnaer, text, info) }
                        .catch { e -> handleGroupOfferingsError(formFilling, e) }
                }.pullUpFlow()
                .flatMapLatest { flow { fillFormsFlatMapLatest(this, it, formConfig, focusPoints, groupOfferingPrompts) } }

        // Throws if a form in `formConfig` has no entry in `focusPoints`, which stops the whole
        // `produce` call.
        val grammarCorrectionFormResults =
            formConfig.forms
                .mapValues { (formId, form) ->
                    val formFocusPoints = focusPoints[formId] ?: error("No focus points for form $formId")

                    // Output order follows `formFocusPoints`, so position i of the result always
                    // belongs to focus point i.
                    formFocusPoints.map { focusPoint ->
                        if (focusPoint == null) {
                            // A null focus point yields a single null, which keeps its place in
                            // the list without running any model.
                            flowOf(null)
                        } else {
                            // Only text slots with one of the three correction strategies start a
                            // model call; every other slot yields a single null.
                            val llmGrammarCorrectionSlots =
                                form.slots.mapValues { (slotId, slotDefinition) ->
                                    when (slotDefinition) {
                                        is FormConfig.Form.Slot.Text ->
                                            when (val strategy = slotDefinition.fillingStrategy) {
                                                is GrammarCorrectionWithInclusiveSpeechFillingStrategy -> {
                                                    // `grammarModel` picks which of the two grammar
                                                    // runners handles this slot.
                                                    val grammarCorrection =
                                                        when (strategy.grammarModel) {
                                                            GrammarCorrectionFillingStrategy.Model.LOCAL -> grammarCorrectionRunnerLocal
                                                            GrammarCorrectionFillingStrategy.Model.REMOTE_V2 -> grammarCorrectionRunnerV2
                                                        }

                                                    // The whole transcript is decoded for each slot, so
                                                    // every non-null focus point of a form gets the same
                                                    // input text.
                                                    val decodedText = PreTokenizer.decode(text)

                                                    // The resident's gender is passed only when a
                                                    // resident is known. Each grammar result is fed into
                                                    // the inclusive-speech check, and a newer one
                                                    // cancels the previous check. A failure anywhere in
                                                    // this chain goes to `LlmSlotFallbackHandler` with
                                                    // the decoded text.
                                                    grammarCorrection
                                                        .predict(decodedText, resident?.let { GrammarCorrectionRunner.Resident(gender = it.gender.toGrammarCorrectionGender()) })
                                                        .flatMapLatest {
                                                            flow { GrammarCorrectionFlatMap(inclusiveSpeechRunner, decodedText, formFilling)(this, it) }
                                                        }.catch { e -> LlmSlotFallbackHandler(formFilling, decodedText)(this, e) }
                                                }
                                                is GrammarCorrectionFillingStrategy -> {
                                                    val grammarCorrection =
                                                        when (strategy.model) {
                                                            GrammarCorrectionFillingStrategy.Model.LOCAL -> grammarCorrectionRunnerLocal
                                                            GrammarCorrectionFillingStrategy.Model.REMOTE_V2 -> grammarCorrectionRunnerV2
                                                        }

                                                    val decodedText = PreTokenizer.decode(text)

                                                    // Wrapping the prediction in `flow` makes it start
                                                    // only when collected. It also lets the `catch`
                                                    // below see errors from both `predict` and
                                                    // `CorrectedTextCollector`.
                                                    flow {
                                                        grammarCorrection
                                                            .predict(decodedText, resident?.let { GrammarCorrectionRunner.Resident(gender = it.gender.toGrammarCorrectionGender()) })
                                                            .collect(CorrectedTextCollector(this, decodedText))
                                                    }.catch { e -> LlmSlotFallbackHandler6(formFilling, decodedText)(this, e) }
                                                }
                                                is InclusiveSpeechFillingStrategy -> {
                                                    // This strategy skips grammar correction and checks
                                                    // the decoded transcript directly.
                                                    val decodedText = PreTokenizer.decode(text)

                                                    CorrectedSpeechFlow(inclusiveSpeechRunner.check(decodedText), decodedText)
                                                        .catch { e -> LlmSlotFallbackHandler8(formFilling, decodedText)(this, e) }
                                                }
                                                else -> flowOf(null)
                                            }
                                        else -> flowOf(null)
                                    }
                                }
                            // Merges this focus point's per-slot flows into one flow of slot maps.
                            FilterNotNullFlow(llmGrammarCorrectionSlots.pullUpFlow())
                        }
                    }
                }.mapValues { (_, list) ->
                    // One list entry per focus point of the form
                    if (list.isEmpty()) {
                        // A form with no focus points gets one explicit empty list, so it still
                        // carries a value into the merge below.
                        flow<List<Map<SlotId, FormFillingResult.SlotState>?>> { emit(emptyList()) }
                    } else {
                        // `combine` waits until every focus point has emitted once, then emits a
                        // fresh list whenever any of them updates.
                        combine(list) { it.toList() }
                    }
                }.pullUpFlow()

        // Merging uses `Map` plus, so the right-hand map wins on a duplicate `SlotId`. If group
        // offerings and grammar correction both set slot S, the grammar state is kept, and an
        // `llmFormResults` state for S then replaces it.
        combineFillingResults(
            combineFillingResults(groupOfferingsFormResults, grammarCorrectionFormResults, focusPoints) { first, second, _ ->
                first.orEmpty() + second.orEmpty()
            }, llmFormResults, focusPoints) { first, second, _ ->
                first.orEmpty() + second.orEmpty()
            }.collect { scope.send(it) }
    }
}
