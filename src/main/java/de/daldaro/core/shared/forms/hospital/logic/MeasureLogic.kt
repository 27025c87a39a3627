package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.withPrefix
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class MeasureLogic(
    private val getMatchableMeasuresForPatient: suspend (patientId: String) -> List<MeasureConfig>,
    private val assessmentFormLogic: AssessmentFormLogic,
    private val woundLogic: WoundLogic,
    private val fixationLogic: FixationLogic,
    private val primitiveFormLogic: PrimitiveFormLogic,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val persistentConfig: PersistentConfig,
    tracer: Tracer,
    coroutineScope: CoroutineScope,
) {
    object SlotId {
        val dosage = "dosage".asSlotId()
        val excludedSubMeasureIds = "excludedSubMeasureIds".asSlotId()
        val duration = "duration".asSlotId()
        val remark = "remark".asSlotId()
        val postponedTo = "postponedTo".asSlotId()
    }

    companion object {
        /**
         * Durations are whole numbers from 0 to 120 inclusive, for example 45 but not 45.5.
         */
        const val MEASURE_DURATION_DECIMAL_PLACES = 0
        const val MEASURE_DURATION_RANGE_FROM = 0.0
        const val MEASURE_DURATION_RANGE_TO = 120.0
        private const val MEASURE_GROUP_ACTION_SLOT_PROMPT = "Action"
        private const val MEASURE_GROUP_ACTIVE_MEASURE_PROMPT = "Zeitraum"
        private const val MEASURE_GROUP_FORM_PROMPT = "Maßnahme"
        private const val MEASURE_SPEECH_FORM_PROMPT = "Maßnahme"
        private const val MEASURE_SPEECH_SLOT_PROMPT = "Name"

        private val MEASURE_SLOT_ID = "measure".asSlotId()
        private val MEASURE_GROUP_ACTION_SLOT_ID = "action".asSlotId()
        private val MEASURE_GROUP_ACTIVE_MEASURE_SLOT_ID = "activeMeasure".asSlotId()
    }

    private val matchedMeasureGroups = MutableStateFlow<List<ActiveMeasureGroup>>(emptyList())

    private val measures = FunctionCacheFlow(
        PatientFunctionCacheParams.initial,
        emptyList(),
        tracer,
        coroutineScope,
        "measures"
    ) { params ->
        val patientId = params.patientId ?: return@FunctionCacheFlow emptyList()
        getMatchableMeasuresForPatient(patientId)
    }

    private fun filterByAdditionForm(
        matchableForms: Map<FormId, List<FormMatchingResult>>,
        config: MeasureFormConfigs.AdditionFormConfig,
        focus: FocusPoint,
        matches: List<FormMatchingResult>,
    ): List<FormMatchingResult> {
        // Only the first result for the standalone form counts. A missing form id or an empty list
        // yields null.
        val additionFormMatchesFormId =
            matchableForms[config.standaloneFormId]?.firstOrNull()?.result

        // Prefer the focus point of the standalone form's match, if it has one.
        val adaptedFocus = when (additionFormMatchesFormId) {
            is FormMatchingResult.Result.Match -> additionFormMatchesFormId.focusPoint

            is FormMatchingResult.Result.Suggestion -> additionFormMatchesFormId.focusPoint

            is FormMatchingResult.Result.Exclude -> focus

            null -> focus
        }

        // The result is always a Match. An Exclude or a missing standalone match only falls back
        // to the caller's focus and never excludes this form.
        return matches.setSingle(FormMatchingResult.Result.Match(adaptedFocus))
    }

    private fun filterByMeasureSpeech(
        state: State,
        focus: FocusPoint,
        matches: List<FormMatchingResult>,
    ): List<FormMatchingResult> {
        // Measure-speech forms match only in speech mode. Outside it they are excluded whatever
        // the focus.
        return if (state.isMeasureSpeech) {
            matches.setSingle(FormMatchingResult.Result.Match(focus))
        } else {
            matches.setSingle(FormMatchingResult.Result.Exclude)
        }
    }

    private fun filterByFocusPoint(
        focus: FocusPoint,
        matches: List<FormMatchingResult>,
    ): List<FormMatchingResult> {
        return matches.setSingle(FormMatchingResult.Result.Match(focus))
    }

    private fun filterByMeasureGroup(
        config: ActiveMeasureGroup,
        matches: List<FormMatchingResult>,
    ): List<FormMatchingResult> {
        // The incoming focus is discarded and replaced by a semantic focus on the group's measure
        // name.
        return matches.setSingle(
            FormMatchingResult.Result.Match(
                FocusPoint.semantic(
                    mapOf(
                        "senior-care/measure-name" to config.semanticName
                    )
                )
            )
        )
    }

    /**
     * This yields the same semantic focus as filterByMeasureGroup.
     */
    private fun filterByMeasureGroupName(
        config: ActiveMeasureGroup,
        matches: List<FormMatchingResult>,
    ): List<FormMatchingResult> = matches.setSingle(
        FormMatchingResult.Result.Match(
            FocusPoint.semantic(
                mapOf(
                    "senior-care/measure-name" to config.semanticName
                )
            )
        )
    )

    private fun getMeasureDeviationFromResult(
        formInstance: FormState.Match,
        extraState: UserStateManagement.FormState<ExtraValue>,
        subForms: List<HospitalFormAI.HospitalFormState>,
        formConfig: HospitalFormConfig,
        measureConfig: MeasureConfig,
    ): HospitalForm.MeasureGroupForm.MeasureForm.Deviation {
        // These are the sub-measure ids that were excluded from this measure.
        val excludedMeasures = getMultiDictionary(
            formInstance.slots,
            SlotId.excludedSubMeasureIds
        )

        val careReport = CareReportLogic.buildCareReportFormFromFormInstance(
            formInstance,
            extraState,
            formConfig.careReport,
        )

        // Duration is read only when the device property is on and the measure config defines a
        // duration. Otherwise it stays null even if the slot holds a number.
        val duration = if (measureConfig.durationIfEnabled != null) {
            getNumberOrNull(formInstance.slots, SlotId.duration)
        } else null

        return HospitalForm.MeasureGroupForm.MeasureForm.Deviation(
            careReport,
            subForms,
            excludedMeasures,
            duration
        )
    }

    private val MeasureConfig.durationIfEnabled
        get() = if (measureDurationsEnabled) {
            duration
        } else {
            null
        }

    /**
     * This getter re-reads the device property on every access, so a change applies to the next
     * match without rebuilding this class. The property defaults to false when unset.
     */
    private val measureDurationsEnabled: Boolean
        get() = devicePropertiesManager.getBooleanDeviceProperty(
            "MEASURE_DURATIONS_ENABLED",
            false
        )

    private fun getExtraState(
        group: ActiveMeasureGroup,
        extraStates: Map<FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        formId: FormId,
    ): UserStateManagement.FormState<ExtraValue> {
        val prefix = formIdPrefix(group)
        // getValue throws if the prefixed form id has no entry. Only index 0 is read, and a
        // missing index 0 fails with an error naming the prefixed id.
        return extraStates.getValue(formId.withPrefix(prefix))[0]
            ?: error("No extra state for ${formId.withPrefix(prefix)} at index 0")
    }

    private fun getFormInstance(
        group: ActiveMeasureGroup,
        result: FormAI.ConsistentResult<*>,
        formId: FormId,
    ): FormState.Match {
        val prefix = formIdPrefix(group)
        // The prefix must match the one used when the group's forms were registered, or getValue
        // throws before the index-0 lookup.
        return result.forms.getValue(formId.withPrefix(prefix)).getFormMatchAtIndexOrThrow(0)
    }
}
