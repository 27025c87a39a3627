/*
 * Collects settings for one span and then starts it in Sentry, either as a child of a parent
 * SentryJvmSpan or as a new transaction. The parent comes from setParent if it was given,
 * otherwise from the span held in the calling coroutine's context, and setNoParent overrides both.
 * Each setter changes the builder and returns it, so all settings must be made before startSpan or
 * startSpanNonSuspend is called.
 */
package de.daldaro.core.mobile.analytics.sentry

import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.core.shared.tracing.SpanKind
import de.daldaro.core.shared.tracing.getSpan
import io.sentry.Sentry
import kotlin.coroutines.coroutineContext

internal class SentryJvmSpanBuilder(
    private val spanName: String
) : SpanBuilder {

    private var parentSpanOverride: SentryJvmSpan? = null
    private var noParent: Boolean = false
    private var spanKind: SpanKind = SpanKind.INTERNAL
    private val attributes = mutableMapOf<String, Any>()
    private val links = mutableListOf<Span>() // Collected but not passed to Sentry

    private fun startSpanWithSpan(fromContext: SentryJvmSpan?): Span {
        // A span given through setParent takes precedence over the one found in the coroutine
        // context.
        val parentSpan = parentSpanOverride ?: fromContext

        // The span kind becomes the Sentry operation string, so SpanKind.CLIENT gives the
        // operation "client".
        val mappedSpanKind = when (spanKind) {
            SpanKind.INTERNAL -> "internal"
            SpanKind.SERVER -> "server"
            SpanKind.CLIENT -> "client"
            SpanKind.PRODUCER -> "producer"
            SpanKind.CONSUMER -> "consumer"
        }

        // If noParent is set, always create a new transaction
        val newSpan = if (noParent || parentSpan == null) {
            Sentry.startTransaction(spanName, mappedSpanKind)
        } else {
            parentSpan.span.startChild(spanName, mappedSpanKind)
        }

        // Attributes are stored as string tags through toString, so an Int value 3 becomes the tag
        // "3".
        attributes.forEach { (key, value) ->
            newSpan.setTag(key, value.toString())
        }

        return SentryJvmSpan(newSpan)
    }

    /**
     * Adds a link to another span
     */
    override fun addLink(span: Span, attributes: Map<String, Any>): SpanBuilder {
        links.add(span)
        return this
    }

    override fun setAttribute(key: String, value: Any): SpanBuilder {
        attributes[key] = value
        return this
    }

    override fun setNoParent(): SpanBuilder {
        noParent = true
        return this
    }

    override fun setParent(span: Span): SpanBuilder {
        // The child is started on the wrapped ISpan, so only a SentryJvmSpan can serve as a
        // parent.
        require(span is SentryJvmSpan) { "Span must be an instance of SentryJvmSpan" }
        parentSpanOverride = span
        return this
    }

    override fun setSpanKind(spanKind: SpanKind): SpanBuilder {
        this.spanKind = spanKind
        return this
    }

    override suspend fun startSpan(): Span {
        val coroutineParentSpan = coroutineContext.getSpan()

        // This throws when the context holds a span of another kind, unless setParent
        // or setNoParent was called.
        require(noParent || parentSpanOverride != null || coroutineParentSpan == null || coroutineParentSpan is SentryJvmSpan) {
            "Parent span was not created by this Tracer"
        }

        return startSpanWithSpan(coroutineParentSpan as? SentryJvmSpan)
    }

    override fun startSpanNonSuspend(): Span {
        // With no coroutine context no parent is looked up, so this starts a new transaction
        // unless setParent was called.
        return startSpanWithSpan(null)
    }
}
