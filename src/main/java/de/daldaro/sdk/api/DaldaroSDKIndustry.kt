package de.daldaro.sdk.api

/**
 * Chosen once when calling DaldaroSDK.init.
 */
enum class DaldaroSDKIndustry {
    SENIOR_CARE,
    HOSPITAL,
    VEHICLE_INSPECTION
}
