/*
 * A Koin definition function that builds a new GetVehicleInspectionFormFeatureFlagsUseCaseImpl on
 * each call. It uses the DevicePropertiesManager resolved from the given scope and ignores the
 * parameters holder.
 */
package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VehicleInspectionModuleFeatureFlagsUseCaseFactoryOf : Function2<Scope, ParametersHolder, Object> {
	override operator fun invoke(scope: Scope, holder: ParametersHolder): Object {
		// Koin throws here if no DevicePropertiesManager definition can be reached from this
		// scope.
		return GetVehicleInspectionFormFeatureFlagsUseCaseImpl(scope.get<DevicePropertiesManager>(DevicePropertiesManager::class, null, null)) as Object
	}
}
