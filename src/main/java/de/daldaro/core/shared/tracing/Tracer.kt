/*
 * Defines the tracer contract and coroutine helpers that wrap work in a span. withSpan starts a
 * span, runs the action with the span installed in the coroutine context through runWithSpan,
 * marks it OK or ERROR, and ends it in every case. flowWithSpan does the same for flows: the span
 * starts only when the flow is collected, each emitted item becomes an "emit" event, and the span
 * ends when collection completes. The overloads without configureSpan pass an empty builder block.
 */
package de.daldaro.core.shared.tracing

import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

public interface Tracer {
    public fun getSpanFromContext(context: CoroutineContext): Span?
    public fun spanBuilder(spanName: String): SpanBuilder
}

fun <T> Tracer.flowWithSpan(
    name: String,
    configureSpan: SpanBuilder.() -> Unit,
    eventAttributes: (event: T) -> Map<String, Any> = { _ -> mapOf() },
    action: suspend (span: Span) -> Flow<T>,
): Flow<T> {
    return flow {
        // The span is built inside the flow builder, so each collection starts its own span.
        val span = this@flowWithSpan.spanBuilder(name).apply(configureSpan).startSpan()
        emitAll(
            span.runWithSpanProduceFlow { action(span) }
                .onEach { event ->
                    span.addEvent("emit", eventAttributes(event))
                }.onCompletion { throwable ->
                    if (throwable != null) {
                        // Cancellation counts as a normal stop: it is logged as a "cancel" event
                        // with status OK instead of being recorded as an error.
                        if (throwable !is CancellationException) {
                            span.setStatus(StatusCode.ERROR)
                            span.recordException(throwable)
                        } else {
                            span.addEvent("cancel", emptyMap())
                            span.setStatus(StatusCode.OK)
                        }
                    } else {
                        span.setStatus(StatusCode.OK)
                    }
                    span.end()
                }.catch { throwable ->
                    span.setStatus(StatusCode.ERROR)
                    span.recordException(throwable)
                    throw throwable
                },
        )
    }
}

fun <T> Tracer.flowWithSpan(
    name: String,
    eventAttributes: (event: T) -> Map<String, Any> = { _ -> mapOf() },
    action: suspend (span: Span) -> Flow<T>,
): Flow<T> {
    return flowWithSpan(name, {}, eventAttributes, action)
}

/**
 * Sets each map entry as an attribute; an empty map leaves the builder unchanged.
 */
fun SpanBuilder.setAttributes(attributes: Map<String, Any>) {
    attributes.forEach { (key, value) -> setAttribute(key, value) }
}

suspend fun <T> Tracer.withSpan(
    name: String,
    configureSpan: SpanBuilder.() -> Unit,
    action: suspend (span: Span) -> T,
): T {
    val span = this.spanBuilder(name).apply(configureSpan).startSpan()
    try {
        return span.runWithSpan {
            action(span)
        }.also {
            // OK is set only after the action has returned without throwing.
            span.setStatus(StatusCode.OK)
        }
    } catch (e: Throwable) {
        // Cancellation does not set ERROR, but it is still recorded as an exception before being
        // rethrown.
        if (e !is CancellationException) {
            span.setStatus(StatusCode.ERROR)
        }
        span.recordException(e)
        throw e
    } finally {
        // The span is ended on success, on failure and on cancellation alike.
        span.end()
    }
}

suspend fun <T> Tracer.withSpan(
    name: String,
    action: suspend (span: Span) -> T,
): T {
    return withSpan(name, {}, action)
}

suspend fun <T> Span?.runWithSpan(
    action: suspend (span: Span?) -> T,
): T {
    // Without a span the action runs in the caller's context
    return if (this == null) {
        action(this)
    } else {
        // The span's coroutine context is active only while the action runs.
        withContext(asCoroutineContext()) {
            action(this@runWithSpan)
        }
    }
}

suspend fun <T, S : Span?> S.runWithSpanProduceFlow(
    action: suspend (span: S) -> Flow<T>,
): Flow<T> {
    return runWithSpan {
        val flow = action(this@runWithSpanProduceFlow)
        // The flow is collected later, outside the withContext block, so flowOn carries the span's
        // context onto the upstream of the returned flow.
        this@runWithSpanProduceFlow?.let { flow.flowOn(it.asCoroutineContext()) } ?: flow
    }
}
