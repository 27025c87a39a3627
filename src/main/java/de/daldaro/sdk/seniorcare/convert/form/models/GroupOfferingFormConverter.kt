/*
 * Converts a core group offering form into the SDK GroupOffering and throws IllegalStateException
 * unless the result is Result.Values. Participant and selection lists come straight from the form
 * and its result. Comments are rebuilt once per participant. The optional group care report is
 * handed to the injected CareReportFormConverter.
 */
package de.daldaro.sdk.seniorcare.convert.form.models

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.GroupOfferingForm.Result
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm as CoreForm
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm as SdkForm

class GroupOfferingFormConverter(
    private val careReportConverter: CareReportFormConverter = CareReportFormConverter(),
) {
    fun convert(coreFormGroupOffering: CoreForm.GroupOfferingForm): SdkForm {
        return when (val result = coreFormGroupOffering.result) {
            is Result.Values -> SdkForm.GroupOffering(
                participantIds = coreFormGroupOffering.participantIds,
                selectedParticipantIds = result.selectedParticipantIds,
                selectedAdditionalParticipantIds = result.selectedAdditionalParticipantIds,
                selectedOfferingIds = result.selectedOfferingIds,
                comments = (coreFormGroupOffering.participantIds + result.selectedAdditionalParticipantIds)
                    .toSet()
                    .associateWith { result.comments[it]?.takeIf(String::isNotEmpty) },
                groupCareReport = coreFormGroupOffering.groupCareReport(),
            )

            else -> error("Expected GroupOfferingForm.Result.Values, but got $result")
        }
    }

    private fun CoreForm.GroupOfferingForm.groupCareReport(): SdkForm.CareReport? {
        // When a report is required, a null groupReport throws IllegalStateException. Otherwise a
        // null report simply yields null.
        return if (isGroupCareReportRequired) {
            groupReport.assertNotNull().run {
                careReportConverter.convert(this)
            }
        } else {
            groupReport?.let { careReportConverter.convert(it) }
        }
    }
}
