package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion
import de.daldaro.core.shared.util.FunctionCacheFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Builds per-resident form states from the form AI result. Only body weight reads bodyHeight, a
 * cached flow keyed by an instant and a resident id.
 */
class PrimitiveFormLogic(
    val bodyHeight: FunctionCacheFlow<Double, ResidentFunctionCacheParams>,
) {

    // Maps every matched form to a flow of its state and combines all of them into one list.
    fun getPrimitiveFormStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: SeniorCareFormConfig,
        extraUserState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        primitiveState: State,
        selectedResidentId: String?,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
    ): Flow<List<SeniorCareFormAI.SeniorCareFormState>> {
        // One flow per form id, each emitting that id's states. The index below counts position
        // within one id's list, not across all ids. For example, with nutrition holding [Match,
        // Match], the indices are 0 and 1.
        val flows =
            formAIState.forms.map { (formId, forms) ->
                val formFlows =
                    forms.map { it.state }.mapIndexed { index, formState ->
                        fun getExtraState(
                            formIndex: Int,
                            extraFormId: de.daldaro.core.shared.forms.FormId,
                        ): UserStateManagement.FormState<ExtraValue>? = extraUserState[extraFormId]?.get(formIndex)

                        // The when is exhaustive over Match, Exclude and Suggestion, so a new
                        // FormState subtype fails to compile here until it is handled.
                        when (formState) {
                            is FormState.Match ->
                                when (formId) {
                                    // A fluid intake form is kept if the user explicitly included
                                    // it, if it was not rejected, if the config offers a rejection
                                    // option for this prompt, or if showOnRejected is set. Only
                                    // when none holds does it become null.
                                    FormId.fluidIntake ->
                                        flowOf(
                                            if (primitiveState.userFormFilters[FormIdentifier.FluidIntake(index)] == UserFormFilter.INCLUDE ||
                                                !formState.slots.getBoolean(SlotId.FluidIntake.rejected) ||
                                                formConfig.fluidIntake!!.hasRejectionOption(promptConfiguration.fluidIntake) ||
                                                formConfig.fluidIntake.showOnRejected
                                            ) {
                                                // The second !! repeats the check from the
                                                // condition. If the condition short-circuits before
                                                // reaching the fluidIntake config, this is where a
                                                // missing config throws.
                                                SeniorCareForm.FluidIntakeForm.fromFormInstance(
                                                    formState,
                                                    formConfig.fluidIntake!!,
                                                    promptConfiguration.fluidIntake,
                                                )
                                            } else {
                                                null
                                            },
                                        )

                                    // Every !! on a config entry below throws NullPointerException
                                    // when the matched form's config is absent. Only fingertest
                                    // tolerates a missing config.
                                    FormId.urination ->
                                        flowOf(
                                            SeniorCareForm.UrinationForm.fromFormInstance(
                                                formState,
                                                formConfig.urination!!,
                                            ),
                                        )

                                    FormId.pulse ->
                                        flowOf(
                                            SeniorCareForm.PulseForm.fromFormInstance(
                                                formState,
                                                formConfig.pulse!!,
                                            ),
                                        )

                                    FormId.bloodPressure ->
                                        flowOf(
                                            SeniorCareForm.BloodPressureForm.fromFormInstance(
                                                formState,
                                                formConfig.bloodPressure!!,
                                            ),
                                        )

                                    FormId.bloodSugar ->
                                        flowOf(
                                            SeniorCareForm.BloodSugarForm.fromFormInstance(
                                                formState,
                                                formConfig.bloodSugar!!,
                                            ),
                                        )

                                    FormId.oxygenSaturation ->
                                        flowOf(
                                            SeniorCareForm.OxygenSaturationForm.fromFormInstance(
                                                formState,
                                                formConfig.oxygenSaturation!!,
                                            ),
                                        )

                                    FormId.temperature ->
                                        flowOf(
                                            SeniorCareForm.TemperatureForm.fromFormInstance(
                                                formState,
                                                formConfig.temperature!!,
                                            ),
                                        )

                                    // With BMI enabled, the form is rebuilt each time the body
                                    // height flow emits. Without it, height is passed as null and
                                    // a single value is emitted.
                                    FormId.bodyWeight -> {
                                        if (formConfig.bodyWeight!!.isBMIEnabled) {
                                            // The cache key is `now` converted in the device's
                                            // system time zone plus the resident id, which may be
                                            // null. The same local time therefore maps to
                                            // different instants on devices in different zones.
                                            val bodyHeightFlow =
                                                bodyHeight.get(
                                                    ResidentFunctionCacheParams(
                                                        now.toInstant(TimeZone.currentSystemDefault()),
                                                        selectedResidentId,
                                                    ),
                                                )

                                            // Because the lists are built with combine, no list is
                                            // emitted until this height flow has emitted at least
                                            // once.
                                            bodyHeightFlow.map { bodyHeightResult ->
                                                SeniorCareForm.BodyWeightForm.fromFormInstance(
                                                    formState,
                                                    formConfig.bodyWeight,
                                                    bodyHeightResult,
                                                    null,
                                                )
                                            }
                                        } else {
                                            flowOf(
                                                SeniorCareForm.BodyWeightForm.fromFormInstance(
                                                    formState,
                                                    formConfig.bodyWeight,
                                                    null,
                                                    null,
                                                ),
                                            )
                                        }
                                    }

                                    FormId.bodyHeight ->
                                        flowOf(
                                            SeniorCareForm.BodyHeightForm.fromFormInstance(
                                                formState,
                                                formConfig.bodyHeight!!,
                                            ),
                                        )

                                    FormId.breathingFrequency ->
                                        flowOf(
                                            SeniorCareForm.BreathingFrequencyForm.fromFormInstance(
                                                formState,
                                                formConfig.breathingFrequency!!,
                                            ),
                                        )

                                    // Same inclusion rule as fluid intake, but with no
                                    // showOnRejected override.
                                    FormId.positioning ->
                                        flowOf(
                                            if (primitiveState.userFormFilters[FormIdentifier.Positioning(index)] == UserFormFilter.INCLUDE ||
                                                !formState.slots.getBoolean(SlotId.Positioning.rejected) ||
                                                formConfig.positioning!!.hasRejectionOption(promptConfiguration.positioning)
                                            ) {
                                                SeniorCareForm.PositioningForm.fromFormInstance(
                                                    formState,
                                                    formConfig.positioning!!,
                                                )
                                            } else {
                                                null
                                            },
                                        )

                                    FormId.nutrition -> {
                                        // The extra state is looked up by the same per-id index.
                                        // It is null when the user has no extra state for that
                                        // nutrition entry.
                                        val text = getExtraState(index, FormId.nutrition)
                                        flowOf(
                                            SeniorCareForm.NutritionForm.fromFormInstance(
                                                formState,
                                                text,
                                                formConfig.nutrition!!,
                                            ),
                                        )
                                    }

                                    // The safe call treats a missing fingertest config like a
                                    // disabled one and yields null instead of throwing.
                                    FormId.fingertest ->
                                        flowOf(
                                            if (formConfig.fingertest?.isStandaloneMatchingEnabled == true) {
                                                // The config is smart-cast to non-null here because
                                                // the `== true` check passed.
                                                SeniorCareForm.FingertestForm.fromFormInstance(
                                                    formState,
                                                    formConfig.fingertest,
                                                )
                                            } else {
                                                null
                                            },
                                        )

                                    FormId.hygiene ->
                                        flowOf(
                                            SeniorCareForm.HygieneForm.fromFormInstance(
                                                formState,
                                                formConfig.hygiene!!,
                                            ),
                                        )

                                    // Vomiting, defecation, washing, grooming and chore are all
                                    // built as HygieneForm from the hygiene config.
                                    FormId.vomiting ->
                                        flowOf(
                                            SeniorCareForm.HygieneForm.fromVomitingFormInstance(
                                                formState,
                                                formConfig.hygiene!!,
                                            ),
                                        )

                                    // A defecation entry is dropped only when no defecation was
                                    // recorded and the hygiene config has no option to negate
                                    // defecation for this prompt.
                                    FormId.defecation ->
                                        flowOf(
                                            if (formState.slots.getBoolean(SlotId.hasDefecated).not() && formConfig.hygiene!!.hasNegateDefecationOption(promptConfiguration.hygiene).not()) {
                                                null
                                            } else {
                                                SeniorCareForm.HygieneForm.fromDefecationFormInstance(
                                                    formState,
                                                    formConfig.hygiene!!,
                                                )
                                            },
                                        )

                                    // A rejected washing entry is always dropped. There is no user
                                    // include override as there is for fluid intake.
                                    FormId.washing ->
                                        flowOf(
                                            if (formState.slots.getBoolean(SlotId.washingRejected)) {
                                                null
                                            } else {
                                                SeniorCareForm.HygieneForm.fromWashingFormInstance(
                                                    formState,
                                                    formConfig.hygiene!!,
                                                )
                                            },
                                        )

                                    FormId.grooming ->
                                        flowOf(
                                            SeniorCareForm.HygieneForm.fromGroomingFormInstance(
                                                formState,
                                                formConfig.hygiene!!,
                                            ),
                                        )

                                    FormId.chore ->
                                        flowOf(
                                            SeniorCareForm.HygieneForm.fromChoreFormInstance(
                                                formState,
                                                formConfig.hygiene!!,
                                            ),
                                        )

                                    FormId.absence ->
                                        flowOf(
                                            SeniorCareForm.AbsenceForm.fromFormInstance(
                                                formState,
                                                formConfig.absence!!,
                                            ),
                                        )

                                    FormId.medifoxDanExcretion ->
                                        flowOf(
                                            SeniorCareForm.MedifoxDanExcretionForm.fromFormInstance(
                                                formState,
                                                formConfig.medifoxDanExcretion!!,
                                            ),
                                        )

                                    else -> flowOf(null)
                                }.map { form ->
                                    MatchState(
                                        state = formState,
                                        form = form,
                                        formConfig = formConfig,
                                        residentId = selectedResidentId,
                                        now = now,
                                        index = index,
                                    )
                                }

                            // Exclude and Suggestion become null and are removed by filterNotNull.
                            // Suggestions are produced separately by getPrimitiveSuggestionStates.
                            // A null form from a Match is still wrapped in a MatchState and is not
                            // removed.
                            FormState.Exclude,
                            is FormState.Suggestion,
                            -> flowOf(null)
                        }
                    }

                when {
                    // combine over an empty collection emits nothing. The explicit empty list
                    // keeps the outer combine from waiting forever on this id.
                    formFlows.isEmpty() -> flow { emit(emptyList<SeniorCareFormAI.SeniorCareFormState>()) }
                    else -> combine(formFlows) { it.filterNotNull() }
                }
            }
        return when {
            // Same reasoning at the outer level: with no form ids, callers still receive one empty
            // list.
            flows.isEmpty() -> flow { emit(emptyList()) }
            else -> combine(flows) { it.toList().flatten() }
        }
    }

    /**
     * Returns suggestion states synchronously. Nutrition is the only form id that yields a
     * suggestion; suggestions on every other id are dropped.
     */
    fun getPrimitiveSuggestionStates(
        formAIState: FormAI.ConsistentResult<*>,
    ): List<SeniorCareFormAI.SeniorCareSuggestionState> =
        formAIState.forms
            .map { (formId, forms) ->
                forms.map { it.state }.mapIndexed { index, formState ->
                    when (formState) {
                        is FormState.Suggestion -> {
                            // `original` is the position within this form id's list. For example,
                            // nutrition states [Match, Suggestion] give original = 1.
                            val primitiveSuggestion =
                                when (formId) {
                                    FormId.nutrition -> SeniorCareSuggestion.NutritionSuggestion
                                    else -> null
                                }
                            primitiveSuggestion?.let { suggestion ->
                                SeniorCareFormAI.SeniorCareSuggestionState(
                                    value = suggestion,
                                    original = index,
                                    focusPoint = formState.focusPoint,
                                )
                            }
                        }

                        is FormState.Match,
                        FormState.Exclude,
                        -> null
                    }
                }.filterNotNull()
            }.flatten()
}
