package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.hospital.logic.validateDateTime
import de.daldaro.core.shared.forms.hospital.logic.validateDictionary
import de.daldaro.core.shared.forms.hospital.logic.validateMultiDictionary
import de.daldaro.core.shared.forms.hospital.logic.validateNumber
import kotlinx.datetime.LocalDateTime

/**
 * Sealed class representing all form types for hospital observations.
 *
 * Different form types exist:
 * * `HygieneForm` - Hygiene type, comment, fine-grained type and characteristic, documented at time
 * * 'DefecationForm' - Occurrence, Amount, Timepoint and Categories
 * * 'FluidIntakeForm' - Liquid amount, fluid type, meal type, and comments, documented at time
 * * 'FingertestForm' - Fingertest Observation
 * * 'FixationForm' - Fixation Observation
 *
 * @constructor Don't call this constructor directly. Instead, use one of the subclasses.
 */
sealed class HospitalForm {
    /**
     * Represents a hygiene-form.
     */
    data class HygieneForm(
        val hygieneType: String?,
        val comment: String?,
        val fineGrainedType: FineGrainedType,
        val characteristic: String?,
        val documentedAt: LocalDateTime,
    ) : HospitalForm() {

        enum class FineGrainedType {
            HYGIENE,
            DEFECATION,
            WASHING,
            GROOMING,
            VOMITING,
            CHORE,
        }

        /**
         * Validate the input fields: is this a valid combination?
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.HygieneValidation {
            // Only a null ID fails; an empty string still counts as a selected patient.
            val isPatientValid = selectedPatientId != null
            val isHygieneTypeValid =
                validateDictionary(hygieneType, config.hygiene.hygieneType.isRequired)

            // Without configured characteristics, any characteristic value passes unchecked,
            // including a non-null one.
            val isCharacteristicValid = if (config.hygiene.characteristics != null) {
                // A characteristic is never required
                val required = false
                validateDictionary(characteristic, required)
            } else true
            val isCommentValid = true // Comment is free text, so always valid

            // The documentation time is always required. Its allowed range comes from config and
            // is applied relative to the given now.
            val isDocumentedAtValid = validateDateTime(
                documentedAt,
                now = now,
                range = config.hygiene.documentedAt.range,
                isRequired = true,
            )
            return HospitalFormValidation.HygieneValidation(
                isPatientValid = isPatientValid,
                isHygieneTypeValid = isHygieneTypeValid,
                isCharacteristicValid = isCharacteristicValid,
                isCommentValid = isCommentValid,
                isDocumentedAtValid = isDocumentedAtValid,
            )
        }
    }

    /**
     * Represents a defecation-form
     */
    data class DefecationForm(
        val occurrence: Observation,
        val amount: Double?,
        val categories: List<String>?,
        val documentedAt: LocalDateTime,
    ) : HospitalForm() {
        /**
         * Validate the input fields: is this a valid combination?
         *
         * @return [HospitalFormValidation.DefecationValidation].
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.DefecationValidation {
            val isPatientValid = (selectedPatientId != null)
            // The amount is only validated if it is configured and the defecation occurred
            val isAmountValid = config.defecation.amount
                ?.takeIf { occurrence is Observation.Occurred }
                ?.let { validateNumber(amount, it.range, it.isRequired) }
            // Categories are checked only for an occurred defecation with configured categories. A
            // null list is treated as empty, so it is judged like a form where no category was
            // selected.
            val isCategoryValid =
                if (occurrence is Observation.Occurred && config.defecation.categories != null) validateMultiDictionary(categories ?: emptyList(), config.defecation.categories.isRequired) else true

            val isDocumentedAtValid = validateDateTime(
                documentedAt,
                now = now,
                range = config.defecation.documentedAt.range,
                isRequired = true,
            )

            // isAmountValid is null rather than true when no amount is configured or the
            // defecation did not occur, so the result distinguishes "not checked" from "passed".
            // Arguments are positional and must follow the constructor's parameter order.
            return HospitalFormValidation.DefecationValidation(
                isPatientValid,
                isAmountValid,
                isCategoryValid,
                isDocumentedAtValid,
            )
        }
    }

    /**
     * Represents a fluid-intake-form
     */
    data class FluidIntakeForm(
        val amount: Double?,
        val fluidType: String?,
        val wasRejected: Boolean,
        val mealType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime,
    ) : HospitalForm() {
        /**
         * Validate the fluidIntakeType fields
         *
         * @return [HospitalFormValidation.FluidIntakeValidation].
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.FluidIntakeValidation {
            val isPatientValid = (selectedPatientId != null)
            // Unlike defecation, the fluid amount config is not optional, so the amount is always
            // checked against its range and required flag.
            val isAmountValid = validateNumber(
                amount,
                config.fluidIntake.amount.range,
                config.fluidIntake.amount.isRequired,
            )
            val isFluidTypeValid = validateDictionary(
                fluidType,
                config.fluidIntake.fluidType.isRequired,
            )
            // Meal type is checked only when configured. Otherwise any value, set or not, passes.
            val isMealTypeValid = if (config.fluidIntake.mealType != null) {
                validateDictionary(mealType, config.fluidIntake.mealType.isRequired)
            } else true
            val isCheckboxValid = (wasRejected == true || wasRejected == false)
            val isDocumentedatValid = validateDateTime(
                documentedAt,
                now = now,
                range = config.fluidIntake.documentedAt.range,
                isRequired = true,
            )
            // Arguments are positional; reordering the values or the validation class's parameters
            // would silently swap results.
            return HospitalFormValidation.FluidIntakeValidation(
                isPatientValid,
                isAmountValid,
                isFluidTypeValid,
                isMealTypeValid,
                isCheckboxValid,
                isDocumentedatValid,
            )
        }
    }

    /**
     * Form-model for a Fingertest observation
     *
     * @property bodyRegions The body regions which were tested.
     * @property result The selected result option.
     * @property comment Optional comment from the user.
     */
    data class FingertestForm(
        val bodyRegions: List<String>,
        val result: String?,
        val comment: String?,
    ) : HospitalForm() {

        /**
         * Validate all input fields of this form
         *
         * @return [HospitalFormValidation.FingertestFormValidation].
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.FingertestFormValidation {
            // This form has no documentation time, so the result holds no date validity.
            val bodyPlanV = validateMultiDictionary(
                bodyRegions,
                required = config.fingertest.bodyRegions.isRequired,
            )
            val resultV =
                validateDictionary(result, required = config.fingertest.resultOptions.isRequired)
            val commentV = true // Comment is free text, so always valid
            val isPatientValid = (selectedPatientId != null)

            return HospitalFormValidation.FingertestFormValidation(
                isPatientValid = isPatientValid,
                isBodyPlanValid = bodyPlanV,
                isResultValid = resultV,
                isCommentValid = commentV,
            )
        }
    }

    /**
     * Represents a fixation-form
     */
    data class FixationForm(
        val fixation: FixationTypeConfig?,
        val comment: String?,
        val actionType: ActionType?,
        val documentedAt: LocalDateTime?,
    ) : HospitalForm() {
        /**
         * Validate the input fields: is this a valid combination?
         *
         * @param config The hospital configuration
         * @param selectedPatientId ID of the selected patient
         * @return [HospitalFormValidation.FixationValidation].
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.FixationValidation {
            val isPatientValid = (selectedPatientId != null)
            // Fixation and action type are required no matter what the config says. Only a null
            // value fails.
            val isFixationValid = this.fixation != null
            val isActionTypeValid = this.actionType != null
            val isAdditionalInformationValid = true // Additional information is free text, so always valid
            // Here documentedAt may be null and config.fixation is optional. Without a configured
            // documentedAt the date always passes, null or not. When one is configured, it is
            // checked against its range as a required value.
            val isDocumentedAtValid = if (config.fixation?.documentedAt != null) { validateDateTime(
                documentedAt,
                now = now,
                range = config.fixation.documentedAt.range,
                isRequired = true,
            ) } else { true }
            // Arguments are positional; isAdditionalInformationValid fills the slot for the
            // free-text comment.
            return HospitalFormValidation.FixationValidation(
                isPatientValid,
                isFixationValid,
                isActionTypeValid,
                isAdditionalInformationValid,
                isDocumentedAtValid,
            )
        }
        enum class ActionType {
            START,
            CHECK,
            END,
        }
    }
}
