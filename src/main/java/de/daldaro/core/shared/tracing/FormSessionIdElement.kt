/*
 * Coroutine context element carrying a form session id, retrievable through its shared KEY from
 * any child coroutine's context.
 */
package de.daldaro.core.shared.tracing

import kotlin.coroutines.CoroutineContext

class FormSessionIdElement(val formSessionId: String) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = KEY

    companion object {
        val KEY = object : CoroutineContext.Key<FormSessionIdElement> {}
    }
}
