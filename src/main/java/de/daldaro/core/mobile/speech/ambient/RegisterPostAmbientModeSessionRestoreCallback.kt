package de.daldaro.core.mobile.speech.ambient

/**
 * Registers a callback that runs after the ambient-mode manager has restored its persisted
 * sessions. Callers register by invoking it with the callback.
 */
interface RegisterPostAmbientModeSessionRestoreCallback {
    fun registerPostRestoreCallback(callback: suspend () -> Unit)

    operator fun invoke(callback: suspend () -> Unit) = registerPostRestoreCallback(callback)
}
