/*
 * Declares one suspending call that supplies an access token as a string.
 */
package de.daldaro.core.shared.auth

interface AuthenticationManager {
    suspend fun getAccessToken(): String
}
