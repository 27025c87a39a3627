@file:JvmName("CachedAccessTokenProviderKt")

package de.daldaro.core.shared.auth

import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.minus

// A token counts as due for renewal two minutes before it expires.
fun CacheableAccessToken.shouldReNew(): Boolean {
    // A token expiring at 10:00 is reused until 09:58, renewed afterwards.
    return Clock.System.now() > this.expiresAt.minus(2, DateTimeUnit.MINUTE)
}
