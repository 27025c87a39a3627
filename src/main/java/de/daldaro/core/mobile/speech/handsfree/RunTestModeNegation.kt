package de.daldaro.core.mobile.speech.handsfree

/**
 * Lambda wrapper: Test mode handler that negates the value.
 */
internal class RunTestModeNegation : suspend (Boolean) -> Boolean {
    /**
     * Flips the input: true becomes false and false becomes true.
     */
    override suspend fun invoke(value: Boolean): Boolean = !value
}
