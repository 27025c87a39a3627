package de.daldaro.core.shared.analytics

/**
 * Each outcome carries a fixed result label. The non-success outcomes also carry a message, which
 * is empty by default for Retryable.
 */
internal sealed class Result(val result: String) {
    object Success : Result("success")
    data class Failure(val message: String) : Result("failure")
    data class Cancelled(val message: String) : Result("cancelled")
    data class Retryable(val message: String = "") : Result("retryable")
}
