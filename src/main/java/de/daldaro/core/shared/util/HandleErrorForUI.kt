/*
 * Maps a throwable to a message string; only the overload without a default may return null.
 */
package de.daldaro.core.shared.util

interface HandleErrorForUI {
    suspend fun handleError(throwable: Throwable, defaultMessage: String?): String
    suspend fun handleError(throwable: Throwable): String?
}
