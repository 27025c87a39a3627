/*
 * Returns each value unchanged, but every call after the first waits for a timeout computed from
 * that value. The shared flag records whether the first call has happened.
 */
package de.daldaro.core.shared.util

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.delay

internal class DebouncedStateAction<T>(
    private val first: Ref.BooleanRef,
    private val timeout: (a: T) -> Duration
) {
    suspend operator fun invoke(a: T): T {
        if (first.element) {
            // the first value passes through without delay
            first.element = false
            return a
        }
        // The wait length can differ for each value.
        delay(timeout(a))
        return a
    }
}
