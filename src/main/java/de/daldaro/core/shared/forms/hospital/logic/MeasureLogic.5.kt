package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.ResultValue
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.assertSlotStateExists
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalSuggestion
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.toComputedNumberValueOrNull
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime

class MeasureLogic {

    /**
     * These strings are the slot keys that stored values are read and written under. Renaming one
     * moves that data to a different slot.
     */
    object SlotId {
        val dosage = asSlotId("dosage")
        val excludedSubMeasureIds = asSlotId("excludedSubMeasureIds")
        val duration = asSlotId("duration")
        val remark = asSlotId("remark")
        val postponedTo = asSlotId("postponedTo")
    }

    companion object {
        private val MEASURE_SLOT_ID = asSlotId("measure")

        /**
         * Returns the value unchanged when it is non-null. Otherwise checkNotNull throws
         * IllegalStateException naming the sub-measure and the measure.
         */
        private fun <T : Any> T?.assertConfigured(
            config: MeasureConfig,
            subMeasureId: String
        ): T = checkNotNull(this) {
            "$subMeasureId is not configured in HospitalFormConfig, but is required for measure ${config.measureId}"
        }
    }

    private suspend fun setMedicationUserState(
        vitalDependentMedicationForm: UpdateUserState.UserVitalDependentMedicationForm,
        setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value) -> Unit,
        setExtraUserValue: suspend (de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
    ) {
        // Blood sugar values are written only when that sub-form is present.
        vitalDependentMedicationForm.bloodSugarForm
            ?.let { PrimitiveFormLogic.setBloodSugarFormUserValue(it, setUserValue) }
        // Dosage is always written. It is null when it cannot be turned into a computed number.
        setExtraUserValue(SlotId.dosage, vitalDependentMedicationForm.dosage.toComputedNumberValueOrNull())
    }

    fun getLogicFormFilter(
        state: State,
        results: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        // Order matters: speech and measure filters first, then group and action forms, and
        // addition forms last, so arrangementFilter works on results the earlier filters have
        // already narrowed.
        var currentResult = results.filterForm(
            formId = FormId.measureSpeech,
            formFilter = { state.measureSpeechFilter(it, defaultFocusPoint) }
        ).filterForm(
            formId = FormId.measureFilter,
            formFilter = { defaultFocusPoint.measureFilter(it) }
        )
        // Filter slot sources for all measure forms
        state.measureFormConfigs.measureGroupsFormConfig.forEach { (measureGroup, formConfigMap) ->
            formConfigMap.keys.forEach { formId ->
                currentResult = currentResult.filterForm(formId, formFilter = { measureGroup.formFilter(it) })
            }
        }
        // Filter action forms based on the measure group
        state.measureFormConfigs.measureGroupsActiveActionFormConfig.forEach { (measureGroup, actionFormConfigMap) ->
            actionFormConfigMap.keys.forEach { formId ->
                currentResult = currentResult.filterForm(formId, formFilter = { measureGroup.actionFormFilter(it) })
            }
        }
        // Copy the results into a val so the filter lambda sees a fixed snapshot, taken before
        // this addition form is filtered, rather than a later reassignment of currentResult.
        state.measureFormConfigs.measureGroupsAdditionsFormConfig.forEach { (_, additionsFormConfigMap) ->
            additionsFormConfigMap.forEach { (formId, additionFormConfig) ->
                val filteredResult = currentResult
                currentResult = filteredResult.filterForm(
                    formId = formId,
                    formFilter = {
                        arrangementFilter(
                            matchingResult = it,
                            results = filteredResult,
                            formConfig = additionFormConfig,
                            defaultFocusPoint = defaultFocusPoint
                        )
                    }
                )
            }
        }
        return currentResult
    }

