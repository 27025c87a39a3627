package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm.ElevatorDefectValue

/**
 * Public preview fixture. It has a selected defect and two ranked alternatives, scored 0.9 and 0.8
 * in descending order, whose catalog entries have empty ids. The chosen severity SAFETY_RELEVANT
 * is one of the selected defect's allowedSeverities, the free text is empty and the defect
 * was not fixed immediately.
 */
fun ElevatorDefectValue.Companion.preview(): ElevatorDefectValue = ElevatorDefectValue(
    selectedDefectId = "defectId",
    selectedCatalogDefect = ElevatorDefectCatalog.Defect(
        id = "defectId",
        defectCode = "004A",
        defectCodeUNumber = "defectCodeUNumber",
        group = "group",
        description = "Schachtgrube verschmutzt",
        allowedSeverities = listOf(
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
                defectCode = "004a",
                defectCodeUNumber = "",
                group = "group",
                description = "description",
                allowedSeverities = listOf(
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
                defectCode = "004b",
                defectCodeUNumber = "",
                group = "group",
                description = "description",
                allowedSeverities = listOf(
                    ElevatorDefectCatalog.Defect.Severity.SAFETY_RELEVANT,
                    ElevatorDefectCatalog.Defect.Severity.MINOR,
                ),
            ),
        ),
    ),
    freeTextDescription = "",
    wasFixedImmediately = false,
    severity = ElevatorDefectValue.Severity.SAFETY_RELEVANT,
)
