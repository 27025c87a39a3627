package de.daldaro.core.shared.forms.hospital.datamodel

data class HospitalFormConfig(
    val careReport: CareReport,
    val simpleAssessment: HospitalForm.SimpleAssessmentForm.Config,
    val symptom: HospitalForm.SymptomForm.Config,
    val defecation: HospitalForm.DefecationForm.Config,
    val bladderEmptying: HospitalForm.BladderEmptyingForm.Config,
    val assessment: Assessment,
    val vitalSign: VitalSignConfig,
    val measure: Measure,
    val action: Action,
    val hygiene: HygieneConfig,
    val transferOfSamples: TransferOfSamplesConfig,
    val careLevelClassification: CareLevelClassificationConfig,
    val diagnosis: DiagnosisConfig,
    val medication: MedicationConfig,
    val bloodSugarEvent: BloodSugarEventConfig,
    val fluidEvent: FluidEventConfig,
    val mealEvent: MealEventConfig,
    val mealDocumentation: MealDocumentationConfig,
    val fluidIntakeDocumentation: FluidIntakeDocumentationConfig,
    val weighing: WeighingConfig,
    val gramalphaBarthelIndex: HospitalForm.GramalphaBarthelIndexForm.Config,
    val assessmentAction: AssessmentActionConfig,
    val restraintAction: RestraintActionConfig,
    val fixation: Fixation,
    val fluidIntake: FluidIntake,
    val followUpAction: FollowUpAction,
) {

    data class Fixation(
        val isStandaloneMatchingEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val isActionTypeOptionCheckEnabled: Boolean,
        val defaultActionType: HospitalForm.FixationForm.ActionType?,
        val documentedAt: DateTimeSlotConfig?,
    ) {
        /**
         * Runs on every construction, including copy(), so a bad combination fails when the config
         * is built. A null default passes, and with 'check' enabled any default is accepted.
         */
        init {
            // A disabled 'check' option cannot be the default action type.
            if (!isActionTypeOptionCheckEnabled && defaultActionType == HospitalForm.FixationForm.ActionType.CHECK) {
                throw IllegalArgumentException(
                    "If the action type option 'check' is disabled, the default action type must not be 'check'."
                )
            }
        }
    }

    /**
     * documentedAt is required even when isDocumentedAtEnabled is false; no check links the flags
     * to the slot configs.
     */
    data class FluidIntake(
        val amount: NumberSlotConfig,
        val fluidType: DictionarySlotConfig.Single,
        val showOnRejected: Boolean,
        val mealType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val isDocumentedAtEnabled: Boolean,
        val isDocumentedAtInSubFormEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig,
    )

    data class FollowUpAction(
        val careReportActions: Map<String, List<Action>>,
    ) {

        /**
         * Sealed, so a when over Action can be exhaustive; adding a subtype breaks those when
         * expressions until they handle it.
         */
        sealed class Action {

            data class Assessment(val assessmentId: AssessmentConfig.Id) : Action()

            data class Measure(val measureConfig: MeasureConfig) : Action()
        }
    }
}
