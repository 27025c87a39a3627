/*
 * Unit of background work that suspends while running and reports its outcome as a WorkerResult.
 */
package de.daldaro.core.shared.background

import de.daldaro.core.shared.background.models.WorkerResult

interface Worker {
    suspend fun doWork(): WorkerResult
}
