/*
 * Suspends until the manager's shared token provider flow holds a non-null provider, then returns
 * the first such provider.
 */
package de.daldaro.core.shared.device

import de.daldaro.core.shared.auth.PasswordRealmAccessTokenProvider
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal suspend fun CoreDeviceManagerImpl.awaitSharedTokenProvider(): PasswordRealmAccessTokenProvider =
    sharedTokenProvider.filterNotNull().first()
