package de.daldaro.core.shared.util

/**
 * Indicates that a WebSocket was cancelled unexpectedly.
 * */
class WebSocketCancelledException(cause: Throwable) :
    RetryableRuntimeException("WebSocket cancelled unexpectedly", cause)
