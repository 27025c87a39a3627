/*
 * Groups the vehicle inspection form's capability settings into one value: the supported fixed
 * fields, the supported mileage units, and whether TMP defects are supported.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardSupportedUnits
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.SupportedFixedFields

data class VehicleInspectionFormFeatureFlags(
    val supportedFixedFields: SupportedFixedFields,
    val supportedMileageUnits: MileageFormCardSupportedUnits,
    val isTMPDefectsSupported: Boolean
)
