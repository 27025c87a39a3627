/*
 * Retryable exception for timeouts; it is built without a cause.
 */
package de.daldaro.core.shared.util

class RetryableTimeoutException(message: String) : RetryableRuntimeException(message)
