/*
 * Routes speech results to app actions. A result handler walks every form of a DaldaroResult. For
 * each SimpleIntent form, it matches the intent string to one of three callbacks and passes along
 * the result's resident id.
 */
package de.daldaro.sdk.samples.seniorcare

import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig

fun actionSpeechFormConfig(): SeniorCareFormConfig {
    TODO()
}

fun handleActionSpeechResult(
    createDiagnosis: (residentId: String) -> Unit,
    startJourney: (residentId: String) -> Unit,
    navigateTo: (screenId: String, residentId: String?) -> Unit,
) {
    // Handler for a single result; maps each simple intent to the matching app action
    val onResult = { result: DaldaroResult ->
        result.forms.map { form ->
            when (form) {
                is SeniorCareForm.SimpleIntent -> {
                    // The resident id can be null. navigateTo accepts a null id, but the diagnosis
                    // and journey branches assert it with !!, so a null id throws there.
                    val residentId = result.residentId
                    when (form.intent) {
                        "openMedication" -> {
                            navigateTo("Medication", residentId)
                        }

                        "createDiagnosis" -> {
                            createDiagnosis(residentId!!)
                        }

                        "startJourney" -> {
                            startJourney(residentId!!)
                        }

                        else -> {
                            // Matching is exact string equality, so an intent such as
                            // "OpenMedication" lands here and throws IllegalStateException.
                            error("Unknown intent: ${form.intent}")
                        }
                    }
                }

                else -> TODO()
            }
        }
    }
}
