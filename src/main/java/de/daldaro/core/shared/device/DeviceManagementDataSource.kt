/*
 * Declares suspending calls for device metadata, heartbeats, properties and per-user device JWTs
 * for an Intercom product.
 */
package de.daldaro.core.shared.device

interface DeviceManagementDataSource {
    suspend fun setMetadata(metadata: Map<String, String>)

    suspend fun sendHeartbeat()

    suspend fun getProperties(): Map<String, String>

    suspend fun getIntercomDeviceJwtForUser(
        userId: String,
        product: IntercomDeviceProduct,
    ): String
}
