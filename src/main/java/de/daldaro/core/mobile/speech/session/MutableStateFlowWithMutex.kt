package de.daldaro.core.mobile.speech.session

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A state flow whose read-modify-write steps are serialized by a mutex: readers collect it as a
 * plain StateFlow, writers go through [withLock] and change [stateFlow] while holding the lock.
 */
class MutableStateFlowWithMutex<T>(initialValue: T) : StateFlow<T> {
    val stateFlow: MutableStateFlow<T> = MutableStateFlow(initialValue)
    val mutex: Mutex = Mutex()

    /**
     * The flow itself, for operators that take a plain flow.
     */
    val asFlow: StateFlow<T>
        get() = stateFlow

    override val value: T
        get() = stateFlow.value

    override val replayCache: List<T>
        get() = stateFlow.replayCache

    override suspend fun collect(collector: FlowCollector<T>): Nothing = stateFlow.collect(collector)

    /**
     * Runs [block] with the lock held. Its receiver reaches this flow as [ContextHolderWithinLock.inner],
     * its argument is the value when the lock was taken.
     */
    suspend fun <R> withLock(block: suspend ContextHolderWithinLock<T>.(T) -> R): R =
        mutex.withLock {
            ContextHolderWithinLock(this).block(stateFlow.value)
        }

    /**
     * Marks code that runs while the lock of [inner] is held.
     */
    class ContextHolderWithinLock<T>(val inner: MutableStateFlowWithMutex<T>)
}
