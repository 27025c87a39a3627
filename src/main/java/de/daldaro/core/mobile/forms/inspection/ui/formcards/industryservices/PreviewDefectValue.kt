package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm.ElevatorDefectValue

/**
 * Public preview fixture. It has a selected defect and two ranked alternatives, scored 0.9 and 0.8
 * in descending order, whose catalog entries have empty ids. The chosen severity SAFETY_RELEVANT
 * is one of the selected defect's possibleSeverities, and the comment is empty and not
 * user-edited.
 */
fun ElevatorDefectValue.Companion.preview(): ElevatorDefectValue = ElevatorDefectValue(
    id = "defectId",
    selectedCatalogDefect = ElevatorDefectCatalog.Defect(
        id = "defectId",
        catalogCode = "004A",
        catalogCodeUNumber = "defectCodeUNumber",
        group = "group",
        description = "Schachtgrube verschmutzt",
        possibleSeverities = listOf(
            ElevatorDefectCatalog.Defect.Severity.SAFETY_RELEVANT,
            ElevatorDefectCatalog.Defect.Severity.MINOR,
        ),
    ),
    rankedDefects = listOf(
        ElevatorDefectValue.ScoredDefect(
            id = "alternative1",
            score = 0.9f,
            catalogDefect = ElevatorDefectCatalog.Defect(
                id = "",
                catalogCode = "004a",
                catalogCodeUNumber = "",
                group = "group",
                description = "description",
                possibleSeverities = listOf(
                    ElevatorDefectCatalog.Defect.Severity.SAFETY_RELEVANT,
                    ElevatorDefectCatalog.Defect.Severity.MINOR,
                ),
            ),
        ),
        ElevatorDefectValue.ScoredDefect(
            id = "alternative2",
            score = 0.8f,
            catalogDefect = ElevatorDefectCatalog.Defect(
                id = "",
                catalogCode = "004b",
                catalogCodeUNumber = "",
                group = "group",
                description = "description",
                possibleSeverities = listOf(
                    ElevatorDefectCatalog.Defect.Severity.SAFETY_RELEVANT,
                    ElevatorDefectCatalog.Defect.Severity.MINOR,
                ),
            ),
        ),
    ),
    comment = "",
    customWasEditedByUser = false,
    severity = ElevatorDefectValue.Severity.SAFETY_RELEVANT,
)
