/*
 * Lists the four outcomes a worker can report; only Failure carries the throwable.
 */
package de.daldaro.core.shared.background.models

sealed interface WorkerResult {
	data object Success : WorkerResult
	data object Retry : WorkerResult
	data object Expired : WorkerResult
	data class Failure(val throwable: Throwable) : WorkerResult
}
