package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategory
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem

/**
 * Maps each SDK category to the core category of the same name in lower case, for example M1 to m1
 * and T5 to t5. The when has no else branch, so a new SDK category fails to compile until it is
 * mapped here. Both the core metadata and the analytics conversion call this, so a wrong entry
 * affects both.
 */
internal fun VehicleInspectionItem.VehicleCategory.convertVehicleCategory(): VehicleCategory =
    when (this) {
        VehicleInspectionItem.VehicleCategory.C1 -> VehicleCategory.c1
        VehicleInspectionItem.VehicleCategory.C2 -> VehicleCategory.c2
        VehicleInspectionItem.VehicleCategory.C3 -> VehicleCategory.c3
        VehicleInspectionItem.VehicleCategory.C4 -> VehicleCategory.c4
        VehicleInspectionItem.VehicleCategory.C5 -> VehicleCategory.c5
        VehicleInspectionItem.VehicleCategory.L1 -> VehicleCategory.l1
        VehicleInspectionItem.VehicleCategory.L2 -> VehicleCategory.l2
        VehicleInspectionItem.VehicleCategory.L3 -> VehicleCategory.l3
        VehicleInspectionItem.VehicleCategory.L4 -> VehicleCategory.l4
        VehicleInspectionItem.VehicleCategory.L5 -> VehicleCategory.l5
        VehicleInspectionItem.VehicleCategory.L6 -> VehicleCategory.l6
        VehicleInspectionItem.VehicleCategory.L7 -> VehicleCategory.l7
        VehicleInspectionItem.VehicleCategory.M1 -> VehicleCategory.m1
        VehicleInspectionItem.VehicleCategory.M2 -> VehicleCategory.m2
        VehicleInspectionItem.VehicleCategory.M3 -> VehicleCategory.m3
        VehicleInspectionItem.VehicleCategory.N1 -> VehicleCategory.n1
        VehicleInspectionItem.VehicleCategory.N2 -> VehicleCategory.n2
        VehicleInspectionItem.VehicleCategory.N3 -> VehicleCategory.n3
        VehicleInspectionItem.VehicleCategory.O1 -> VehicleCategory.o1
        VehicleInspectionItem.VehicleCategory.O2 -> VehicleCategory.o2
        VehicleInspectionItem.VehicleCategory.O3 -> VehicleCategory.o3
        VehicleInspectionItem.VehicleCategory.O4 -> VehicleCategory.o4
        VehicleInspectionItem.VehicleCategory.R1 -> VehicleCategory.r1
        VehicleInspectionItem.VehicleCategory.R2 -> VehicleCategory.r2
        VehicleInspectionItem.VehicleCategory.R3 -> VehicleCategory.r3
        VehicleInspectionItem.VehicleCategory.R4 -> VehicleCategory.r4
        VehicleInspectionItem.VehicleCategory.S1 -> VehicleCategory.s1
        VehicleInspectionItem.VehicleCategory.S2 -> VehicleCategory.s2
        VehicleInspectionItem.VehicleCategory.T1 -> VehicleCategory.t1
        VehicleInspectionItem.VehicleCategory.T2 -> VehicleCategory.t2
        VehicleInspectionItem.VehicleCategory.T3 -> VehicleCategory.t3
        VehicleInspectionItem.VehicleCategory.T4 -> VehicleCategory.t4
        VehicleInspectionItem.VehicleCategory.T5 -> VehicleCategory.t5
    }
