/*
 * Reads the flow's first value, throwing IllegalStateException when that value is null.
 */
package de.daldaro.core.mobile.auth.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

public suspend fun Flow<AuthConfig?>.getAuthConfig(): AuthConfig {
    return this.first() ?: error("No auth config found")
}
