/*
 * Starts suspend work on the shared scope's default dispatcher and returns it as a Task for
 * callback-based callers.
 */
@file:JvmName("TaskKt")

package de.daldaro.sdk.binding.maui

import de.daldaro.core.mobile.util.sharedCoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

fun <T> Deferred<T>.asTask(): Task<T> = Task(this)

fun <T> runAsync(block: suspend () -> T): Task<T> {
    return sharedCoroutineScope.async(Dispatchers.Default) {
        block()
    }.asTask()
}
