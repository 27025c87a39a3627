/*
 * Builds a password-realm access token provider from each upstream credentials pair, emitting one
 * provider per upstream value, in order. The HTTP client provider, OAuth client id and scopes are
 * fixed at construction and shared by every provider created.
 */
package de.daldaro.core.shared.device

import de.daldaro.core.shared.auth.PasswordRealmAccessTokenProvider
import de.daldaro.core.shared.util.HttpClientProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TokenProviderFlow(
    private val upstream: Flow<Pair<String, String>?>,
    private val httpClientProvider: HttpClientProvider,
    private val oAuthClientId: String,
    private val scopes: List<String>,
) : Flow<PasswordRealmAccessTokenProvider?> {
    override suspend fun collect(collector: FlowCollector<PasswordRealmAccessTokenProvider?>) {
        upstream.collect { credentials ->
            // Credentials are (device e-mail, device secret) for the "Devices" realm
            val tokenProvider = credentials?.let {
                // A fresh provider is built for every non-null emission, even when the same
                // credentials arrive again, and null credentials emit null.
                PasswordRealmAccessTokenProvider(
                    httpClientProvider,
                    oAuthClientId,
                    "Devices",
                    it.first,
                    it.second,
                    scopes,
                    "api.service.example/v1",
                )
            }
            collector.emit(tokenProvider)
        }
    }
}
