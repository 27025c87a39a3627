/*
 * Single-method contract, implementable as a lambda, that supplies vehicle inspection form feature
 * flags as a Flow.
 */
package de.daldaro.core.mobile.forms.inspection.usecase

import de.daldaro.core.mobile.forms.inspection.ui.formcards.VehicleInspectionFormFeatureFlags
import kotlinx.coroutines.flow.Flow

fun interface GetVehicleInspectionFormFeatureFlagsUseCase {
    operator fun invoke(): Flow<VehicleInspectionFormFeatureFlags>
}
