package de.daldaro.core.mobile

/**
 * Registers a callback that runs once after the core is initialized (see PostInitManager).
 * Callers register by invoking it with the callback.
 */
interface RegisterPostInitCallback {
    fun registerPostInitializationCallback(postInitCallback: suspend () -> Unit)

    operator fun invoke(postInitCallback: suspend () -> Unit) = registerPostInitializationCallback(postInitCallback)
}
