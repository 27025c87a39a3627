package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.logic.validateDateTime
import de.daldaro.core.shared.forms.hospital.logic.validateDictionary
import de.daldaro.core.shared.forms.hospital.logic.validateDictionarySlotValue
import de.daldaro.core.shared.forms.hospital.logic.validateNumber
import de.daldaro.core.shared.forms.hospital.logic.validateText
import kotlinx.datetime.LocalDateTime

sealed class HospitalForm {
    /**
     * Reports per-field validity as booleans instead of throwing, with `now` as the reference time
     * for date checks. A null selectedPatientId marks the patient check invalid.
     */
    abstract fun validate(
        config: HospitalFormConfig,
        selectedPatientId: String?,
        now: LocalDateTime
    ): HospitalFormValidation

    data class BodyWeightForm(
        val weight: Double?,
        val measurementType: String?,
        val bmi: Double?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?
    ) : HospitalForm() {

        /**
         * Throws NullPointerException when config.bodyWeight is absent. The !! on the first access
         * smart-casts every later config.bodyWeight read, so it must stay on the first one.
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime
        ): HospitalFormValidation.SimpleVitalValidation {
            // Optional config entries (measurement type, documentation time) count as valid when absent.
            return HospitalFormValidation.SimpleVitalValidation(
                HospitalFormTypeIdentifier.BODY_WEIGHT,
                selectedPatientId != null,
                validateNumber(
                    weight,
                    config.bodyWeight!!.bodyWeight.range,
                    config.bodyWeight.bodyWeight.isRequired
                ),
                config.bodyWeight.measurementType == null || validateDictionary(
                    measurementType,
                    config.bodyWeight.measurementType.isRequired
                ),
                true,
                config.bodyWeight.documentedAt == null || validateDateTime(
                    documentedAt,
                    now,
                    config.bodyWeight.documentedAt.range,
                    true
                )
            )
        }
    }

    data class BreathingFrequencyForm(
        val frequency: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?
    ) : HospitalForm() {
        /**
         * Throws NullPointerException when config.breathingFrequency is absent. Only the first
         * access carries !!, and the later reads rely on its smart cast.
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime
        ): HospitalFormValidation.SimpleVitalValidation {
            // Optional config entries (measurement type, documentation time) count as valid when absent.
            return HospitalFormValidation.SimpleVitalValidation(
                HospitalFormTypeIdentifier.BREATHING_FREQUENCY,
                selectedPatientId != null,
                validateNumber(
                    frequency,
                    config.breathingFrequency!!.breathingFrequency.range,
                    config.breathingFrequency.breathingFrequency.isRequired
                ),
                config.breathingFrequency.measurementType == null || validateDictionary(
                    measurementType,
                    config.breathingFrequency.measurementType.isRequired
                ),
                true,
                config.breathingFrequency.documentedAt == null || validateDateTime(
                    documentedAt,
                    now,
                    config.breathingFrequency.documentedAt.range,
                    true
                )
            )
        }
    }

    data class CareReportForm(
        val text: TextSlot,
        val isImportantForShiftTransition: Boolean,
        val isImportantForEmergency: Boolean,
        val categories: CategorySlot,
        val documentedAt: LocalDateTime
    ) : HospitalForm() {

        /**
         * Either a produced text with its filling flag, or an error that keeps a fallback value
         * for validation.
         */
        sealed interface TextSlot {
            data class Result(
                val value: String,
                val isFilling: Boolean
            ) : TextSlot

            data class RetryableError(
                val fallbackValue: String
            ) : TextSlot
        }

        data class CategorySlot(
            val value: DictionarySlotValue,
            val isFilling: Boolean
        )

        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime
        ): HospitalFormValidation.CareReportValidation {
            /**
             * A RetryableError still yields a result by validating its fallback text, so a failed
             * slot can pass when the fallback is acceptable.
             */
            val isTextValid = when (text) {
                is TextSlot.Result -> validateText(text.value, true)
                is TextSlot.RetryableError -> validateText(text.fallbackValue, true)
            }
            /**
             * Categories are checked against config.careReport.categories, with no null guard on
             * that config entry.
             */
            val areCategoriesValid = validateDictionarySlotValue(
                categories.value,
                config.careReport.categories
            )
            /**
             * Unlike the vital forms, documentedAt here is non-null and its config entry is always
             * checked.
             */
            val isDocumentedAtValid = validateDateTime(
                documentedAt,
                now,
                config.careReport.documentedAt.range,
                true
            )
            /**
             * The argument order must match the CareReportValidation constructor, since all four
             * are positional booleans.
             */
            return HospitalFormValidation.CareReportValidation(
                selectedPatientId != null,
                isTextValid,
                isDocumentedAtValid,
                areCategoriesValid
            )
        }
    }
}
