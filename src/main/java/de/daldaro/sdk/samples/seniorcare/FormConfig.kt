package de.daldaro.sdk.samples.seniorcare

import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.DictionarySlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.MultiDictionarySlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.NumberSlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig

/**
 * Option map keys are the stored values and the map values are the German labels. Each
 * defaultValue, here "0", is one of the keys.
 */
fun simpleFormConfig() {
    // The unnamed arguments (the pressure unit, the booleans and the trailing nulls) bind by
    // position, so they stay correct only while each sits at its declared parameter index. Both
    // blood pressure readings share the range 5.0 to 200.0, and blood sugar uses 50.0 to 250.0.
    SeniorCareFormConfig(
        careReport =
        SeniorCareFormConfig.CareReport(
            observationDescriptions =
            MultiDictionarySlotConfig(
                options =
                mapOf(
                    "1" to "Verhaltensbeschreibung",
                    "2" to "Sturzereignis",
                ),
                showInUI = false,
                synonyms = emptyList(),
            ),
        ),
        bloodPressure =
        SeniorCareFormConfig.BloodPressure(
            diastolic =
            NumberSlotConfig(
                validRange = NumberSlotConfig.Range(5.0, 200.0),
                showInUI = true,
            ),
            systolic =
            NumberSlotConfig(
                validRange = NumberSlotConfig.Range(5.0, 200.0),
                showInUI = true,
                null,
            ),
            SeniorCareFormConfig.BloodPressure.BloodPressureUnit.MMHG,
            measuringDevice =
            DictionarySlotConfig(
                options =
                mapOf(
                    "0" to "Keines",
                    "1" to "Manschette",
                ),
                showInUI = true,
                defaultValue = "0",
            ),
            false,
            null,
        ),
        bloodSugar =
        SeniorCareFormConfig.BloodSugar(
            value =
            NumberSlotConfig(
                validRange = NumberSlotConfig.Range(50.0, 250.0),
                showInUI = true,
                null,
            ),
            glucoseUnit = SeniorCareFormConfig.BloodSugar.GlucoseUnit.MMOL_PER_LITER,
            measuringDevice =
            DictionarySlotConfig(
                options =
                mapOf(
                    "0" to "Keines",
                    "1" to "Blutabstrich",
                ),
                showInUI = true,
                defaultValue = "0",
            ),
            true,
            null,
        ),
    )
}
