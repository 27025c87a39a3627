/*
 * Builds the spoken feedback lines for elevator defect and notice forms in the industry service
 * inspection. getFeedbackText branches on the identifier and requires the use-case config to be
 * the Elevator config. With detailed feedback, it voices each selected catalog entry's
 * description, then one counted phrase for the forms that have no selection. Without detailed
 * feedback, it voices a single counted noun taken from punctuationInfo. Nothing is shared between
 * calls, so each call depends only on its arguments.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormTypeIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormTypeIdentifier
import de.daldaro.core.shared.speech.tts.PronunciationInfo
import de.daldaro.core.shared.speech.tts.PronunciationInfo.Genus
import de.daldaro.core.shared.speech.tts.withCount
import de.daldaro.textprocessing.Language

/**
 * Detailed lines keep form order, with descriptions first and the count phrase last. For example,
 * three defect forms where two have a selected id give two descriptions, then "weitere Mängel"
 * counted with 1.
 */
fun InspectionFormTypeIdentifier.IndustryServiceInspection.getFeedbackText(
    detailedFeedback: Boolean,
    inspectionForms: List<IndustryServiceInspectionForm>,
    useCaseContext: InspectionFormAI.OutputState.UseCase.IndustryServiceInspection,
    language: Language
): List<String> {
    val formConfig = useCaseContext.formConfig.config
    return when (identifier) {
        IndustryServiceInspectionFormTypeIdentifier.ELEVATOR_DEFECT -> {
            // The safe cast followed by error turns a config mismatch into an
            // IllegalStateException that names the actual config.
            val defectConfig = formConfig as? IndustryServiceInspectionFormConfig.Elevator
                ?: error("Expected Elevator but was $formConfig")
            if (detailedFeedback) {
                val defectTexts = inspectionForms
                    .map { defectForm ->
                        defectForm as IndustryServiceInspectionForm.ElevatorDefectValue
                        defectForm.selectedDefectId?.let {
                            // getValue throws if the selected id is missing from this config's
                            // defect catalog.
                            defectConfig.defectCatalog.defects.getValue(it).description
                        }
                    }
                // Forms without a selected defect are only announced as a count.
                val missingLabels = defectTexts.count { it == null }
                // listOfNotNull drops the count phrase whenever withCount returns null.
                defectTexts.filterNotNull() + listOfNotNull(
                    PronunciationInfo("weiterer Mangel", "weitere Mängel", Genus.MASCULINE)
                        .withCount(language, missingLabels)
                )
            } else {
                // Short feedback counts all forms, selected or not, so four forms give a single
                // "Mangel"/"Mängel" phrase counted with 4.
                listOfNotNull(
                    punctuationInfo().withCount(language, inspectionForms.size)
                )
            }
        }

        IndustryServiceInspectionFormTypeIdentifier.ELEVATOR_NOTICE -> {
            val noticeConfig = formConfig as? IndustryServiceInspectionFormConfig.Elevator
                ?: error("Expected Elevator but was $formConfig")
            if (detailedFeedback) {
                val noticeTexts = inspectionForms.map { noticeForm ->
                    noticeForm as IndustryServiceInspectionForm.ElevatorNoticeValue
                    noticeForm.selectedNoticeId?.let {
                        // As for defects, the selected id must exist in the notice catalog, or
                        // getValue throws.
                        noticeConfig.noticeCatalog.notices.getValue(it).description
                    }
                }
                // Forms without a selected notice are only announced as a count.
                val missingLabels = noticeTexts.count { it == null }
                noticeTexts.filterNotNull() + listOfNotNull(
                    PronunciationInfo("weiterer Hinweis", "weitere Hinweise", Genus.MASCULINE)
                        .withCount(language, missingLabels)
                )
            } else {
                listOfNotNull(
                    punctuationInfo().withCount(language, inspectionForms.size)
                )
            }
        }
    }
}

/**
 * Supplies the German singular and plural noun with its gender for each identifier, and only the
 * short-feedback branches use it.
 */
private fun InspectionFormTypeIdentifier.IndustryServiceInspection.punctuationInfo(): PronunciationInfo =
    when (identifier) {
        IndustryServiceInspectionFormTypeIdentifier.ELEVATOR_DEFECT -> PronunciationInfo("Mangel", "Mängel", Genus.MASCULINE)
        IndustryServiceInspectionFormTypeIdentifier.ELEVATOR_NOTICE -> PronunciationInfo("Hinweis", "Hinweise", Genus.MASCULINE)
    }
