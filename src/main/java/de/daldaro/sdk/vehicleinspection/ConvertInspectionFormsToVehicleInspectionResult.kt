/*
 * Converts core inspection forms into the SDK's UI result items. The public function walks the
 * list and drops industry service inspections. It hands each mobility inspection to a private
 * mapper, which picks the item type from the kind of form it holds. Required fields go through
 * assertNotNull, so one missing value throws IllegalArgumentException and aborts the whole
 * conversion instead of skipping that item.
 */
package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionUIResultItem

@Suppress("CyclomaticComplexMethod")
internal fun convertInspectionFormsToVehicleInspectionResult(
    inspectionForms: List<InspectionForm>
): List<VehicleInspectionUIResultItem> {
    // mapNotNull keeps input order, but the result can be shorter: three forms including one
    // industry service inspection yield two items.
    return inspectionForms.mapNotNull { form ->
        when (form) {
            is InspectionForm.MobilityInspection -> mobilityInspectionToVehicleInspectionUIResult(
                form
            )

            is InspectionForm.IndustryServiceInspection ->
                // This is not supported in the SDK
                null
        }
    }
}

private fun mobilityInspectionToVehicleInspectionUIResult(
    inspection: InspectionForm.MobilityInspection
): VehicleInspectionUIResultItem? {
    // The when has no else branch, so it must cover every mobility form kind, and a new kind needs
    // a case here.
    return when (val form = inspection.form) {
        is MobilityInspectionForm.DefectValue -> {
            VehicleInspectionUIResultItem.Defect(
                defectCode = form.selectedDefectId.assertNotNull(),
                wasFixedImmediately = form.wasFixedImmediately,
                freeTextDescription = form.freeTextDescription
            )
        }

        is MobilityInspectionForm.NoticeValue -> {
            VehicleInspectionUIResultItem.Notice(
                noticeCode = form.selectedNoticeId.assertNotNull(),
                freeTextDescription = form.freeTextDescription
            )
        }

        is MobilityInspectionForm.MileageValue -> {
            VehicleInspectionUIResultItem.Mileage(mileage = form.amount.assertNotNull().toInt())
        }

        is MobilityInspectionForm.TireDataAxleValue -> {
            // Every tire field is required except doubleTireLoadIndex, which stays null when
            // absent.
            VehicleInspectionUIResultItem.TireDataAxle(
                axle = form.axle,
                tireWidth = form.tireWidth.assertNotNull().toInt(),
                tireHeightPercentage = form.tireHeightPercentage.assertNotNull().toInt(),
                tireBuildType = form.tireBuildType.assertNotNull(),
                rimDiameter = form.rimDiameter.assertNotNull().toInt(),
                isCommercial = form.isCommercial.assertNotNull(),
                loadIndex = form.loadIndex.assertNotNull().toInt(),
                doubleTireLoadIndex = form.doubleTireLoadIndex?.toInt(),
                speedIndex = form.speedIndex.assertNotNull(),
                isMudAndSnowTire = form.isMudAndSnowTire.assertNotNull()
            )
        }

        is MobilityInspectionForm.NoteValue -> {
            VehicleInspectionUIResultItem.Note(note = form.note.assertNotNull())
        }
    }
}

/**
 * Uses one fixed message for every field, so the exception does not say which value was missing.
 */
private fun <T> T?.assertNotNull() = requireNotNull(this) { "Value must not be null" }
