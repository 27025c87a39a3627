/*
 * Defines a closed, serializable set of three choices for creating an assessment form: block it,
 * start it empty, or prefill it from an earlier assessment.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.assessment

import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized polymorphically, each variant's SerialName below identifies its type, so
 * renaming one breaks reading data written earlier.
 */
@Serializable
@SerialName(value ="ASSESSMENT_FORM_CREATION_COMMAND")
sealed interface AssessmentFormCreationCommand {

    @Serializable
    @SerialName(value = "BLOCK_BECAUSE_OF_EXISTING_OPEN" )
    data object BlockBecauseOfExistingOpen : AssessmentFormCreationCommand

    @Serializable
    @SerialName(value = "CREATE_EMPTY_ASSESSMENT")
    data object CreateEmptyAssessment : AssessmentFormCreationCommand

    @Serializable
    @SerialName(value = "PREFILL_WITH_PREVIOUS_ASSESSMENT")
    data class PrefillWithPreviousAssessment(val previousValue: SeniorCareForm.Assessment) : AssessmentFormCreationCommand
}
