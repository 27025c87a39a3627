package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.logic.validateDateTime
import de.daldaro.core.shared.forms.hospital.logic.validateNumber
import de.daldaro.core.shared.forms.hospital.logic.validateText
import kotlinx.datetime.LocalDateTime

sealed class HospitalForm {

    /**
     * Length, width, depth and area are nullable, and each is checked on its own. Area is not
     * derived from length and width here.
     */
    data class WoundDevelopmentForm(
        val wound: WoundConfig,
        val photos: List<String>,
        val length: Double?,
        val width: Double?,
        val depth: Double?,
        val area: Double?,
        val comment: String,
        val documentedAt: LocalDateTime,
        val properties: Properties,
    ) : HospitalForm() {

        sealed interface Properties {
            data class Value(
                val value: Map<WoundConfig.WoundProperty.Id, DictionarySlotValue>,
            ) : Properties

            /**
             * Only Value counts as valid slots, even when its map is empty. RetryableError always
             * makes areSlotsValid false, so the form cannot pass until the properties load.
             */
            data object RetryableError : Properties
        }

        /**
         * A patient counts as valid only when one is selected. The comment is never required.
         * documentedAt is always required and is checked against now and the configured range.
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.WoundDevelopmentValidation {
            // Every check runs, so the result carries all failing fields at once.
            return HospitalFormValidation.WoundDevelopmentValidation(
                isPatientValid = selectedPatientId != null,
                isWidthValid = validateNumber(
                    value = width,
                    range = config.woundDevelopment.width.range,
                    isRequired = config.woundDevelopment.width.isRequired,
                ),
                isLengthValid = validateNumber(
                    value = length,
                    range = config.woundDevelopment.length.range,
                    isRequired = config.woundDevelopment.length.isRequired,
                ),
                isDepthValid = validateNumber(
                    value = depth,
                    range = config.woundDevelopment.depth.range,
                    isRequired = config.woundDevelopment.depth.isRequired,
                ),
                isAreaValid = validateNumber(
                    value = area,
                    range = config.woundDevelopment.area.range,
                    isRequired = config.woundDevelopment.area.isRequired,
                ),
                areSlotsValid = when (properties) {
                    is Properties.Value -> true
                    is Properties.RetryableError -> false
                },
                isCommentValid = validateText(comment, isRequired = false),
                isDocumentedAtValid = validateDateTime(
                    value = documentedAt,
                    now = now,
                    range = config.woundDevelopment.documentedAt.range,
                    isRequired = true,
                ),
            )
        }
    }
}
