/*
 * Supplies combine with a fresh all-null Throwable array sized to the number of input flows.
 */
package de.daldaro.core.mobile.speech.ambient

import kotlinx.coroutines.flow.Flow

internal class PullUpArrayFactory(
    private val flowArray: Array<Flow<Throwable?>>
) : () -> Array<Throwable?> {
    override fun invoke() = arrayOfNulls<Throwable>(flowArray.size)
}
