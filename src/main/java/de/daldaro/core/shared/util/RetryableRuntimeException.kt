/*
 * Exception type marking a failure as retryable, with an optional cause.
 */
package de.daldaro.core.shared.util

open class RetryableRuntimeException(message: String, cause: Throwable? = null) : IllegalStateException(message) {
    final override val cause: Throwable?

    init {
        this.cause = cause
    }
}
