package de.daldaro.core.shared.forms.analytics.inspection

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Metadata about an inspected device, sent with inspection analytics events.
 */
@Serializable
data class AnalyticsDeviceMetadata(
    val serialNumber: String,
    val tag: String?,
    val producer: String?,
    val type: String?,
    val manufactureDate: LocalDate?,
    /** Operating pressure as free text. */
    val operatingPressure: String?,
    val capacity: Int?,
    val carrier: Carrier?,
) {
    /**
     * Metadata about the carrier of the device.
     */
    @Serializable
    data class Carrier(val licenseNumber: String?, val vin: String?)
}
