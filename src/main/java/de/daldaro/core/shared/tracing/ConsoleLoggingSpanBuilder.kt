/*
 * Collects the name, attributes, links, kind and parent choice for a console logging span, then
 * creates the span on start. The suspending start looks for a parent span in the coroutine
 * context. The non-suspending start has no context, so it relies only on an explicit parent. The
 * chosen parent decides the span's indentation level.
 */
package de.daldaro.core.shared.tracing

import co.touchlab.kermit.Logger
import de.daldaro.core.shared.util.uuid
import kotlin.coroutines.coroutineContext

internal class ConsoleLoggingSpanBuilder(
    private val spanName: String,
    private val logger: Logger,
) : SpanBuilder {
    private var parent: ConsoleLoggingSpan? = null
    private var noParent: Boolean = false
    private val attributes = mutableMapOf<String, Any>()
    private val links = mutableListOf<ConsoleLoggingSpan.Link>()
    private var spanKind: SpanKind? = null

    override fun addLink(span: Span, attributes: Map<String, Any>): SpanBuilder {
        when (span) {
            is ConsoleLoggingSpan -> links.add(ConsoleLoggingSpan.Link(span, attributes))
            else -> throw IllegalArgumentException("Span was not created by this Tracer")
        }
        return this
    }

    override fun setAttribute(key: String, value: Any): SpanBuilder {
        attributes[key] = value
        return this
    }

    override fun setNoParent(): SpanBuilder {
        this.noParent = true
        return this
    }

    override fun setParent(span: Span): SpanBuilder {
        when (span) {
            is ConsoleLoggingSpan -> parent = span
            else -> throw IllegalArgumentException("Span was not created by this Tracer")
        }
        return this
    }

    override fun setSpanKind(spanKind: SpanKind): SpanBuilder {
        this.spanKind = spanKind
        return this
    }

    override suspend fun startSpan(): Span {
        val parentSpanFromContext = coroutineContext.getSpan()
        // A span from another tracer in the context is an error, but an absent span only means the
        // new span becomes a root.
        if (parentSpanFromContext != null && parentSpanFromContext !is ConsoleLoggingSpan) {
            throw IllegalArgumentException("Span in context was not created by this Tracer")
        }
        return startSpanWithParent(parentSpanFromContext)
    }

    override fun startSpanNonSuspend(): Span {
        val parentSpanFromContext: ConsoleLoggingSpan? = null
        return startSpanWithParent(parentSpanFromContext)
    }

    private fun startSpanWithParent(parentSpanFromContext: ConsoleLoggingSpan?): Span {
        // An explicit parent wins over the context parent, and setNoParent overrides both, giving
        // level 0 and no parent id. Example: a context span at level 1 with no explicit parent
        // gives level 2.
        val chosenParent = parent ?: parentSpanFromContext
        val level = if (noParent) {
            0
        } else if (chosenParent == null) {
            0
        } else {
            chosenParent.level + 1
        }
        return ConsoleLoggingSpan(
            id = uuid().takeLast(6),
            spanName = spanName,
            parentId = if (noParent) null else chosenParent?.id,
            level = level,
            attributes = attributes,
            spanKind = spanKind,
            links = links,
            logger = logger,
        )
    }
}
