package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategory
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem

/**
 * Maps each SDK category to the core category of the same name, for example M1 to M1 and T5 to
 * T5. The when has no else branch, so a new SDK category fails to compile until it is
 * mapped here. Both the core metadata and the analytics conversion call this, so a wrong entry
 * affects both.
 */
internal fun VehicleInspectionItem.VehicleCategory.convertVehicleCategory(): VehicleCategory =
    when (this) {
        VehicleInspectionItem.VehicleCategory.C1 -> VehicleCategory.C1
        VehicleInspectionItem.VehicleCategory.C2 -> VehicleCategory.C2
        VehicleInspectionItem.VehicleCategory.C3 -> VehicleCategory.C3
        VehicleInspectionItem.VehicleCategory.C4 -> VehicleCategory.C4
        VehicleInspectionItem.VehicleCategory.C5 -> VehicleCategory.C5
        VehicleInspectionItem.VehicleCategory.L1 -> VehicleCategory.L1
        VehicleInspectionItem.VehicleCategory.L2 -> VehicleCategory.L2
        VehicleInspectionItem.VehicleCategory.L3 -> VehicleCategory.L3
        VehicleInspectionItem.VehicleCategory.L4 -> VehicleCategory.L4
        VehicleInspectionItem.VehicleCategory.L5 -> VehicleCategory.L5
        VehicleInspectionItem.VehicleCategory.L6 -> VehicleCategory.L6
        VehicleInspectionItem.VehicleCategory.L7 -> VehicleCategory.L7
        VehicleInspectionItem.VehicleCategory.M1 -> VehicleCategory.M1
        VehicleInspectionItem.VehicleCategory.M2 -> VehicleCategory.M2
        VehicleInspectionItem.VehicleCategory.M3 -> VehicleCategory.M3
        VehicleInspectionItem.VehicleCategory.N1 -> VehicleCategory.N1
        VehicleInspectionItem.VehicleCategory.N2 -> VehicleCategory.N2
        VehicleInspectionItem.VehicleCategory.N3 -> VehicleCategory.N3
        VehicleInspectionItem.VehicleCategory.O1 -> VehicleCategory.O1
        VehicleInspectionItem.VehicleCategory.O2 -> VehicleCategory.O2
        VehicleInspectionItem.VehicleCategory.O3 -> VehicleCategory.O3
        VehicleInspectionItem.VehicleCategory.O4 -> VehicleCategory.O4
        VehicleInspectionItem.VehicleCategory.R1 -> VehicleCategory.R1
        VehicleInspectionItem.VehicleCategory.R2 -> VehicleCategory.R2
        VehicleInspectionItem.VehicleCategory.R3 -> VehicleCategory.R3
        VehicleInspectionItem.VehicleCategory.R4 -> VehicleCategory.R4
        VehicleInspectionItem.VehicleCategory.S1 -> VehicleCategory.S1
        VehicleInspectionItem.VehicleCategory.S2 -> VehicleCategory.S2
        VehicleInspectionItem.VehicleCategory.T1 -> VehicleCategory.T1
        VehicleInspectionItem.VehicleCategory.T2 -> VehicleCategory.T2
        VehicleInspectionItem.VehicleCategory.T3 -> VehicleCategory.T3
        VehicleInspectionItem.VehicleCategory.T4 -> VehicleCategory.T4
        VehicleInspectionItem.VehicleCategory.T5 -> VehicleCategory.T5
    }
