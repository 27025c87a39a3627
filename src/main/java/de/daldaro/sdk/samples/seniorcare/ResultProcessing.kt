package de.daldaro.sdk.samples.seniorcare

import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechManager
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm

suspend fun resultFlow(seniorCareSpeechManager: SeniorCareSpeechManager) {
    // collect suspends the caller for as long as results keeps emitting, handling one result at a
    // time.
    seniorCareSpeechManager.results.collect { result ->
        // Received a new result from Daldaro SDK
        println(result)
    }
}

suspend fun resultProcessing(seniorCareSpeechManager: SeniorCareSpeechManager) {
    seniorCareSpeechManager.results.collect { result ->
        // Received a new result from Daldaro SDK
        result.forms.map { form ->
            when (form) {
                is SeniorCareForm.MeasureDone -> {
                    // Example result are aggregated form
                    val residentId = result.residentId
                    // Belongs to the whole MeasureDone, not to each nested measurement.
                    val measureId = form.measureId
                    // The lambda parameter shadows the outer form. Inside, form is one measurement
                    // of this MeasureDone.
                    form.forms.map { form ->
                        when (form) {
                            is SeniorCareForm.BloodPressure -> {
                                val diastolic = form.diastolic
                                val systolic = form.systolic

                                // TODO: Process the result an update your UI
                            }

                            is SeniorCareForm.Pulse -> {
                                val pulse = form.pulse

                                // TODO: Process the result an update your UI
                            }

                            else -> TODO()
                        }
                    }

                }

                else -> TODO()
            }
        }
    }
}
