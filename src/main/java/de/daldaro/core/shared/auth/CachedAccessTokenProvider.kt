package de.daldaro.core.shared.auth

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Base implementation of an AuthenticationManager that caches the access token.
 * When fetching a new access token, it makes sure that further calls of getAccessToken do not request
 * a new one until the cached token is about to expire.
 */
abstract class CachedAccessTokenProvider : AuthenticationManager {
    private var cacheableAccessToken: CacheableAccessToken? = null
    private val accessTokenMutex = Mutex()

    override suspend fun getAccessToken(): String {
        // Held during the fetch so concurrent callers wait, then reuse one fresh token instead of
        // fetching their own.
        accessTokenMutex.withLock {
            cacheableAccessToken?.let {
                if (!it.shouldReNew()) {
                    return it.accessToken
                }
            }
            // If this throws, the previous token stays cached and the next call retries.
            val newAccessToken = getNewAccessToken()
            cacheableAccessToken = newAccessToken
            return newAccessToken.accessToken
        }
    }

    abstract suspend fun getNewAccessToken(): CacheableAccessToken
}
