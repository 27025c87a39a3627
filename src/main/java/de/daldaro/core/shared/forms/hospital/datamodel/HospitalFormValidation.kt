/*
 * Models the result of validating each hospital documentation form as immutable values. Each
 * variant takes per-field pass flags (Boolean) or NumberValidation results and combines them with
 * logical AND into isValid. All but BaseValidation and SimpleVitalValidation also fix their
 * formType constant. Composite variants nest other validations: MeasureGroupValidation wraps an
 * action result that can hold sub-form validations and a care report, and
 * VitalDependentMedicationValidation wraps a SimpleVitalValidation. AssessmentValidation holds
 * per-group maps of per-question answer results. Because isValid is computed once when an instance
 * is built, a changed field needs a new instance, for example via copy, which reruns the
 * initializers.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.hospital.logic.NumberValidation

/**
 * Sealed, so a when over the variants must name every one of them. Each variant reports its form
 * type, the combined isValid, and whether a patient is chosen.
 */
sealed interface HospitalFormValidation {
    val formType: HospitalFormTypeIdentifier
    val isValid: Boolean
    val isPatientSelected: Boolean

    data class BaseValidation(
        override val isValid: Boolean,
        override val formType: HospitalFormTypeIdentifier,
     ) : HospitalFormValidation {
        /**
         * No patient check applies here: isPatientSelected is always true and isValid is taken
         * exactly as passed in, so the caller alone decides validity.
         */
        override val isPatientSelected = true
    }

    /**
     * Valid only when a patient is selected and the nested action outcome is itself valid.
     */
    data class MeasureGroupValidation(
        override val isPatientSelected: Boolean,
        val actionValidation : MeasureActionValidation
    ) : HospitalFormValidation {
        /**
         * Describes what happened with the measure, one variant per outcome, each with its own
         * rule for isValid.
         */
        sealed interface MeasureActionValidation {
            val isValid: Boolean
            data class Done(
                val subForms: List<HospitalFormValidation>,
                val isSubMeasureExclusionValid: Boolean
            ) : MeasureActionValidation {
                /**
                 * all on an empty list is true, so Done with no sub-forms passes as long as the
                 * exclusion check passes. Example: sub-forms [valid, invalid] give false whatever
                 * the exclusion flag says.
                 */
                override val isValid = subForms.all { it.isValid } && isSubMeasureExclusionValid
            }

            data class Postponed(
                val postponedTo: Boolean,
                val careReport: CareReportValidation?,
            ) : MeasureActionValidation {
                /**
                 * A missing care report counts as passing, and only a present report must be
                 * valid. Example: postponedTo true with careReport null gives true, while
                 * postponedTo false gives false whatever the report holds.
                 */
                override val isValid = postponedTo && (careReport == null || careReport.isValid)
            }

            data class Deviation(
                val subForms: List<HospitalFormValidation>,
                val careReport: CareReportValidation,
            ) : MeasureActionValidation {
                /**
                 * Unlike Postponed, the care report is not nullable here, so it always has to be
                 * valid.
                 */
                override val isValid = subForms.all { it.isValid } && careReport.isValid
            }

            data object NotDone : MeasureActionValidation {
                /**
                 * Nothing to check, so a MeasureGroupValidation with NotDone reduces to its
                 * isPatientSelected flag.
                 */
                override val isValid = true
            }
        }

        override val formType = HospitalFormTypeIdentifier.MEASURE_GROUP
        /**
         * Short-circuits: with no patient selected, the action result is not consulted.
         */
        override val isValid = isPatientSelected && actionValidation.isValid
    }

    data class FingertestFormValidation(
        override val isPatientSelected: Boolean,
        val bodyRegions: Boolean,
        val result: Boolean,
        val comment: Boolean,
    ) : HospitalFormValidation{
        override val formType = HospitalFormTypeIdentifier.FINGERTEST
        /**
         * Each Boolean flag stands for one field passing its check, so a single false flag makes
         * the whole form invalid.
         */
        override val isValid = isPatientSelected && bodyRegions && result && comment
    }
    data class SimpleIntentValidation(
        override val isPatientSelected: Boolean,
        val isEnabled: Boolean,
        val intent: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.ACTION_SIMPLE_INTENT
        /**
         * isEnabled takes part in validity, so a disabled simple intent never validates, even with
         * a filled intent.
         */
        override val isValid = isPatientSelected && intent && isEnabled
    }

