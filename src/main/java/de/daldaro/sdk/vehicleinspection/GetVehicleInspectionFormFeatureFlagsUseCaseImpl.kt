/*
 * Supplies the vehicle inspection form's feature flags as a flow driven by three boolean device
 * properties. The three property flows are combined into one flags object, so a new value from any
 * of them emits an updated object. Mileage units are always kilometres and are not read from
 * properties.
 */
package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.mobile.forms.inspection.ui.formcards.VehicleInspectionFormFeatureFlags
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardSupportedUnits
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.SupportedFixedFields
import de.daldaro.core.mobile.forms.inspection.usecase.GetVehicleInspectionFormFeatureFlagsUseCase
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class GetVehicleInspectionFormFeatureFlagsUseCaseImpl(
    private val devicePropertiesManager: DevicePropertiesManager
) : GetVehicleInspectionFormFeatureFlagsUseCase {

    /**
     * combine produces the first flags object only after each of the three flows has emitted once,
     * then recomputes it whenever any of them changes. The lambda parameters arrive in flow order,
     * so reordering flow, flow2 or flow3 would swap which flag each property controls.
     */
    override operator fun invoke(): Flow<VehicleInspectionFormFeatureFlags> {
        return combine(
            flow = devicePropertiesManager.getBooleanDevicePropertyAsFlow(
                key = VehicleInspectionDeviceProperties.SHOW_WAS_FIXED_IMMEDIATELY_OPTION,
                defaultValue = true
            ),
            flow2 = devicePropertiesManager.getBooleanDevicePropertyAsFlow(
                key = VehicleInspectionDeviceProperties.SHOW_FIXED_AT_OPTION,
                defaultValue = false
            ),
            flow3 = devicePropertiesManager.getBooleanDevicePropertyAsFlow(
                key = VehicleInspectionDeviceProperties.FEATURE_IS_TMP_DEFECTS_SUPPORTED,
                defaultValue = false
            )
        ) { wasFixedImmediately, fixedAt, isTmpDefectsSupported ->
            VehicleInspectionFormFeatureFlags(
                supportedFixedFields = SupportedFixedFields.create(
                    supportsWasFixed = wasFixedImmediately,
                    supportsFixedAt = fixedAt
                ),
                supportedMileageUnits = MileageFormCardSupportedUnits.KM_ONLY,
                isTMPDefectsSupported = isTmpDefectsSupported
            )
        }
    }
}
