/*
 * Suspending function object that returns its Boolean argument unchanged.
 */
package de.daldaro.core.mobile.speech.handsfree

private object PassThroughFlag : suspend (Boolean) -> Boolean {
    override suspend fun invoke(flag: Boolean) = flag
}
