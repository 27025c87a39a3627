package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getLocalDateTimeOrNull
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.forms.setNextRoundState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.datetime.LocalDateTime

class PrimitiveFormLogic {
    /**
     * These must be assigned before state() or the set* functions run. Reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var insertPainAssessmentFromConfigFeatureActive: MutableStateFlow<Boolean>
    private lateinit var noDefecationFeatureActive: MutableStateFlow<Boolean>
    private lateinit var positioningRejectedFeatureActive: MutableStateFlow<Boolean>
    private lateinit var fluidIntakeRejectedFeatureActive: MutableStateFlow<Boolean>

    data class Communication(
        val needCareReport: Boolean,
        val insertPainAssessmentFromConfig: Boolean,
    )

    private lateinit var washingRejectedFeatureActive: MutableStateFlow<Boolean>

    // Active when any matched washing form has its "rejected" slot set; nothing changes while filling runs.
    fun setWashingRejectedFeatureActive(formAIState: FormAI.ConsistentResult<*>): Boolean {
        if (formAIState.isFillingRunning) return false
        // A missing washing entry counts as an empty list, so the flag becomes false rather than
        // keeping its last value.
        val activeState = (formAIState.forms[FormId.washing] ?: emptyList())
            .map { it.state }
            .filterIsInstance<FormState.Match>()
            .any { it.slots.getBoolean(SlotId.washingRejected) }
        return washingRejectedFeatureActive.setNextRoundState(activeState)
    }

    fun shouldShowFallbackCareReport(
        state: State,
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
    ): Boolean {
        // This is true when no configured primitive form id has any Match result. With an empty
        // primitiveFormConfig, none() is true, so the fallback is always shown.
        return state.primitiveFormConfig.keys.none { formId ->
            (formMatchingResults[formId] ?: emptyList())
                .any { it.result is FormMatchingResult.Result.Match }
        }
    }

    /**
     * The flow emits again whenever one of the five flags changes. The other parameters are fixed
     * for this call, so a new `now` or a new config needs a new call. All flags are
     * MutableStateFlows, which always hold a value, so combine emits right away.
     */
    fun state(
        exclusiveFormActive: Boolean,
        claimedForms: List<MeasureLogic.Communication.Claim>,
        formConfig: HospitalFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        now: LocalDateTime,
    ): Flow<Pair<Communication, State>> = combine(
        insertPainAssessmentFromConfigFeatureActive,
        noDefecationFeatureActive,
        positioningRejectedFeatureActive,
        fluidIntakeRejectedFeatureActive,
        washingRejectedFeatureActive,
    ) { insertPainAssessmentFromConfig, noDefecation, positioningRejected, fluidIntakeRejected, washingRejected ->
        val state = State(
            exclusiveFormActive = exclusiveFormActive,
            claimedForms = claimedForms,
            formConfig = formConfig,
            userFormFilters = userFormFilters,
            now = now,
            noDefecationFeatureActive = noDefecation,
            positioningRejectedFeatureActive = positioningRejected,
            fluidIntakeRejectedFeatureActive = fluidIntakeRejected,
            washingRejectedFeatureActive = washingRejected,
        )
        // A care report is needed only when there is no primitive form config at all.
        // insertPainAssessmentFromConfig is passed on here but is not part of State.
        Communication(
            needCareReport = state.primitiveFormConfig.isEmpty(),
            insertPainAssessmentFromConfig = insertPainAssessmentFromConfig,
        ) to state
    }

    companion object {
        // Heights spoken in the wrong unit are corrected: meters above 20 are taken as centimeters,
        // centimeters below 3 as meters.
        private fun normalizeSpokenHeight(
            height: VitalValue.BodyHeight
        ): VitalValue.BodyHeight {
            // Only the unit changes; the number is kept as spoken. The bounds are exclusive:
            // Centimeters(3) and Meters(20) are returned unchanged.
            return when (height) {
                is VitalValue.BodyHeight.Centimeters ->
                    if (height.value < 3) VitalValue.BodyHeight.Meters(height.value) else height

                is VitalValue.BodyHeight.Meters ->
                    if (height.value > 20) VitalValue.BodyHeight.Centimeters(height.value) else height
            }
        }

        /**
         * startDate uses the non-null getter, so a match without a start time cannot build the
         * form. endDate and status may be missing.
         */
        fun buildAbsenceFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.Absence
        ) = with(SlotId.Absence) {
            // Location, comment and documentedAt are read only when the config enables them.
            // Otherwise they are null even if the slot was filled. The builders below follow the
            // same rule for their optional slots.
            HospitalForm.AbsenceForm(
                startDate = formInstance.slots.getLocalDateTime(startsAt),
                endDate = formInstance.slots.getLocalDateTimeOrNull(endsAt),
                status = formInstance.slots.getSingleDictionaryOrNull(status),
                location = when (formConfig.isLocationEnabled) {
                    true -> formInstance.slots.getText(location)
                    false -> null
                },
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = when (formConfig.documentedAt != null) {
                    true -> formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    false -> null
                },
            )
        }