    data class HygieneValidation(
        override val isPatientSelected: Boolean,
        val hygieneType: Boolean,
        val characteristic: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.HYGIENE
        override val isValid = isPatientSelected && hygieneType && characteristic && comment && documentedAt
    }

    data class IncontinenceValidation(
        override val isPatientSelected: Boolean,
        val product: Boolean,
        val comment: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.INCONTINENCE
        override val isValid = isPatientSelected && product && comment
    }

    data class FluidIntakeValidation(
        override val isPatientSelected: Boolean,
        val amount: NumberValidation,
        val fluidType: Boolean,
        val mealType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.FLUID_INTAKE
        /**
         * amount contributes through its own isValid, while the other fields are plain pass flags
         * supplied by the caller.
         */
        override val isValid = isPatientSelected && amount.isValid && fluidType && mealType && comment && documentedAt
    }

    data class UrinationValidation(
        override val isPatientSelected: Boolean,
        val amount: NumberValidation,
        val fluidType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.URINATION
        override val isValid = isPatientSelected && amount.isValid && fluidType && comment && documentedAt
    }

    data class NoteValidation(
        override val isPatientSelected: Boolean,
        val text: Boolean,
    ) : HospitalFormValidation{
        override val formType = HospitalFormTypeIdentifier.NOTE
        override val isValid = (text && isPatientSelected)
    }

    data class CareReportValidation(
        override val isPatientSelected: Boolean,
        val text: Boolean,
        val documentedAt: Boolean,
        val categories: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.CARE_REPORT
        /**
         * This class is also nested inside the Postponed and Deviation outcomes, so its
         * isPatientSelected affects those outcomes too.
         */
        override val isValid = isPatientSelected && text && documentedAt && categories
    }

    data class PositioningValidation(
        override val isPatientSelected: Boolean,
        val positioning: Boolean,
        val tools: Boolean,
        val fingerTest: Boolean,
        val bodyRegions: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.POSITIONING
        /**
         * Seven checks must all hold, including a fingerTest flag that is separate from the
         * standalone FingertestFormValidation.
         */
        override val isValid = isPatientSelected && positioning && tools && fingerTest && bodyRegions && comment && documentedAt
    }

    data class AssessmentValidation(
        override val isPatientSelected: Boolean,
        val groupValidation : Map<AssessmentConfig.GroupId, AssessmentGroupValidation>,
        val isCreationBlocked: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.ASSESSMENT
        /**
         * isCreationBlocked works inverted: when true, the form is invalid even if every answer
         * passes. An empty group map is vacuously valid.
         */
        override val isValid = isPatientSelected && groupValidation.values.all { it.isValid } && !isCreationBlocked

        /**
         * Validation of one assessment group, keyed by question id.
         */
        data class AssessmentGroupValidation (
            val answerValidation: Map<AssessmentConfig.QuestionId, AnswerValidation>
        ) {
            // Inside this class "Boolean" names the nested answer type, so the primitive is spelled kotlin.Boolean.
            sealed class AnswerValidation {
                abstract val isValid: kotlin.Boolean
                data class Text(
                    override val isValid: kotlin.Boolean
                ) : AnswerValidation()
                data class Number(
                    val validation: NumberValidation,
                ) : AnswerValidation() {
                    /**
                     * Takes its validity from the wrapped number check instead of storing a flag
                     * of its own.
                     */
                    override val isValid = validation.isValid
                }
                data class Date(
                    override val isValid: kotlin.Boolean
                ) : AnswerValidation()
                data class Time(
                    override val isValid: kotlin.Boolean
                ) : AnswerValidation()
                data class DateTime(
                    override val isValid: kotlin.Boolean
                ) : AnswerValidation()
                /**
                 * Result for a yes/no question; like the other non-numeric answer types, it
                 * carries only a validity flag.
                 */
                data class Boolean(
                    override val isValid: kotlin.Boolean
                ) : AnswerValidation()
                data class MultiDictionary(
                    override val isValid: kotlin.Boolean
                ) : AnswerValidation()
                data class Dictionary(
                    override val isValid: kotlin.Boolean
                ) : AnswerValidation()
            }

            /**
             * An empty answer map yields true, so a group with no questions never blocks the
             * assessment.
             */
            val isValid = answerValidation.values.all { it.isValid }
        }
    }

