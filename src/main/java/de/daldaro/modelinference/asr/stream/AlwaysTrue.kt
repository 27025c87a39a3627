/*
 * A suspending predicate that returns true on every call without suspending.
 */
package de.daldaro.modelinference.asr.stream

internal class AlwaysTrue : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean = true
}