    fun getMeasureFormStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: HospitalFormConfig,
        measureState: State,
        fixationState: FixationLogic.State,
        extraUserState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        selectedPatientId: String?,
        defaultFocusPoint: FocusPoint,
        now: LocalDateTime,
    ): Flow<List<HospitalFormAI.HospitalFormState>> {
        val measureFormStates = measureState.activeMeasureGroups.map { measureGroup ->
            val activeMeasure = measureGroup.activeMeasure
            // The when has no else branch, so a new MeasureAction value will not compile until it
            // is handled here.
            val flowToWrap = when (measureGroup.action) {
                // Deviation and done depend on the sub-form flow, so their state is rebuilt on
                // every sub-form emission.
                MeasureAction.DEVIATION -> {
                    val formMatchAtIndex = getFormInstance(measureGroup, formAIState, FormId.measureDeviation)
                    // Deviation also reads the extra user state, which holds values entered
                    // outside speech matching. Done does not read it.
                    val extraState = getExtraState(measureGroup, extraUserState, FormId.measureDeviation)
                    getSubForms(
                        measureGroup,
                        formConfig,
                        this,
                        now,
                        selectedPatientId,
                        fixationState,
                        formAIState,
                        extraUserState,
                        defaultFocusPoint
                    ).map { subForms ->
                        getMeasureDeviationFromResult(
                            formMatchAtIndex,
                            extraState,
                            formConfig,
                            activeMeasure,
                            subForms
                        ) to formMatchAtIndex.isFilling
                    }
                }

                MeasureAction.DONE -> {
                    val formMatchAtIndex =
                        getFormInstance(measureGroup, formAIState, FormId.measureDone)
                    getSubForms(
                        measureGroup,
                        formConfig,
                        this,
                        now,
                        selectedPatientId,
                        fixationState,
                        formAIState,
                        extraUserState,
                        defaultFocusPoint
                    ).map { subForms ->
                        getMeasureDoneFromResult(formMatchAtIndex, activeMeasure, subForms) to formMatchAtIndex.isFilling
                    }
                }

                // Not-done and postponement have no sub-forms, so flowOf wraps a single value.
                MeasureAction.NOT_DONE -> {
                    val formInstance = getFormInstance(measureGroup, formAIState, FormId.measureNotDone)
                    flowOf(
                        value = getMeasureNotDoneFromResult(formInstance) to formInstance.isFilling
                    )
                }

                MeasureAction.POSTPONEMENT -> {
                    val formInstance = getFormInstance(measureGroup, formAIState, FormId.measurePostponement)
                    flowOf(
                        value = getMeasurePostponementFromResult(
                            formInstance,
                            getExtraState(measureGroup, extraUserState, FormId.measurePostponement),
                            formConfig
                        ) to formInstance.isFilling
                    )
                }
            }
            // Each branch yields a (form, isFilling) pair, so all actions are turned into group
            // states the same way.
            flowToWrap.map { (measureForm, isFilling) ->
                toMeasureGroupFormState(
                    measureForm = measureForm,
                    isFilling = isFilling,
                    measureGroup = measureGroup,
                    measureState = measureState,
                    formConfig = formConfig,
                    selectedPatientId = selectedPatientId,
                    now = now,
                    defaultFocusPoint = defaultFocusPoint
                )
            }
        }
        // This merges the flow from each group into a single flow of the whole list, matching the
        // declared return type.
        return measureFormStates.pullUpFlow()
    }

    /**
     * Returns null while matching runs, when the speech form is absent, on a retryable error,
     * while the slot is still filling, or when it has no value. Only instance 0 of the speech form
     * is read.
     */
    fun getMeasureSpeechScores(formAIState: FormAI.ConsistentResult<*>): Map<String, Float>? =
        if (!formAIState.isMatchingRunning && formAIState.forms.containsKey(FormId.measureSpeech)) {
            when (val slotState = formAIState.forms
                .getValue(FormId.measureSpeech)
                .getFormMatchAtIndexOrThrow(0)
                .slots
                .assertSlotStateExists(MEASURE_SLOT_ID)) {
                is SlotState.RetryableError -> null
                is SlotState.Result -> {
                    if (slotState.isFilling) {
                        null
                    } else {
                        val result = slotState.slot.value
                        if (result == null) {
                            null
                        } else if (result is ResultValue.MultiDictionary) {
                            result.scores
                        } else {
                            // Any other result type means the measure slot is set up wrongly, so
                            // this fails loudly instead of returning null.
                            throw IllegalStateException("Slot $MEASURE_SLOT_ID is not a multi-dictionary slot")
                        }
                    }
                }
            }
        } else {
            null
        }

    /**
     * A suggestion is dropped when an active group already has its measureId as groupId, so a
     * measure that is in progress is not offered again.
     */
    fun getMeasureSuggestionStates(state: State): List<HospitalFormAI.HospitalSuggestionState> =
        state.suggestions.mapNotNull { measureConfig ->
            if (state.activeMeasureGroups.map { it.groupId }.contains(measureConfig.measureId)) {
                null
            } else {
                HospitalFormAI.HospitalSuggestionState(
                    HospitalSuggestion.MeasureSuggestion(measureConfig),
                    0,
                    FocusPoint.semantic(
                        mapOf("senior-care/measure-name" to measureConfig.semanticName)
                    )
                )
            }
        }

}