    data class WoundDevelopmentValidation(
        override val isPatientSelected: Boolean,
        val width: NumberValidation,
        val length: NumberValidation,
        val depth: NumberValidation,
        val area: NumberValidation,
        val properties: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.WOUND_DEVELOPMENT
        /**
         * All four measured dimensions must pass their number checks, alongside the three plain
         * flags.
         */
        override val isValid = isPatientSelected && width.isValid && length.isValid && depth.isValid && area.isValid && properties && comment && documentedAt
    }

    /**
     * formType is a constructor parameter, so one class serves several single-value vital forms.
     * It is also nested in VitalDependentMedicationValidation.
     */
    data class SimpleVitalValidation(
        override val formType: HospitalFormTypeIdentifier,
        override val isPatientSelected: Boolean,
        val measurement: NumberValidation,
        val measurementType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : HospitalFormValidation {
        /**
         * measurement is one NumberValidation, and the remaining fields are caller-supplied pass
         * flags.
         */
        override val isValid = isPatientSelected && measurement.isValid && measurementType && comment && documentedAt
    }

    data class BloodPressureValidation(
        override val isPatientSelected: Boolean,
        val systolic: NumberValidation,
        val diastolic: NumberValidation,
        val systolicLargerDiastolic: Boolean,
        val measurementType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.BLOOD_PRESSURE
        /**
         * systolicLargerDiastolic is a cross-field check kept apart from the two number checks.
         * Example: systolic and diastolic each valid but the flag false gives an invalid form.
         */
        override val isValid = isPatientSelected && systolic.isValid && diastolic.isValid && systolicLargerDiastolic && measurementType && comment && documentedAt
    }

    data class PulseValidation(
        override val isPatientSelected: Boolean,
        val pulse: NumberValidation,
        val quality: Boolean,
        val rhythm: Boolean,
        val measurementType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.PULSE
        /**
         * The pulse value goes through its number check, while quality, rhythm and measurementType
         * are plain flags.
         */
        override val isValid = isPatientSelected && pulse.isValid && quality && rhythm && measurementType && comment && documentedAt
    }

    data class BloodLossValidation(
        override val isPatientSelected: Boolean,
        val amount: NumberValidation,
        val documentedAt: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.BLOOD_LOSS
        /**
         * Only the amount and the documentation time are checked, along with patient selection.
         */
        override val isValid = isPatientSelected && amount.isValid && documentedAt
    }

    data class VomitingValidation(
        override val isPatientSelected: Boolean,
        val amount: NumberValidation,
        val documentedAt: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.VOMITING
        /**
         * Same rule as BloodLossValidation, differing only in formType.
         */
        override val isValid = isPatientSelected && amount.isValid && documentedAt
    }

    data class FixationValidation(
        override val isPatientSelected: Boolean,
        val fixationType: Boolean,
        val actionType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.FIXATION
        /**
         * Both the fixation type and the action type must pass, plus comment and documentation
         * time.
         */
        override val isValid = isPatientSelected && fixationType && actionType && comment && documentedAt
    }

    data class DefecationValidation(
        override val isPatientSelected: Boolean,
        val amount: NumberValidation?,
        val categories: Boolean,
        val documentedAt: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.DEFECATION
        /**
         * A null amount counts as passing, so only a given amount must be valid. Example: amount
         * null with categories and documentedAt true gives true when a patient is selected.
         */
        override val isValid = isPatientSelected && (amount == null || amount.isValid) && categories && documentedAt
    }

    data class VitalDependentMedicationValidation(
        override val isPatientSelected: Boolean,
        val dosage: Boolean,
        val bloodSugarValidation: SimpleVitalValidation,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.VITAL_DEPENDENT_MEDICATION
        /**
         * The nested blood sugar result brings its own isPatientSelected into its isValid, so the
         * patient flag must hold in both objects.
         */
        override val isValid = isPatientSelected && dosage && bloodSugarValidation.isValid
    }
    data class AbsenceValidation(
        override val isPatientSelected: Boolean,
        val startsAt: Boolean,
        val endsAt: Boolean,
        val status: Boolean,
        val documentedAt: Boolean,
    ) : HospitalFormValidation {
        override val formType = HospitalFormTypeIdentifier.ABSENCE
        /**
         * Start, end, status and documentation time are separate flags, so any relation between
         * start and end has to be folded into them by the caller.
         */
        override val isValid = isPatientSelected && startsAt && endsAt && status && documentedAt
    }
}
