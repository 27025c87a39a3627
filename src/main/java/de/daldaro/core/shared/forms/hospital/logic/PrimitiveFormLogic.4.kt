package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.core.shared.util.combineEmptySafe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Turns the matched form instances of one FormAI result into hospital form states. It also keeps
 * two feature flags whose value persists between rounds.
 */
class PrimitiveFormLogic(
    // Function Caches
    val bodyHeight: FunctionCacheFlow<VitalValue.BodyHeight?, PatientFunctionCacheParams>,
) {

    /**
     * Both flags are only written through `setNextRoundState`, so their value carries over from
     * one call to the next.
     */
    private val fluidIntakeRejectedFeatureActive = MutableStateFlow(false)
    private val noDefecationFeatureActive = MutableStateFlow(false)

    fun getPrimitiveFormStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: HospitalFormConfig,
        extraUserState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>?>,
        primitiveState: State,
        selectedResidentId: String?,
        now: LocalDateTime
    ): Flow<List<HospitalFormAI.HospitalFormState>> {
        val resultStates = mutableListOf<Flow<List<HospitalFormAI.HospitalFormState>>>()
        formAIState.forms.forEach { (formId, formList) ->
            val formInstanceStates = mutableListOf<Flow<HospitalFormAI.HospitalFormState?>>().apply {
                // `index` is the instance's position within its form id. It keys the user filters
                // and is passed into `HospitalFormState`.
                formList.forEachIndexed { index, formInstance ->
                    when (val state = formInstance.state) {
                        is FormState.Suggestion -> add(flowOf(null))
                        is FormState.Match -> {
                            // A null form here means the instance is hidden; it is dropped after
                            // the combine below.
                            add(
                            when (formId) {
                                // A rejected fluid intake is hidden unless the user included it
                                // or the config can show rejections.
                                FormId.fluidIntake -> flowOf(
                                    if (primitiveState.userFormFilters[FormIdentifier.FluidIntake(index)] != UserFormFilter.INCLUDE &&
                                        state.slots.getBoolean(SlotId.FluidIntake.rejected) &&
                                        !formConfig.fluidIntake!!.hasRejectionOption() &&
                                        !formConfig.fluidIntake.showOnRejected
                                    ) null else buildFluidIntakeFormFromFormInstance(
                                        state,
                                        formConfig.fluidIntake!!
                                    )
                                )
                                // For these ids the matching config must be present, or `!!`
                                // throws.
                                FormId.urination -> flowOf(buildUrinationFormFromFormInstance(
                                    state,
                                    formConfig.urination!!
                                ))
                                FormId.pulse -> flowOf(buildPulseFormFromFormInstance(
                                    state,
                                    formConfig.pulse!!
                                ))
                                FormId.bloodPressure -> flowOf(buildBloodPressureFormFromFormInstance(
                                    state,
                                    formConfig.bloodPressure!!
                                ))
                                FormId.bloodSugar -> flowOf(buildBloodSugarFormFromFormInstance(
                                    state,
                                    formConfig.bloodSugar!!
                                ))
                                FormId.oxygenSaturation -> flowOf(buildOxygenSaturationFormFromFormInstance(
                                    state,
                                    formConfig.oxygenSaturation!!
                                ))
                                FormId.temperature -> flowOf(buildTemperatureFormFromFormInstance(
                                    state,
                                    formConfig.temperature!!
                                ))
                                // With BMI enabled the form follows the body-height cache for the
                                // selected resident at `now`, converted with the system default
                                // time zone. Each new height it emits rebuilds the body-weight
                                // form.
                                FormId.bodyWeight -> if (formConfig.bodyWeight!!.isBMIEnabled) {
                                    bodyHeight.get(
                                        PatientFunctionCacheParams(
                                            dateTime = now.toInstant(TimeZone.currentSystemDefault()),
                                            residentId = selectedResidentId,
                                        )
                                    )
                                        .map { latestHeight ->
                                            buildBodyWeightFormFromFormInstance(
                                                state,
                                                formConfig.bodyWeight,
                                                latestHeight.value
                                            )
                                        }
                                } else {
                                    // Without BMI no height is passed, so no cache lookup is made.
                                    buildBodyWeightFormFromFormInstance(
                                        state,
                                        formConfig.bodyWeight,
                                        null
                                    ).let { flowOf(it) }
                                }
                                FormId.bodyHeight -> flowOf(buildBodyHeightFormFromFormInstance(
                                    state,
                                    formConfig.bodyHeight!!
                                ))
                                FormId.breathingFrequency -> flowOf(buildBreathingFrequencyFormFromFormInstance(
                                    state,
                                    formConfig.breathingFrequency!!
                                ))
                                // A rejected positioning is hidden unless the user included it
                                // or the config has a rejection option.
                                FormId.positioning -> flowOf(
                                    if (primitiveState.userFormFilters[FormIdentifier.Positioning(index)] != UserFormFilter.INCLUDE &&
                                        state.slots.getBoolean(SlotId.Positioning.rejected) &&
                                        !formConfig.positioning!!.hasRejectionOption()
                                    ) null else buildPositioningFormFromFormInstance(
                                        state,
                                        formConfig.positioning!!
                                    )
                                )
                                // Unlike the other ids, a missing fingertest config yields no form
                                // instead of throwing. A form is only built when standalone
                                // matching is enabled.
                                FormId.fingertest -> flowOf(if (formConfig.fingertest != null && formConfig.fingertest.isStandaloneMatchingEnabled) buildFingertestFormFromFormInstance(
                                    state,
                                    formConfig.fingertest
                                ) else null)
                                FormId.hygiene -> flowOf(buildHygieneFormFromFormInstance(
                                    state,
                                    formConfig.hygiene!!
                                ))
                                FormId.vomiting -> flowOf(buildVomitingFormFromFormInstance(
                                    state,
                                    formConfig.vomiting!!
                                ))
                                FormId.defecation -> flowOf(buildDefecationFormFromFormInstance(
                                    state,
                                    formConfig.defecation!!
                                ))
                                FormId.bloodLoss -> flowOf(buildBloodLossFormFromFormInstance(
                                    state,
                                    formConfig.bloodLoss!!
                                ))
                                // A rejected washing instance is always hidden, regardless of any
                                // user filter.
                                FormId.washing -> flowOf(if (state.slots.getBoolean(SlotId.washingRejected)) null else buildHygieneFormFromWashingFormInstance(
                                    state,
                                    formConfig.hygiene!!
                                ))
                                FormId.grooming -> flowOf(buildHygieneFormFromGroomingFormInstance(
                                    state,
                                    formConfig.hygiene!!
                                ))
                                FormId.chore -> flowOf(buildHygieneFormFromChoreFormInstance(
                                    state,
                                    formConfig.hygiene!!
                                ))
                                FormId.absence -> flowOf(buildAbsenceFormFromFormInstance(
                                    state,
                                    formConfig.absence!!
                                ))
                                else -> flowOf(null)
                            }.map { form ->
                                form?.let {
                                    HospitalFormAI.HospitalFormState(
                                        it,
                                        state,
                                        formConfig,
                                        selectedResidentId,
                                        now,
                                        index
                                    )
                                }
                            }
                        )
                        }
                        FormState.Exclude -> add(flowOf(null))
                    }
                }
            }
            resultStates.add(
                formInstanceStates.combineEmptySafe {
                    // Suggested, excluded and hidden instances contribute null and are removed
                    // here. For example, three instances where one is excluded give a list of two.
                    it.filterNotNull()
                }
            )
        }
        // Forms are flattened in the iteration order of `formAIState.forms`, and within one id in
        // instance order.
        return resultStates.combineEmptySafe {
            it.flatten()
        }
    }

    fun getPrimitiveSuggestionStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: HospitalFormConfig
    ): List<HospitalFormAI.HospitalSuggestionState> {
        return formAIState.forms.map { (_, formList) ->
            formList.mapIndexedNotNull { _, form ->
                when (form.state) {
                    is FormState.Suggestion -> null
                    is FormState.Match -> null
                    FormState.Exclude -> null
                }
            }
        }.flatten()
    }

    fun setFluidIntakeRejectedFeatureActive(
        formAIState: FormAI.ConsistentResult<*>,
        primitiveFormState: State,
        formConfig: HospitalFormConfig
    ): Boolean {
        // While filling is running this returns false and leaves the stored flag as it was.
        if (formAIState.isFillingRunning) return false
        // The flag is active when some matched intake is rejected and the user has not included
        // it. This is the same case in which `getPrimitiveFormStates` hides that intake, unless
        // the config has a rejection option or `showOnRejected`.
        return fluidIntakeRejectedFeatureActive.setNextRoundState(
            when {
                // A missing fluid-intake config is not treated as false here; it falls through to
                // the slot check below. In `getPrimitiveFormStates` the same missing config throws
                // on `!!`.
                formConfig.fluidIntake?.hasRejectionOption() == true -> false
                formConfig.fluidIntake?.showOnRejected == true -> false
                else -> {
                    val fluidIntakeStates = formAIState.forms.getOrElse(FormId.fluidIntake) { emptyList() }
                        .map { form -> form.state }
                    // Indices here are positions in the fluid-intake list, the same index used as
                    // `FormIdentifier.FluidIntake(index)` when building forms. The user filters
                    // therefore refer to the same instance in both places.
                    fluidIntakeStates.indices.any {
                        when (val state = fluidIntakeStates[it]) {
                            FormState.Exclude -> false
                            is FormState.Match -> {
                                state.slots.getBoolean(SlotId.FluidIntake.rejected) &&
                                        primitiveFormState.userFormFilters[
                                            FormIdentifier.FluidIntake(it)
                                        ] != UserFormFilter.INCLUDE
                            }
                            is FormState.Suggestion -> false
                        }
                    }
                }
            }
        )
    }

    fun setNoDefecationFeatureActive(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: HospitalFormConfig
    ): Boolean {
        // While filling is running this returns false and leaves the stored flag as it was.
        if (formAIState.isFillingRunning) return false
        return noDefecationFeatureActive.setNextRoundState(
            when {
                // With a negate-defecation option in the hygiene config, the flag is never
                // activated. A missing hygiene config does not block it.
                formConfig.hygiene?.hasNegateDefecationOption() ?: false -> false
                else -> {
                    val defecationStates = formAIState.forms.getOrElse(FormId.defecation) { emptyList() }
                        .map { form -> form.state }
                    val matches = defecationStates.filterIsInstance<FormState.Match>()
                    when {
                        // Only matches that actually carry `hasDefecated` with a false value
                        // count. A match without the slot does not activate the flag.
                        matches.isEmpty() -> false
                        else -> matches.any { match ->
                            SlotId.hasDefecated in match.slots &&
                                    !match.slots.getBoolean(SlotId.hasDefecated)
                        }
                    }
                }
            }
        )
    }
}
