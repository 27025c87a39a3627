/*
 * Supplies intercom JWTs by passing each request, with its user id and product, to the
 * device-management data source.
 */
package de.daldaro.core.shared.device

class DeviceRegIntercomJwtProvider(
    private val deviceManagementDataSource: DeviceManagementDataSource,
) : IntercomJwtProvider {
    override suspend fun getIntercomJwt(userId: String, product: IntercomDeviceProduct): String {
        return deviceManagementDataSource.getIntercomDeviceJwtForUser(userId, product)
    }
}
