/*
 * Turns group offering prediction states into slot filling results for each instance of each
 * configured form, and hands them to the given collector. For every form, each focus point becomes
 * a single-value Flow: a null focus point gives null, and any other gives a slot map built by the
 * rules of the form's prompt, either the offering form or the per-resident participant form. Slots
 * with a GroupOfferingFillingStrategy read their prediction state by strategy id, and slots with
 * other strategies are dropped. The instance Flows of each form are combined into one list Flow,
 * and these are pulled up and emitted. The map of Flows is built eagerly, so a missing focus point
 * list, a missing prediction state or a mismatched slot prompt throws before anything is emitted.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.assertMultiDictionary
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.util.filterValuesNotNull
import de.daldaro.core.shared.util.pullUpFlow
import de.daldaro.inferenceservice.models.llm.LLMGroupOfferingPredictionV5
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Builds one Flow of slot states per focus point of each form, filled from the group offering
 * predictions. The Flows of the instances of each form are combined into one list Flow, and the
 * Flows of all forms are pulled up into one Flow that is emitted.
 */
internal suspend fun fillFormsFlatMapLatest(
    flowCollector: FlowCollector<Map<FormId, List<Map<SlotId, FormFillingResult.SlotState>?>>>,
    groupOfferingPredictions: Map<String, GroupOfferingPredictionState>,
    formConfig: FormConfig,
    focusPointsPerForm: Map<FormId, List<FocusPoint?>?>,
    promptConfig: PromptConfiguration.GroupOfferings
) {
    // Keyed by every form in formConfig.forms, not by focusPointsPerForm, so extra entries in
    // focusPointsPerForm are ignored and a configured form without one throws. The lambda's
    // formConfig is the single form's config and shadows the parameter.
    val formInstanceFlowsMap: Map<FormId, Flow<List<Map<SlotId, FormFillingResult.SlotState>?>>> =
        formConfig.forms.mapValues { (formId, formConfig) ->
            focusPointsPerForm[formId]?.map { focusPoint ->
                when (focusPoint) {
                    // A null focus point keeps its position as a null instance, so the result list
                    // stays aligned with the focus point list; for example [fp1, null] ends up as
                    // [slotMap, null].
                    null -> {
                        flowOf(null)
                    }
                    else -> {
                        // The form prompt is compared by equality with the configured prompts; a
                        // form matching neither still gets an instance, but with an empty slot
                        // map.
                        val slotFlowMap: Map<SlotId, FormFillingResult.SlotState> = when (formConfig.prompt) {
                            promptConfig.formPrompt -> {
                                // The explicit nullable value type lets slots that do not use the
                                // group offering strategy map to null, and filterValuesNotNull
                                // then removes them; for example, slots {s1: group offering, s2:
                                // other strategy} leave only s1.
                                formConfig.slots.mapValues<SlotId, FormConfig.Form.Slot, FormFillingResult.SlotState?> { (_, slotConfig) ->
                                    when (val fillStrategy = slotConfig.fillingStrategy) {
                                        is GroupOfferingFillingStrategy -> {
                                            // The state is looked up by the strategy's id, so
                                            // several slots may share one prediction state.
                                            when (val groupOfferingState =
                                                groupOfferingPredictions[fillStrategy.id]) {
                                                // A missing state throws instead of marking just
                                                // this slot, failing the whole build for every form.
                                                null -> error("group offering prediction not found for $fillStrategy")
                                                is GroupOfferingPredictionState.Predicting -> {
                                                    // While predicting, the slot gets no value and the
                                                    // second argument true; filled results below pass
                                                    // false.
                                                    FormFillingResult.SlotState.Result(
                                                        null,
                                                        true
                                                    )
                                                }
                                                is GroupOfferingPredictionState.Prediction -> {
                                                    // A finished state still carries a nullable
                                                    // prediction, so the Result may hold no slot value.
                                                    FormFillingResult.SlotState.Result(
                                                        when (val prediction = groupOfferingState.prediction) {
                                                            // A state without a prediction gives a Result with a
                                                            // null slot and false, which differs from the
                                                            // Predicting case only in the flag.
                                                            null -> null
                                                            else -> {
                                                                // The slot's own prompt picks how the prediction is
                                                                // read; a prompt matching none of the four throws.
                                                                when (slotConfig.prompt) {
                                                                    promptConfig.slotOffersPrompt -> {
                                                                        // Keeps the option keys whose names have an activity
                                                                        // marked CONDUCTED. Unknown, NOT_CONDUCTED and NOT_MENTIONED
                                                                        // activities are left out. For example, options {a:
                                                                        // "Yoga", b: "Chess"} with Yoga CONDUCTED and Chess
                                                                        // NOT_MENTIONED give [a].
                                                                        FormFillingResult.Slot.MultiDictionary(
                                                                            slotConfig.assertMultiDictionary().options
                                                                                .filterValues { name ->
                                                                                    when (prediction.getOfferedActivity(
                                                                                        name
                                                                                    )?.conducted) {
                                                                                        null -> false
                                                                                        LLMGroupOfferingPredictionV5.Activity.Status.CONDUCTED -> true
                                                                                        LLMGroupOfferingPredictionV5.Activity.Status.NOT_CONDUCTED,
                                                                                        LLMGroupOfferingPredictionV5.Activity.Status.NOT_MENTIONED -> false
                                                                                    }
                                                                                }.keys.toList(),
                                                                            null,
                                                                            null
                                                                        )
                                                                    }
                                                                    // Every option is kept unless the prediction names
                                                                    // that participant with participated false or null
                                                                    // counting as true; for example, options {x: "A", y:
                                                                    // "B"} where A has participated false and B is
                                                                    // absent give [y].
                                                                    promptConfig.slotParticipantsPrompt -> {
                                                                        // As with offers, the values passed to
                                                                        // MultiDictionary are option keys, not names, and
                                                                        // the two trailing arguments are null.
                                                                        FormFillingResult.Slot.MultiDictionary(
                                                                            slotConfig.assertMultiDictionary().options
                                                                                .filterValues { name ->
                                                                                    prediction.getParticipant(
                                                                                        name
                                                                                    )?.participated
                                                                                        ?: true
                                                                                }.keys.toList(),
                                                                            null,
                                                                            null
                                                                        )
                                                                    }
                                                                    // The default is the reverse of the participants
                                                                    // slot: only names the prediction lists as
                                                                    // additional participants with participated true are
                                                                    // kept, so absent names are dropped.
                                                                    promptConfig.slotAdditionalParticipantsPrompt -> {
                                                                        // The keys keep the order of the options map,
                                                                        // because filterValues keeps entry order.
                                                                        FormFillingResult.Slot.MultiDictionary(
                                                                            slotConfig.assertMultiDictionary().options
                                                                                .filterValues { name ->
                                                                                    prediction.getAdditionalParticipant(
                                                                                        name
                                                                                    )?.participated
                                                                                        ?: false
                                                                                }.keys.toList(),
                                                                            null,
                                                                            null
                                                                        )
                                                                    }
                                                                    // The report is read from the inner prediction
                                                                    // object, and a null report becomes empty text
                                                                    // instead of a null slot.
                                                                    promptConfig.slotGroupReportPrompt -> {
                                                                        // The Text slot always holds a non-null string here,
                                                                        // so a missing report is indistinguishable from an
                                                                        // empty one.
                                                                        FormFillingResult.Slot.Text(
                                                                            prediction.prediction.groupReport
                                                                                ?: ""
                                                                        )
                                                                    }
                                                                    else -> error("slot $slotConfig can not have strategy GroupOfferingFillingStrategy")
                                                                }
                                                            }
                                                        },
                                                        false
                                                    )
                                                }
                                                is GroupOfferingPredictionState.RetryableError -> {
                                                    // A retryable failure is passed on per slot with a
                                                    // null argument, so other forms and slots still get
                                                    // their results.
                                                    FormFillingResult.SlotState.RetryableError(
                                                        null
                                                    )
                                                }
                                            }
                                        }
                                        else -> null
                                    }
                                }.filterValuesNotNull()
                            }
                            // Each focus point of a participant form stands for one resident, so
                            // each instance is filled from that resident's entry in the shared
                            // prediction.
                            promptConfig.participantFormPrompt -> {
                                // Participant forms take the resident from the focus point
                                // context. A focus point without that key, or with a null value
                                // there, throws.
                                val residentName = focusPoint.semantic.context
                                    .get("senior-care/resident-name")
                                    ?: error("group offering participant form has not resident name focus point")
                                // The state handling matches the offering form, but only the
                                // comment prompt is allowed for group offering slots.
                                formConfig.slots.mapValues { (_, slotConfig) ->
                                    when (val fillStrategy = slotConfig.fillingStrategy) {
                                        is GroupOfferingFillingStrategy -> {
                                            // The same strategy id lookup as the offering form;
                                            // states are shared, not per resident.
                                            when (val groupOfferingState =
                                                groupOfferingPredictions[fillStrategy.id]) {
                                                // A missing state throws here too, even though the
                                                // resident name was already found.
                                                null -> error("group offering prediction not found for $fillStrategy")
                                                is GroupOfferingPredictionState.Predicting -> {
                                                    // Predicting gives the same empty pending Result as
                                                    // in the offering form.
                                                    FormFillingResult.SlotState.Result(
                                                        null,
                                                        true
                                                    )
                                                }
                                                is GroupOfferingPredictionState.Prediction -> {
                                                    // With a prediction present, the slot is always
                                                    // Text, even when no comment is found.
                                                    FormFillingResult.SlotState.Result(
                                                        when (val prediction = groupOfferingState.prediction) {
                                                            // No prediction yet gives a null slot, so the slot
                                                            // is not set to empty text.
                                                            null -> null
                                                            else -> {
                                                                // The prompt check runs inside the Text constructor,
                                                                // so a mismatched prompt throws before any Text is
                                                                // built.
                                                                FormFillingResult.Slot.Text(
                                                                    when (slotConfig.prompt) {
                                                                        // The resident is looked up among participants first
                                                                        // and then among additional participants; if neither
                                                                        // has the name or the comment is null, the text is
                                                                        // "".
                                                                        promptConfig.participantSlotCommentPrompt -> {
                                                                            (prediction.getParticipant(
                                                                                residentName
                                                                            )
                                                                                ?: prediction.getAdditionalParticipant(
                                                                                    residentName
                                                                                ))?.comment
                                                                        }
                                                                        else -> error(
                                                                            "slot $slotConfig can not have group offering filling strategy"
                                                                        )
                                                                    } ?: ""
                                                                )
                                                            }
                                                        },
                                                        false
                                                    )
                                                }
                                                is GroupOfferingPredictionState.RetryableError -> {
                                                    // Same per-slot retryable state as in the offering
                                                    // form.
                                                    FormFillingResult.SlotState.RetryableError(
                                                        null
                                                    )
                                                }
                                            }
                                        }
                                        else -> null
                                    }
                                }.filterValuesNotNull()
                            }
                            else -> emptyMap()
                        }

                        // Each instance Flow emits exactly one map and completes, so the combined
                        // Flow below emits once.
                        flowOf(slotFlowMap)
                    }
                }
            }
                ?: error("No focus points for form $formId")
        }.mapValues {
            // Combine the slot states of each form instance
            if (it.value.isEmpty()) {
                // A form with an empty focus point list emits a single empty list directly instead
                // of combining zero Flows.
                flow { emit(emptyArray<Map<SlotId, FormFillingResult.SlotState>?>().toList()) }
            } else {
                // combine waits until every instance Flow has emitted; each emits once, so one
                // list comes out in focus point order, with null for null focus points.
                combine(it.value) { instanceSlotStates -> instanceSlotStates.toList() }
            }
        }

    // Turns the per-form list Flows into one Flow of form maps, which is the type the collector
    // takes.
    val slotStates = formInstanceFlowsMap.pullUpFlow()

    // Suspends until slotStates completes, forwarding each of its values into the collector.
    flowCollector.emitAll(slotStates)
}
