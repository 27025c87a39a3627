/*
 * Thrown form of a BaseError marked silently retryable, built on RetryableRuntimeException.
 */
package de.daldaro.core.shared.util

class BaseRetryableException(val name: String, override val message: String, val extra: Map<String, String> = emptyMap()) : RetryableRuntimeException(message)
