package de.daldaro.core.mobile.forms.inspection.ui

import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm

/**
 * The index ties the identifier to the form's position in the state list. Note ignores the index,
 * so every note gets the same identifier.
 */
internal fun MobilityInspectionForm.formIdentifier(formStateIndex: Int): InspectionFormIdentifier.MobilityInspection = when (this) {
    is MobilityInspectionForm.DefectValue -> InspectionFormIdentifier.MobilityInspection.Defect(formStateIndex)
    is MobilityInspectionForm.NoticeValue -> InspectionFormIdentifier.MobilityInspection.Notice(formStateIndex)
    is MobilityInspectionForm.MileageValue -> InspectionFormIdentifier.MobilityInspection.Mileage(formStateIndex)
    is MobilityInspectionForm.NoteValue -> InspectionFormIdentifier.MobilityInspection.Note
    is MobilityInspectionForm.TireDataAxleValue -> InspectionFormIdentifier.MobilityInspection.TireDataAxle(formStateIndex)
}

internal fun IndustryServiceInspectionForm.formIdentifier(formStateIndex: Int): InspectionFormIdentifier.IndustryServiceInspection = when (this) {
    is IndustryServiceInspectionForm.ElevatorDefectValue -> InspectionFormIdentifier.IndustryServiceInspection.ElevatorDefect(formStateIndex)
    is IndustryServiceInspectionForm.ElevatorNoticeValue -> InspectionFormIdentifier.IndustryServiceInspection.ElevatorNotice(formStateIndex)
}

/**
 * Matches on the wrapper type and delegates to the inner form's overload, passing the index
 * through unchanged.
 */
internal fun InspectionForm.formIdentifier(formStateIndex: Int): InspectionFormIdentifier = when (this) {
    is InspectionForm.IndustryServiceInspection -> form.formIdentifier(formStateIndex)
    is InspectionForm.MobilityInspection -> form.formIdentifier(formStateIndex)
}
