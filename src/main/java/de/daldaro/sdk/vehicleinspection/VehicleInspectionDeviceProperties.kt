/*
 * Holds the device property keys that the vehicle inspection feature-flag use case reads; each
 * string is used directly as the lookup key.
 */
package de.daldaro.sdk.vehicleinspection

object VehicleInspectionDeviceProperties {

    const val SHOW_WAS_FIXED_IMMEDIATELY_OPTION =
        "SDK_VEHICLE_INSPECTION_SHOW_WAS_FIXED_IMMEDIATELY_OPTION"
    const val SHOW_FIXED_AT_OPTION =
        "SDK_VEHICLE_INSPECTION_SHOW_FIXED_AT_OPTION"
    const val FEATURE_IS_TMP_DEFECTS_SUPPORTED =
        "SDK_VEHICLE_INSPECTION_FEATURE_IS_TMP_DEFECTS_SUPPORTED"
}
