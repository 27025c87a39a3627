/*
 * Loads creation commands for the requested assessment config ids of a resident and checks that
 * the result holds an entry for each requested id.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig

private suspend fun checkAssessmentCreationCommands(
    params: AssessmentFormLogic.AssessmentsCacheParams,
    getAssessments: suspend (String?, List<AssessmentConfig.Id>) -> Map<AssessmentConfig.Id, AssessmentFormLogic.AssessmentFormCreationCommand>,
): Map<AssessmentConfig.Id, AssessmentFormLogic.AssessmentFormCreationCommand> {
    val assessments = getAssessments(params.selectedResidentId, params.assessmentConfigIds)

    // every requested config id must have a result
    if (params.assessmentConfigIds.isEmpty()) {
        // With no ids requested there is nothing to verify, so whatever the loader returned is
        // passed through.
        return assessments
    }
    params.assessmentConfigIds.forEach { configId ->
        if (!assessments.containsKey(configId)) {
            // A missing id throws an IllegalStateException listing both the requested ids and the
            // returned keys. Extra returned keys are accepted.
            error("Not all assessment config ids are present in the results: ${params.assessmentConfigIds} vs ${assessments.keys}")
        }
    }

    return assessments
}
