/*
 * Boolean and sample-chunk flow operators: one emits true only after n consecutive true values,
 * one groups chunks into overlapping windows, and one re-splits chunks into fixed-size blocks.
 * Each returns a cold flow whose counters and buffers are created inside the flow block, so every
 * collection starts with fresh state.
 */
package de.daldaro.util.audio

import de.daldaro.audio.toShortArray
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Emits one result per input; e.g. n=3 with T,T,T,T,F,T counts 1,2,3,3,0,1 and emits F,F,T,T,F,F.
 * An n of 0 or less throws when called, not when collected.
 */
fun Flow<Boolean>.fireOnNth(n: Int): Flow<Boolean> {
    if (n > 0) {
        return flow {
            var trueCount = 0
            collect {
                when (it) {
                    true -> trueCount = (trueCount + 1).coerceAtMost(n) // to prevent numerical overflows
                    false -> trueCount = 0
                }
                emit(trueCount >= n)
            }
        }
    } else {
        throw IllegalArgumentException("N must greater than 0")
    }
}

fun Flow<ShortArray>.window(
        windowSizeInSteps: Int,
        overlapInSteps: Int
): Flow<ShortArray> {
    if (windowSizeInSteps > 0) {
        if (overlapInSteps >= 0) {
            if (windowSizeInSteps > overlapInSteps) {
                return flow {
                    val steps = ArrayList<ShortArray>()
                    collect {
                        steps.add(it)
                        // With window 4 and overlap 1, a window is emitted after 4 steps, 3 are
                        // dropped, and the next follows after 3 more; steps left after the last
                        // full window are never emitted.
                        if (steps.size == windowSizeInSteps) {
                            emit(steps.toShortArray())
                            // keep the last overlapInSteps steps for the next window
                            repeat(windowSizeInSteps - overlapInSteps) {
                                steps.removeAt(0)
                            }
                        }
                    }
                }
            } else {
                throw IllegalArgumentException("Window size must be larger than overlap")
            }
        } else {
            throw IllegalArgumentException("Overlap must be positive")
        }
    } else {
        throw IllegalArgumentException("Window size must greater than 0")
    }
}

fun Flow<ShortArray>.aggregateFixed(size: Int): Flow<ShortArray> {
    return flow {
        val buffer = MutableStateFlow(ShortArray(0))
        val done = MutableStateFlow(false)
        // A child coroutine appends every upstream chunk to buffer while this coroutine emits;
        // coroutineScope returns only after that child finishes.
        coroutineScope {
            launch {
                collect {
                    buffer.update { old ->
                        old + it
                    }
                }
                done.value = true
            }
            // Suspends until size samples are buffered or upstream is done; e.g. size 4 over 10
            // samples yields 4, 4, then 2.
            combine(buffer, done) { b, d -> b.size >= size || d }.first { it }
            while (true) {
                if (buffer.value.size < size) {
                    // upstream completed: emit the remaining samples
                    if (buffer.value.isNotEmpty()) emit(buffer.value)
                    break
                }
                // take the first `size` samples and keep the rest in the buffer
                val current = buffer.getAndUpdate {
                    it.copyOfRange(size, it.size)
                }
                emit(current.copyOfRange(0, size))
                combine(buffer, done) { b, d -> b.size >= size || d }.first { it }
            }
        }
    }
}
