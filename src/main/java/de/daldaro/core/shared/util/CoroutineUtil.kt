/*
 * Extension helpers for structured concurrency: creating child scopes and mapping collections
 * concurrently. The catching variants run each element under a supervisorScope so one failure
 * leaves its siblings running, then turn each finished Deferred into a Result. The plain variants
 * use coroutineScope, so the first failure cancels the rest and is rethrown.
 * doConcurrentAndTrackProgress builds on mapCatchingConcurrently, passing progress values through
 * a shared flow to a collector launched just before.
 */
package de.daldaro.core.shared.util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn

fun CoroutineScope.cancelChildren(message: String, cause: Throwable? = null) {
    coroutineContext.job.cancelChildren(CancellationException(message, cause))
}

/**
 * The new Job is a child of the receiver's job, so cancelling the receiver cancels this scope, and
 * a failure here also fails the parent.
 */
fun CoroutineScope.createChildScope(context: CoroutineContext = EmptyCoroutineContext): CoroutineScope =
    CoroutineScope(coroutineContext + Job(coroutineContext.job) + context)

/**
 * Failures of children under this SupervisorJob do not cancel it or its parent.
 */
fun CoroutineScope.createSupervisedChildScope(context: CoroutineContext = EmptyCoroutineContext): CoroutineScope =
    CoroutineScope(coroutineContext + SupervisorJob(coroutineContext.job) + context)

suspend fun <T, P, N> Iterable<T>.doConcurrentAndTrackProgress(
    trackProgress: (Flow<P>) -> Flow<*>,
    concurrent: suspend FlowCollector<P>.(T) -> N,
): List<Result<N>> = coroutineScope {
    // With no replay or buffer, values emitted before the collector subscribes are lost.
    val progress = MutableSharedFlow<P>()
    val job = trackProgress(progress).launchIn(this)
    val results = mapCatchingConcurrently { concurrent(progress, it) }
    // A shared flow never completes, so without this cancel the enclosing coroutineScope would
    // never return.
    job.cancel()
    return@coroutineScope results
}

/**
 * Throws the exception of the first failure in list order.
 */
fun <T> List<Result<T>>.getOrThrow(): List<T> = map { it.getOrThrow() }
fun <T> List<Result<T>>.onlySuccess(): List<T> = mapNotNull { it.getOrNull() }

suspend fun <T, V> Iterable<T>.mapCatchingConcurrently(
    block: suspend (T) -> V
): List<Result<V>> {
    // supervisorScope only returns once every child has finished, so each deferred is completed here
    val deferredList: List<Deferred<V>> = supervisorScope {
        map {
            async {
                block(it)
            }
        }
    }
    // getCompleted rethrows a child's failure, which runCatching keeps as a failed Result.
    return deferredList.map { deferred -> runCatching { deferred.getCompleted() } }
}

suspend fun <T, V> Iterable<T>.mapConcurrently(
    block: suspend (T) -> V
): List<V> = coroutineScope {
    map {
        async {
            block(it)
        }
    }
}.awaitAll()

suspend fun <K, T, V> Map<K, T>.mapValuesCatchingConcurrently(
    block: suspend (Map.Entry<K, T>) -> V
): Map<K, Result<V>> {
    // supervisorScope only returns once every child has finished, so each deferred is completed here
    val deferredList: Map<K, Deferred<V>> = supervisorScope {
        mapValuesTo(mutableMapOf()) { entry ->
            async { block(entry) }
        }
    }
    return deferredList.mapValues { entry -> runCatching { entry.value.getCompleted() } }
}

suspend fun <K, T, V> Map<K, T>.mapValuesConcurrently(
    block: suspend (Map.Entry<K, T>) -> V
): Map<K, V> {
    val deferredList: Map<K, Deferred<V>> = coroutineScope {
        mapValuesTo(mutableMapOf()) { entry ->
            async { block(entry) }
        }
    }
    // The coroutineScope has already waited for every child, so await returns at once.
    return deferredList.mapValues { it.value.await() }
}
