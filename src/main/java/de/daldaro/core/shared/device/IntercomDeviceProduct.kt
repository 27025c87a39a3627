/*
 * Lists the products for which an intercom JWT can be requested.
 */
package de.daldaro.core.shared.device

import kotlinx.serialization.Serializable

@Serializable
enum class IntercomDeviceProduct {
    SCA,
    TIC,
    SDK,
    HOSPITAL,
}
