/*
 * Declares one shared flow of Unit events, carrying no data, which observers collect as close
 * signals.
 */
package de.daldaro.sdk.api.seniorcare.profile

import kotlinx.coroutines.flow.SharedFlow

interface UserProfileUIManager {
    val close: SharedFlow<Unit>
}
