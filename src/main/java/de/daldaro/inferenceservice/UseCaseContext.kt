/*
 * Coroutine context element carrying a use-case string, looked up in any coroutine context through
 * its companion Key.
 */
package de.daldaro.inferenceservice

import kotlin.coroutines.CoroutineContext

class UseCaseContext(
    val useCase: String,
) : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<UseCaseContext>

    override val key: CoroutineContext.Key<*> get() = UseCaseContext
}
