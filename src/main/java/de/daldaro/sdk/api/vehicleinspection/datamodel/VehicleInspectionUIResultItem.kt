package de.daldaro.sdk.api.vehicleinspection.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class VehicleInspectionUIResultItem {

    /**
     * A static text panel containing some information to the driver.
     * @property note A user-visible string
     */
    @Serializable
    @SerialName("NOTE")
    data class Note(val note: String) : VehicleInspectionUIResultItem()

    /**
     * A panel for text data input of a notice
     * @property noticeCode The code representing the notice
     * @property freeTextDescription The free-text description of the notice provided by the driver
     */
    @Serializable
    @SerialName("NOTICE")
    data class Notice(
        val noticeCode: String,
        val freeTextDescription: String?
    ) : VehicleInspectionUIResultItem()

    /**
     * A panel for numeric data input for the mileage value
     * @property mileage The mileage of the vehicle
     */
    @ConsistentCopyVisibility
    @Serializable
    @SerialName("MILEAGE")
    data class Mileage internal constructor(val mileage: Int) : VehicleInspectionUIResultItem()

    /**
     * A panel for data input of a defect
     * @property defectCode The code representing the defect
     * @property wasFixedImmediately If the issue was fixed immediately
     * @property freeTextDescription The free-text description of the defect provided by the driver, if any
     */
    @ConsistentCopyVisibility
    @Serializable
    @SerialName("DEFECT")
    data class Defect internal constructor(
        val defectCode: String,
        val wasFixedImmediately: Boolean?,
        val freeTextDescription: String?
    ) : VehicleInspectionUIResultItem()

    /**
     * A panel for data input of tire dimensions for an axle
     * @property axle The name of the axle for which the parameters are being configured
     * @property tireWidth The tire width
     * @property tireHeightPercentage The percentage of tire height in relation to its width (also
     * known as aspect ratio)
     * @property tireBuildType The type of tire build
     * @property rimDiameter The tire internal diameter
     * @property isCommercial If the tire is a commercial one
     * @property loadIndex An index describing the maximum weight the tire is capable to support
     * @property doubleTireLoadIndex An index describing the maximum weight a pair of double tires is
     * capable to support
     * @property speedIndex The speed index of the tire
     * @property isMudAndSnowTire If the tire is a MUD + Snow (M+S) tire
     */
    @ConsistentCopyVisibility
    @Serializable
    @SerialName("TIRE_DATA_AXLE")
    data class TireDataAxle internal constructor(
        val axle: String,
        val tireWidth: Int,
        val tireHeightPercentage: Int,
        val tireBuildType: String,
        val rimDiameter: Int,
        val isCommercial: Boolean,
        val loadIndex: Int,
        val doubleTireLoadIndex: Int?,
        val speedIndex: String,
        val isMudAndSnowTire: Boolean
    ) : VehicleInspectionUIResultItem()
}