        fun buildBloodLossFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.BloodLoss
        ) = HospitalForm.BloodLossForm(
            amount = formInstance.slots.getNumberOrNull(SlotId.BloodLoss.amount),
            documentedAt = formInstance.slots.getLocalDateTime(SlotId.documentedAt),
        )
        fun buildBloodPressureFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.BloodPressure
        ) = with(SlotId.BloodPressure) {
            HospitalForm.BloodPressureForm(
                systolic = formInstance.slots.getNumberOrNull(systolic),
                diastolic = formInstance.slots.getNumberOrNull(diastolic),
                measurementType = when (formConfig.measurementType != null) {
                    true -> formInstance.slots.getSingleDictionaryOrNull(measurementType)
                    false -> null
                },
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = when (formConfig.documentedAt != null) {
                    true -> formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    false -> null
                },
                isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                    // When the flag is disabled the result is null rather than false, so "not
                    // asked" stays distinct from "answered no".
                    true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    false -> null
                },
            )
        }
        fun buildBloodSugarFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.BloodSugar
        ) = with(SlotId.BloodSugar) {
            HospitalForm.BloodSugarForm(
                glucose = formInstance.slots.getNumberOrNull(glucose),
                measurementType = when (formConfig.measurementType != null) {
                    true -> formInstance.slots.getSingleDictionaryOrNull(measurementType)
                    false -> null
                },
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = when (formConfig.documentedAt != null) {
                    true -> formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    false -> null
                },
                isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                    true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    false -> null
                },
            )
        }
        fun buildBodyHeightFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.BodyHeight
        ) = with(SlotId.BodyHeight) {
            HospitalForm.BodyHeightForm(
                bodyHeight = formInstance.slots.getNumberOrNull(height)?.let {
                    // The spoken number is first read in the configured unit and then corrected.
                    // For example, 175 with unit M becomes Meters(175), which turns into
                    // Centimeters(175). Likewise 1.8 with unit CM becomes Meters(1.8).
                    normalizeSpokenHeight(
                        when (formConfig.bodyHeightUnit) {
                            HospitalFormConfig.BodyHeight.BodyHeightUnit.M -> VitalValue.BodyHeight.Meters(it.toDouble())
                            HospitalFormConfig.BodyHeight.BodyHeightUnit.CM -> VitalValue.BodyHeight.Centimeters(it.toDouble())
                        }
                    )
                },
                measurementType = when (formConfig.measurementType != null) {
                    true -> formInstance.slots.getSingleDictionaryOrNull(measurementType)
                    false -> null
                },
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = when (formConfig.documentedAt != null) {
                    true -> formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    false -> null
                },
                isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                    true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    false -> null
                },
            )
        }
        fun buildBodyWeightFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.BodyWeight,
            height: VitalValue.BodyHeight?
        ) = with(SlotId.BodyWeight) {
            // Inside the initializer, `weight` still refers to the slot id from SlotId.BodyWeight,
            // because the local val is not in scope yet. From the next line on, `weight` means the
            // spoken number, so any later use of the slot id needs the qualified name.
            val weight = formInstance.slots.getNumberOrNull(weight)
            // BMI needs all three: the config flag, a spoken weight, and a height supplied by the
            // caller. If any one is missing, bmi stays null while weight is still reported.
            val bmi =
                if (formConfig.isBMIEnabled && weight != null && height != null) {
                    // Weight is converted to Double before the BMI is computed against the height,
                    // which may be in meters or centimeters.
                    VitalValue.BodyWeight(weight.toDouble()).calculateBMI(height)
                } else {
                    null
                }

            HospitalForm.BodyWeightForm(
                weight = weight,
                measurementType = when (formConfig.measurementType != null) {
                    true -> formInstance.slots.getSingleDictionaryOrNull(measurementType)
                    false -> null
                },
                bmi = bmi,
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = when (formConfig.documentedAt != null) {
                    true -> formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    false -> null
                },
                isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                    true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    false -> null
                },
            )
        }
        fun buildBreathingFrequencyFormFromFormInstance(
            formInstance: FormState.Match,
            formConfig: HospitalFormConfig.BreathingFrequency
        ) = with(SlotId.BreathingFrequency) {
            HospitalForm.BreathingFrequencyForm(
                frequency = formInstance.slots.getNumberOrNull(frequency),
                measurementType = when (formConfig.measurementType != null) {
                    true -> formInstance.slots.getSingleDictionaryOrNull(measurementType)
                    false -> null
                },
                comment = when (formConfig.isCommentEnabled) {
                    true -> formInstance.slots.getText(SlotId.comment)
                    false -> null
                },
                documentedAt = when (formConfig.documentedAt != null) {
                    true -> formInstance.slots.getLocalDateTime(SlotId.documentedAt)
                    false -> null
                },
                isImportantForShiftTransition = when (formConfig.isImportantForShiftTransitionEnabled) {
                    true -> formInstance.slots.getBoolean(SlotId.importantForShiftTransition)
                    false -> null
                },
            )
        }
    }
}
