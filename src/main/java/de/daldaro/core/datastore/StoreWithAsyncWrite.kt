/*
 * Keeps a Datastore's value in memory, serves reads and updates from that copy, and writes changes
 * back to the delegate store in the background. At construction a coroutine loads the delegate's
 * state into _state and then unlocks writeLock, so update and reset wait for that first load. A
 * collector on _state writes each value that did not come from the delegate back into it, logging
 * failures instead of throwing. Each operation runs in a tracing span, and the spans are linked to
 * the span of the update that produced a value.
 */
package de.daldaro.core.datastore

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StoreWithAsyncWrite<T>(
    private val delegateStore: Datastore<T>,
    coroutineScope: CoroutineScope,
    private val name: String = "delegate store",
    private val analytics: Analytics,
    private val tracer: Tracer
) : Datastore<T> {
    /**
     * Stays null until the first load finishes; a failure Result makes both state and update
     * throw.
     */
    private val _state = MutableStateFlow<Result<ValueWrapper<T>>?>(null)
    private val writeLock = Mutex(locked = true) // lock until initial load was done

    override val state: Flow<T> = tracer.flowWithSpan(
        name = spanName("stateAsFlow"),
        configureSpan = { applyDbAttributes("stateAsFlow") },
        action = { span ->
            _state.filterNotNull().map { result ->
                result.getOrThrow().apply {
                    // Values loaded from the delegate carry no span, so only values written by
                    // update get a link.
                    if (this.span != null) {
                        span.addLink(this.span, emptyMap())
                    }
                }.value
            }
        }
    )

    init {
        coroutineScope.launch {
            try {
                rehydrateState()
            } catch (exception: Throwable) {
                writeLock.unlock() // we don't want to leave the lock locked in case of an error
                throw exception
            }
            writeLock.unlock()
        }

        // Synchronize state
        _state.onEach { result ->
            val value = result?.getOrNull() ?: return@onEach
            // Skips loaded values so a fresh load is not written straight back to the delegate.
            if (value.isFromDelegateStore) return@onEach

            try {
                createSpan("updateDelegateStore", {
                    if (value.span != null) {
                        addLink(value.span, emptyMap())
                    }
                }) {
                    delegateStore.update { value.value }
                }
            } catch (exception: Throwable) {
                // Only cancellation propagates; other write errors are logged, and the collector
                // keeps handling later values.
                exception.rethrowCancellationException()
                analytics.log(exception.withContext("Failed to persist state to $name"))
            }
        }.launchIn(coroutineScope)
    }

    override val sizeInBytes: Long
        get() = delegateStore.sizeInBytes

    override suspend fun getState(): T = createSpan("getState") {
        // Suspends until the first load completes, then rethrows if that load failed.
        state.first()
    }

    override suspend fun reset() = createSpan("reset") {
        // Holding the lock keeps updates from landing between the reset and the reload.
        writeLock.withLock {
            delegateStore.reset()
            rehydrateState()
        }
    }

    override suspend fun update(action: suspend (T) -> T) {
        createSpan("update") { span ->
            // Retry until the state is replaced without a concurrent change in between
            writeLock.withLock {
                // The action can run more than once if _state changed between reading and the
                // compareAndSet.
                do {
                    val oldWrapped = _state.value ?: throw IllegalStateException("Cannot update state before initial state is loaded")
                    // Rethrows the stored load failure, so a store that failed to load rejects
                    // every update.
                    val oldValue = oldWrapped.getOrThrow().value
                    val newValue = action(oldValue)
                } while (!_state.compareAndSet(oldWrapped, Result.success(ValueWrapper(newValue, false, span))))
            }
        }
    }

    private suspend fun rehydrateState(): Unit = createSpan("rehydrateState") {
        try {
            val loadedValue = delegateStore.getState()
            _state.update { Result.success(ValueWrapper(loadedValue, true)) }
        } catch (exception: Throwable) {
            // The failure is stored before cancellation is rethrown, so readers of state fail
            // instead of waiting forever on null.
            _state.update { Result.failure(exception) }
            exception.rethrowCancellationException()
            analytics.log(exception.withContext("Failed to load state from $name, store cannot be used"))
        }
    }

    private fun SpanBuilder.applyDbAttributes(operationName: String) {
        setAttribute("db.system.name", "acme.StoreWithAsyncWrite")
        setAttribute("db.collection.name", name)
        setAttribute("db.operation.name", operationName)
    }

    private suspend fun <R> createSpan(
        operationName: String,
        configureSpan: SpanBuilder.() -> Unit = {},
        action: suspend (Span) -> R
    ): R {
        return tracer.withSpan(
            name = spanName(operationName),
            configureSpan = {
                applyDbAttributes(operationName)

                configureSpan()
            },
            action = action
        )
    }
    /**
     * For example, "reset" with the default name gives "reset delegate store".
     */
    private fun spanName(operationName: String) = "$operationName $name"

    /**
     * isFromDelegateStore decides whether the sync collector persists the value.
     */
    data class ValueWrapper<T>(val value : T, val isFromDelegateStore : Boolean, val span: Span? = null)
}
