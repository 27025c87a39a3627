/*
 * Reads the form session id from a coroutine context, returning null or throwing
 * IllegalStateException when none was added.
 */
@file:JvmName("FormSessionIdElementKt")

package de.daldaro.core.shared.tracing

import kotlin.coroutines.CoroutineContext

fun CoroutineContext.getFormSessionIdOrNull(): String? {
    return get(FormSessionIdElement.KEY)?.formSessionId
}

fun CoroutineContext.getFormSessionIdOrThrow(): String {
    return get(FormSessionIdElement.KEY)?.formSessionId ?: error("No form session id found")
}
