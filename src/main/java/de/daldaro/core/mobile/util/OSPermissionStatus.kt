/*
 * Permission outcomes: status never returns DENIED, and requestAndAwait never returns
 * UNDETERMINED.
 */
package de.daldaro.core.mobile.util

import kotlinx.serialization.Serializable

@Serializable
public enum class OSPermissionStatus {
    GRANTED,
    DENIED,
    UNDETERMINED,
}
