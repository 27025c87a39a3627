/*
 * Converts a core wound development form into the SDK WoundDevelopment. Woundid comes from the
 * form's wound; photos, dimensions, comment and timestamp come from its data block. The properties
 * become a String-keyed map of Single or Multi values. A properties object in the RetryableError
 * state makes the whole conversion throw instead of returning partial data.
 */
package de.daldaro.sdk.seniorcare.convert.form.models

import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm

internal class WoundDevelopmentFormConverter {

    /**
     * RetryableError throws IllegalStateException, which aborts convert. For a Value, each key is
     * unwrapped through key.value; if two keys unwrap to the same string, associate keeps the
     * later entry.
     */
    private fun toSdkProperties(
        properties: SeniorCareForm.WoundDevelopmentForm.Properties
    ): Map<String, de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.WoundDevelopment.WoundPropertyValue> {
        return when (properties) {
            SeniorCareForm.WoundDevelopmentForm.Properties.RetryableError ->
                error("Wound development form in error state")

            is SeniorCareForm.WoundDevelopmentForm.Properties.Value ->
                properties.value.entries.associate { it.key.value to it.value.toSdkPropertyValue() }
        }
    }

    /**
     * Multi values are copied into a Set, so duplicates are dropped: values [a, a, b] become {a,
     * b}, kept in first-seen order. The when has no else branch, so it must cover every
     * DictionarySlotValue subtype.
     */
    private fun DictionarySlotValue.toSdkPropertyValue():
        de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.WoundDevelopment.WoundPropertyValue {
        return when (this) {
            is DictionarySlotValue.Multi -> de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.WoundDevelopment.WoundPropertyValue.Multi(
                this.values.toSet()
            )
            is DictionarySlotValue.Single -> de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.WoundDevelopment.WoundPropertyValue.Single(
                this.value
            )
        }
    }

    /**
     * The declared return type is the general SDK SeniorCareForm, so callers get the base type
     * rather than WoundDevelopment.
     */
    fun convert(
        coreFormWoundDevelopment: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.WoundDevelopmentForm
    ): de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm {
        // Every field except woundId is read from data; properties is converted last and can still
        // throw after the other values have been read.
        val data = coreFormWoundDevelopment.data
        return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.WoundDevelopment(
            woundId = coreFormWoundDevelopment.wound.woundId,
            photos = data.photos,
            length = data.length,
            width = data.width,
            depth = data.depth,
            area = data.area,
            comment = data.comment,
            documentedAt = data.documentedAt,
            properties = toSdkProperties(data.properties)
        )
    }
}
