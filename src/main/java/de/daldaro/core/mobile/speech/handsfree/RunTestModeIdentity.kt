package de.daldaro.core.mobile.speech.handsfree

/**
 * Lambda wrapper: Test mode handler that returns the value unchanged (identity).
 */
internal class RunTestModeIdentity : suspend (Boolean) -> Boolean {
    /**
     * Returns the input unchanged: true stays true and false stays false.
     */
    override suspend fun invoke(value: Boolean): Boolean = value
}
