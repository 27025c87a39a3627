/*
 * Suspending function object that returns the inverse of its Boolean argument.
 */
package de.daldaro.core.mobile.speech.handsfree

internal object NegatedFlag : suspend (Boolean) -> Boolean {
    override suspend fun invoke(flag: Boolean) = !flag
}
