/*
 * Converts a core pain form into the SDK Pain type, supporting only Vivendi values whose intensity
 * is on the NRS scale. Dan, MedifoxStationaer and PointClickCare values, and Vivendi values with
 * any other intensity kind, throw IllegalStateException. Property entries are rebuilt with plain
 * id keys and SDK property values.
 */
package de.daldaro.sdk.seniorcare.convert.form.models

import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm as CoreSeniorCareForm

class PainFormConverter {

    fun convert(coreFormPain: CoreSeniorCareForm.PainForm): SeniorCareForm {
        return when (val value = coreFormPain.value) {
            is CoreSeniorCareForm.PainForm.Value.Vivendi -> toPain(value)
            is CoreSeniorCareForm.PainForm.Value.Dan -> error("Dan Pain is not supported")
            is CoreSeniorCareForm.PainForm.Value.MedifoxStationaer -> error("MedifoxStationaer Pain is not supported in the SDK")
            is CoreSeniorCareForm.PainForm.Value.PointClickCare -> error("PointClickCare Pain is not supported in the SDK")
        }
    }

    private fun toPain(value: CoreSeniorCareForm.PainForm.Value.Vivendi): SeniorCareForm.Pain {
        // Copied into a local so the is check below smart-casts it to NRS.
        val intensity = value.intensity
        if (intensity is CoreSeniorCareForm.PainForm.Value.Vivendi.IntensityValue.NRS) {
            return SeniorCareForm.Pain(
                levelAtRest = intensity.levelAtRest,
                levelInMotion = intensity.levelInMotion,
                bodyRegions = value.bodyRegions,
                bodyLocations = value.bodyLocations,
                painRadiatesTo = value.painRadiatesTo,
                comment = value.comment,
                // keys are unwrapped from the property id value class
                properties = value.properties.entries.associate {
                    // associate keeps the last entry when two keys unwrap to the same id.
                    it.key.id to it.value.toSdkPropertyValue()
                },
            )
        } else {
            error("Only NRS intensity is supported")
        }
    }

    /**
     * Dictionary carries one value and MultiDictionary several; with no else branch, a new core
     * property kind must be added here.
     */
    private fun CoreSeniorCareForm.PainForm.Value.Vivendi.PropertyValue.toSdkPropertyValue() = when (this) {
        is CoreSeniorCareForm.PainForm.Value.Vivendi.PropertyValue.Dictionary ->
            SeniorCareForm.Pain.PropertyValue.Dictionary(value)

        is CoreSeniorCareForm.PainForm.Value.Vivendi.PropertyValue.MultiDictionary ->
            SeniorCareForm.Pain.PropertyValue.MultiDictionary(values)
    }

}
