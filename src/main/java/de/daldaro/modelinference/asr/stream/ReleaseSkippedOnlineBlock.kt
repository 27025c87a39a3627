/*
 * Releases the adaptive stream's skipped online stream when invoked, as a suspending function of a
 * coroutine scope.
 */
package de.daldaro.modelinference.asr.stream

import kotlinx.coroutines.CoroutineScope

internal class ReleaseSkippedOnlineBlock(private val stream: AdaptiveStream) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        stream.releaseSkippedOnlineStream()
    }
}
