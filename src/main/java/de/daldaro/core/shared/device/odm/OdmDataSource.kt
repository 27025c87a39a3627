/*
 * Declares suspending calls that create a device, read it back and update its labels, each given
 * an odmToken string.
 */
package de.daldaro.core.shared.device.odm

interface OdmDataSource {
    suspend fun createDevice(labels: Map<String, String>, odmToken: String): OdmCreateDeviceResponse
    suspend fun getDevice(odmToken: String): OdmDevice?
    suspend fun updateDeviceLabels(labels: Map<String, String?>?, odmToken: String)
}
