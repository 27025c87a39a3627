/*
 * Thrown form of a BaseError whose isSilentRetryable flag is false, keeping its name, message and
 * extra map.
 */
package de.daldaro.core.shared.util

class BaseNonRetryableException(val name: String, override val message: String, val extra: Map<String, String> = emptyMap()) :
    RuntimeException(message)
