package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig

/**
 * Fetches the creation commands for the assessment config ids of [params] and checks that every
 * requested id is present in the result.
 */
internal suspend fun fetchAssessmentCreationCommands(
    params: AssessmentFormLogic.AssessmentsCacheParams,
    getAssessmentsCallback: suspend (String, List<AssessmentConfig.Id>) -> Map<AssessmentConfig.Id, AssessmentFormLogic.AssessmentFormCreationCommand>
): Map<AssessmentConfig.Id, AssessmentFormLogic.AssessmentFormCreationCommand> {
    val res = getAssessmentsCallback(
        params.selectedResidentId!!,
        params.assessmentConfigIds
    )

    // Extra keys in the callback result are accepted; only a requested id missing from it fails.
    if (params.assessmentConfigIds.isNotEmpty()) {
        params.assessmentConfigIds.forEach { assessmentConfigId ->
            if (assessmentConfigId !in res) {
                // Throws IllegalStateException naming both id lists; the first missing id aborts
                // the whole fetch.
                error(
                    "Not all assessment config ids are present in the results: " +
                        params.assessmentConfigIds +
                        " vs " +
                        res.keys
                )
            }
        }
    }

    return res
}
