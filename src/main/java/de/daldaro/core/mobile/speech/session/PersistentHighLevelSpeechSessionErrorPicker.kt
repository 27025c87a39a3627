/*
 * Returns disconnectedError when present, otherwise abortedError, which may be null.
 */
package de.daldaro.core.mobile.speech.session

private suspend fun pickError(
    disconnectedError: Throwable?,
    abortedError: Throwable?
): Throwable? {
    return disconnectedError ?: abortedError
}
