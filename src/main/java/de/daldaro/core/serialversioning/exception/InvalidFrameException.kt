/*
 * Unchecked exception with an optional message and cause, both defaulting to null.
 */
package de.daldaro.core.serialversioning.exception

class InvalidFrameException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
