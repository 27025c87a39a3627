/*
 * Fetches an intercom JWT string for a user ID and product, suspending.
 */
package de.daldaro.core.shared.device

public fun interface IntercomJwtProvider {
    public suspend fun getIntercomJwt(
        userId: String,
        product: IntercomDeviceProduct,
    ): String
}
