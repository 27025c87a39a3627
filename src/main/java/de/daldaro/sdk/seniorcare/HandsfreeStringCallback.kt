/*
 * Accepts a resident id and a reason string and does nothing with either.
 */
package de.daldaro.sdk.seniorcare

internal class HandsfreeStringCallback {
    suspend operator fun invoke(residentId: String, reason: String) = Unit
}
