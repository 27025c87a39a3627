/*
 * Assembles a sample configuration for three senior-care forms: a care report, blood pressure and
 * blood sugar. Each form is built from slot configs. Dictionary slots map option keys to display
 * labels, multi-dictionary slots allow several keys at once, and number slots carry an accepted
 * range and a required flag. Units are fixed per form: MMHG for blood pressure and MG_PER_DL for
 * blood sugar.
 */
package de.daldaro.sdk.samples.seniorcare

import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.DictionarySlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.MultiDictionarySlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.NumberSlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig

/**
 * Dictionary slot defaults name an option key, not its label, so each measurementType default of
 * "0" selects "Keines". The care report categories start as an empty selection and may stay empty
 * because they are not required.
 */
fun simpleFormConfig() {
    // The unnamed arguments (the blood sugar boolean and the trailing nulls) bind by position,
    // so they stay correct only while each sits at its declared parameter index. Both
    // blood pressure readings share the range 5.0 to 200.0, and blood sugar uses 50.0 to 250.0.
    SeniorCareFormConfig(
        careReport =
        SeniorCareFormConfig.CareReport(
            categories =
            MultiDictionarySlotConfig(
                options =
                mapOf(
                    "1" to "Verhaltensbeschreibung",
                    "2" to "Sturzereignis",
                ),
                isRequired = false,
                defaultValue = emptyList(),
            ),
        ),
        bloodPressure =
        SeniorCareFormConfig.BloodPressure(
            diastolic =
            NumberSlotConfig(
                range = NumberSlotConfig.Range(5.0, 200.0),
                isRequired = true,
            ),
            systolic =
            NumberSlotConfig(
                range = NumberSlotConfig.Range(5.0, 200.0),
                isRequired = true,
                defaultValue = null,
            ),
            bloodPressureUnit = SeniorCareFormConfig.BloodPressure.BloodPressureUnit.MMHG,
            measurementType =
            DictionarySlotConfig(
                options =
                mapOf(
                    "0" to "Keines",
                    "1" to "Manschette",
                ),
                isRequired = true,
                defaultValue = "0",
            ),
            isCommentEnabled = false,
            documentedAt = null,
        ),
        bloodSugar =
        SeniorCareFormConfig.BloodSugar(
            glucose =
            NumberSlotConfig(
                range = NumberSlotConfig.Range(50.0, 250.0),
                isRequired = true,
                null,
            ),
            glucoseUnit = SeniorCareFormConfig.BloodSugar.GlucoseUnit.MG_PER_DL,
            measurementType =
            DictionarySlotConfig(
                options =
                mapOf(
                    "0" to "Keines",
                    "1" to "Blutabstrich",
                ),
                isRequired = true,
                defaultValue = "0",
            ),
            true,
            null,
        ),
    )
}
