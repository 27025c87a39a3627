@file:JvmName("UseCaseContextKt")

package de.daldaro.inferenceservice

import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * HTTP header carrying the use case of a client request, taken from the enclosing
 * [UseCaseContext].
 */
const val USE_CASE_HEADER = "x-daldaro-use-case"

/**
 * A nested call replaces the outer use case for its block, and the outer one applies again
 * afterwards.
 */
suspend fun <T> withUseCase(useCase: String, block: suspend () -> T): T =
    withContext(UseCaseContext(useCase)) {
        block()
    }

/** The use case of the current coroutine context, or null when not set. */
suspend fun currentUseCaseOrNull(): String? = coroutineContext[UseCaseContext]?.useCase
