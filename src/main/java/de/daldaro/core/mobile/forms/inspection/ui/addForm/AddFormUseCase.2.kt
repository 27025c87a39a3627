package de.daldaro.core.mobile.forms.inspection.ui.addForm

import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier

/**
 * Maps a form value to the [MobilityInspectionFormTypeIdentifier] of its form type.
 */
private val MobilityInspectionForm.typeIdentifier: MobilityInspectionFormTypeIdentifier
  get() =
    when (this) {
      is MobilityInspectionForm.DefectValue -> MobilityInspectionFormTypeIdentifier.DEFECT
      is MobilityInspectionForm.NoticeValue -> MobilityInspectionFormTypeIdentifier.NOTICE
      is MobilityInspectionForm.MileageValue -> MobilityInspectionFormTypeIdentifier.MILEAGE
      is MobilityInspectionForm.TireDataAxleValue -> MobilityInspectionFormTypeIdentifier.TIRE_DATA_AXLE
      is MobilityInspectionForm.NoteValue -> MobilityInspectionFormTypeIdentifier.NOTE
    }
