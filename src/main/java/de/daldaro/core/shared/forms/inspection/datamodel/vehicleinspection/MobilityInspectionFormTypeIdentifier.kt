/*
 * Five serializable form type identifiers, which kotlinx.serialization encodes by their constant
 * names.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection

import kotlinx.serialization.Serializable

@Serializable
enum class MobilityInspectionFormTypeIdentifier {
    DEFECT,
    NOTICE,
    TIRE_DATA_AXLE,
    MILEAGE,
    NOTE
}
