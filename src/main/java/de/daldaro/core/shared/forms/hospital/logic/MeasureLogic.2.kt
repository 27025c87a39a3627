package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Builds measure form states by delegating to the assessment, wound, fixation and primitive form
 * logic it is constructed with.
 */
class MeasureLogic(
    private val assessmentFormLogic: AssessmentFormLogic,
    private val woundLogic: WoundLogic,
    private val fixationLogic: FixationLogic,
    private val primitiveFormLogic: PrimitiveFormLogic,
) {
    /**
     * Build the list of measure forms that will appear on the active measure group.
     */
    @Suppress("NestedBlockDepth")
    private fun getMeasureFormStatesSubForms(
        group: ActiveMeasureGroup,
        formConfig: HospitalFormConfig,
        logic: MeasureLogic,
        now: LocalDateTime,
        selectedPatientId: String,
        state: FixationLogic.State,
        result: FormAI.ConsistentResult<*>,
        extraStates: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        defaultFocusPoint: FocusPoint,
    ): Flow<List<HospitalFormAI.HospitalFormState>> {
        // Every lookup below uses this prefix with index 0, so each form type reads only the first
        // instance stored for this group. Two forms of the same kind in one measure would resolve
        // to the same instance and show the same values.
        val prefix = group.formIdPrefix()
        // Every form maps to exactly one flow, so the resulting list has the same size and order
        // as activeMeasure.forms. Each branch requires its config section, and a measure
        // containing a form whose section is null throws NullPointerException at the !!.
        return group.activeMeasure.forms.map { form ->
            when (form) {
                is MeasureConfig.MeasureConfigForm.AssessmentMeasureConfigForm -> {
                    // Assessment, wound, fixation and body height lookups go through the
                    // collaborators of the passed logic, not through this instance's own fields.
                    val formInstance = findFormInstance(result, prefix, 0, FormId.assessment)
                    flowOf(
                        logic.assessmentFormLogic
                            .getAssessmentFormFromResult(
                                form.assessment,
                                formInstance,
                                formConfig.assessment!!,
                                AssessmentFormLogic.AssessmentFormCreationCommand.CreateEmptyAssessment,
                            ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.HygieneMeasureConfigForm ->
                    flowOf(
                        if (formConfig.hygiene!!.isFineGrainedHygieneEnabled) {
                            // The first matching branch wins, so a category that equals
                            // vomitingType and also appears in one of the type lists is built as a
                            // vomiting form. Categories that match no branch fall back to the
                            // generic hygiene form, the same one used when fine-grained hygiene is
                            // disabled.
                            when (form.category) {
                                formConfig.hygiene.vomitingType -> {
                                    val formInstance = findFormInstance(result, prefix, 0, FormId.vomiting)
                                    PrimitiveFormLogic.buildHygieneFormFromVomitingFormInstance(
                                        formInstance,
                                        formConfig.hygiene,
                                    ) to formInstance.isFilling
                                }
                                in formConfig.hygiene.defecationTypes -> {
                                    val formInstance = findFormInstance(result, prefix, 0, FormId.defecation)
                                    PrimitiveFormLogic.buildHygieneFormFromDefecationFormInstance(
                                        formInstance,
                                        formConfig.hygiene,
                                    ) to formInstance.isFilling
                                }
                                in formConfig.hygiene.washingTypes -> {
                                    val formInstance = findFormInstance(result, prefix, 0, FormId.washing)
                                    PrimitiveFormLogic.buildHygieneFormFromWashingFormInstance(
                                        formInstance,
                                        formConfig.hygiene,
                                    ) to formInstance.isFilling
                                }
                                in formConfig.hygiene.groomingTypes -> {
                                    val formInstance = findFormInstance(result, prefix, 0, FormId.grooming)
                                    PrimitiveFormLogic.buildHygieneFormFromGroomingFormInstance(
                                        formInstance,
                                        formConfig.hygiene,
                                    ) to formInstance.isFilling
                                }
                                formConfig.hygiene.choreType -> {
                                    val formInstance = findFormInstance(result, prefix, 0, FormId.chore)
                                    PrimitiveFormLogic
                                        .buildHygieneFormFromChoreFormInstance(
                                            formInstance,
                                            formConfig.hygiene,
                                        ) to formInstance.isFilling
                                }
                                else -> {
                                    val formInstance = findFormInstance(result, prefix, 0, FormId.hygiene)
                                    PrimitiveFormLogic
                                        .buildHygieneFormFromFormInstance(
                                            formInstance,
                                            formConfig.hygiene,
                                        ) to formInstance.isFilling
                                }
                            }
                        } else {
                            // Without fine-grained hygiene every category, including vomiting and
                            // chore, uses the generic hygiene instance.
                            val formInstance = findFormInstance(result, prefix, 0, FormId.hygiene)
                            PrimitiveFormLogic
                                .buildHygieneFormFromFormInstance(
                                    formInstance,
                                    formConfig.hygiene,
                                ) to formInstance.isFilling
                        },
                    )
                is MeasureConfig.MeasureConfigForm.IncontinenceMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.incontinence)
                    flowOf(
                        PrimitiveFormLogic.buildIncontinenceFormFromFormInstance(
                            formInstance,
                            formConfig.incontinence!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.UrinationMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.urination)
                    flowOf(
                        PrimitiveFormLogic.buildUrinationFormFromFormInstance(
                            formInstance,
                            formConfig.urination!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.PositioningMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.positioning)
                    flowOf(
                        PrimitiveFormLogic.buildPositioningFormFromFormInstance(
                            formInstance,
                            formConfig.positioning!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm -> {
                    // The medication form is built from the bloodSugar config section, so this
                    // measure throws if bloodSugar is null even when no blood sugar form is
                    // configured. Its extra state is read under the same prefix, index and FormId
                    // as the instance.
                    val formInstance = findFormInstance(result, prefix, 0, FormId.vitalDependentMedication)
                    flowOf(
                        buildVitalDependentMedicationFormFromFormInstance(
                            formInstance,
                            findExtraState(extraStates, prefix, 0, FormId.vitalDependentMedication),
                            formConfig.bloodSugar!!,
                            form,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.WoundMeasureConfigForm -> {
                    // Extra state is looked up with the same key as the form instance, so the
                    // wound values and their extra values come from the same entry.
                    val formInstance = findFormInstance(result, prefix, 0, FormId.woundDevelopment)
                    flowOf(
                        logic.woundLogic.getWoundFormFromResult(
                            form.wound,
                            formInstance,
                            findExtraState(extraStates, prefix, 0, FormId.woundDevelopment),
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.BodyHeightMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.bodyHeight)
                    flowOf(
                        PrimitiveFormLogic.buildBodyHeightFormFromFormInstance(
                            formInstance,
                            formConfig.bodyHeight!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.BodyWeightMeasureConfigForm ->
                    formConfig.bodyWeight!!
                        .let { bodyWeight ->
                            val formInstance =
                                findFormInstance(
                                    result,
                                    prefix,
                                    0,
                                    FormId.bodyWeight,
                                )
                            // The instance and its isFilling flag are captured once before
                            // mapping, so every rebuilt form reuses them and only the body height
                            // varies. The height lookup is keyed by now, taken as an instant in
                            // the system default time zone, together with the selected patient id.
                            if (bodyWeight.isBMIEnabled) {
                                // the body weight form is rebuilt whenever the patient's body height changes
                                logic.primitiveFormLogic.bodyHeight.get(
                                    PatientFunctionCacheParams(
                                        now.toInstant(TimeZone.currentSystemDefault()),
                                        selectedPatientId,
                                    ),
                                ).map { bodyHeight ->
                                    PrimitiveFormLogic.buildBodyWeightFormFromFormInstance(
                                        formInstance,
                                        formConfig.bodyWeight,
                                        bodyHeight,
                                    ) to formInstance.isFilling
                                }
                            } else {
                                // Without BMI the height is passed as null and the form is emitted
                                // exactly once.
                                flowOf(
                                    PrimitiveFormLogic.buildBodyWeightFormFromFormInstance(
                                        formInstance,
                                        formConfig.bodyWeight,
                                        null,
                                    ) to formInstance.isFilling,
                                )
                            }
                        }
                is MeasureConfig.MeasureConfigForm.BloodSugarMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.bloodSugar)
                    flowOf(
                        PrimitiveFormLogic.buildBloodSugarFormFromFormInstance(
                            formInstance,
                            formConfig.bloodSugar!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.BloodPressureMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.bloodPressure)
                    flowOf(
                        PrimitiveFormLogic.buildBloodPressureFormFromFormInstance(
                            formInstance,
                            formConfig.bloodPressure!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.OxygenSaturationMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.oxygenSaturation)
                    flowOf(
                        PrimitiveFormLogic.buildOxygenSaturationFormFromFormInstance(
                            formInstance,
                            formConfig.oxygenSaturation!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.TemperatureMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.temperature)
                    flowOf(
                        PrimitiveFormLogic.buildTemperatureFormFromFormInstance(
                            formInstance,
                            formConfig.temperature!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.BreathingFrequencyMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.breathingFrequency)
                    flowOf(
                        PrimitiveFormLogic.buildBreathingFrequencyFormFromFormInstance(
                            formInstance,
                            formConfig.breathingFrequency!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.FingertestMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.fingertest)
                    flowOf(
                        PrimitiveFormLogic.buildFingertestFormFromFormInstance(
                            formInstance,
                            formConfig.fingertest!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.fluidIntake)
                    flowOf(
                        PrimitiveFormLogic.buildFluidIntakeFormFromFormInstance(
                            formInstance,
                            formConfig.fluidIntake!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.PulseMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.pulse)
                    flowOf(
                        PrimitiveFormLogic.buildPulseFormFromFormInstance(
                            formInstance,
                            formConfig.pulse!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.FixationMeasureConfigForm -> {
                    // Fixation types come from the caller's FixationLogic.State, not from the form
                    // config. They are read once when this list is built and do not update the
                    // emitted form later.
                    val formInstance = findFormInstance(result, prefix, 0, FormId.fixation)
                    flowOf(
                        logic.fixationLogic.getFixationFormFromFormInstance(
                            state.fixationTypes,
                            formInstance,
                            formConfig.fixation!!,
                        ) to formInstance.isFilling,
                    )
                }
                is MeasureConfig.MeasureConfigForm.CareReportMeasureConfigForm -> {
                    val formInstance = findFormInstance(result, prefix, 0, FormId.careReport)
                    flowOf(
                        CareReportLogic
                            .buildCareReportFormFromFormInstance(
                                formInstance,
                                findExtraState(extraStates, prefix, 0, FormId.careReport),
                                formConfig.careReport,
                            ) to formInstance.isFilling,
                    )
                }
            }.map { formStatePair -> formStatePair.toHospitalFormState(formConfig, selectedPatientId, now, defaultFocusPoint) }
        }.let { formList ->
            // combine emits nothing for an empty list of flows, so an empty list is emitted directly
            if (formList.isEmpty()) {
                flow { emit(emptyList<HospitalFormAI.HospitalFormState>()) }
            } else {
                // combine waits until every form flow has emitted once, then emits the states in
                // the same order as the measure's forms. After that it re-emits the whole list
                // whenever any single flow emits. Only the BMI body weight branch can emit more
                // than once; every other branch is a single-value flowOf.
                combine(formList) { flowList -> flowList.toList() }
            }
        }
    }
}
