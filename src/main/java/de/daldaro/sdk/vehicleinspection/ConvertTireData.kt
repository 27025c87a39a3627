/*
 * Copies SDK tire data into the core metadata model, keeping the nesting of combinations and their
 * axles.
 */
package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem

/**
 * Each list is mapped element by element in order, so indices match between the two models. Empty
 * lists stay empty, and the axle values pass through without conversion or checks.
 */
@Suppress("CyclomaticComplexMethod")
internal fun VehicleInspectionItem.TireData.convertTireData() = VehicleMetadata.TireData(
    tireCombinations = this.tireCombinations.map { combination ->
        VehicleMetadata.TireData.TireCombination(
            axles = combination.axles.map { axle ->
                VehicleMetadata.TireData.TireCombination.TireAxle(
                    tireWidth = axle.tireWidth,
                    tireHeightPercentage = axle.tireHeightPercentage,
                    tireBuildType = axle.tireBuildType,
                    rimDiameter = axle.rimDiameter,
                    loadIndex = axle.loadIndex,
                    doubleTireLoadIndex = axle.doubleTireLoadIndex,
                    speedIndex = axle.speedIndex,
                    isMudAndSnowTire = axle.isMudAndSnowTire,
                )
            }
        )
    }
)
