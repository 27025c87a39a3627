package de.daldaro.core.shared.util

import kotlinx.serialization.Serializable

/**
 * Wrapper for any occurring Error or Exception
 *
 * @property message Additional explanation of the error
 * @property name The Name of the Error, which is a summary for the error that occured
 * @property isSilentRetryable Indicates if the error is retryable
 * @property extra Meta information for the error
 */
@Serializable
data class BaseError(
    val message: String,
    val name: String,
    val isSilentRetryable: Boolean,
    val extra: Map<String, String> = emptyMap()
) {

    /**
     * Builds a BaseError from any throwable and keeps its stack trace under NATIVE_STACK_TRACE in
     * extra.
     */
    companion object {
        /**
         * Transforms arbitrary throwable into a BaseError
         *
         * @return an instance of BaseError
         */
        fun toBaseError(throwable: Throwable): BaseError = BaseError(
            message = throwable.allMessages(),
            name = throwable.getBaseErrorName(),
            isSilentRetryable = !throwable.isFailure(),
            extra = mapOf("NATIVE_STACK_TRACE" to throwable.stackTraceToString())
        )
    }

    fun asThrowable(): Throwable {
        // The retryable flag alone picks the exception type; name, message and extra carry over
        // unchanged.
        return if (isSilentRetryable) {
            BaseRetryableException(name = name, message = message, extra = extra)
        } else {
            BaseNonRetryableException(name = name, message = message, extra = extra)
        }
    }

    /**
     * Each call overwrites CAUSE with the full previous error, including its extra, so the nested
     * text grows with every wrap.
     */
    fun withContext(context: String): BaseError =
        this.copy(
            message = "$context: $message",
            extra = extra + ("CAUSE" to this.toString())
        )
}
