/*
 * Implements a span that writes its lifecycle to the console logger. Construction logs a START
 * line with the parent, links, kind and attributes. Each event, link or exception logs an indented
 * line, and end() logs an END line with the last status set and the time elapsed since
 * construction. Lines are indented two spaces per nesting level, so child spans print below their
 * parents.
 */
package de.daldaro.core.shared.tracing

import co.touchlab.kermit.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.time.TimeSource

internal class ConsoleLoggingSpan(
    val id: String,
    spanName: String,
    parentId: String?,
    val level: Int,
    attributes: Map<String, Any>,
    spanKind: SpanKind?,
    links: List<Link>,
    private val logger: Logger,
) : Span {
    private val spanDisplayString = "'$spanName'($id)"
    private var status: StatusCode = StatusCode.UNSET
    /**
     * The monotonic mark is taken at construction, so the duration reported by end() runs from
     * construction to end and is unaffected by wall-clock changes.
     */
    private val timestamp = TimeSource.Monotonic.markNow()

    init {
        val kindStr = if (spanKind != null) " [kind=$spanKind]" else ""
        val parentStr = parentId?.let { " [parent=$it]" } ?: ""
        val linksStr = if (links.isNotEmpty()) {
            " [links=[${links.joinToString(", ") { "${it.span.id}${attrsStr(it.attributes)}" }}]]"
        } else {
            ""
        }

        logger.i { "→ START span ${spanDisplayString}$parentStr$linksStr$kindStr${attrsStr(attributes)}".withIndentation() }
    }

    override fun addEvent(name: String, attributes: Map<String, Any>) {
        logger.i { "  span $spanDisplayString event: $name${attrsStr(attributes)}".withIndentation() }
    }

    override fun addLink(span: Span, attributes: Map<String, Any>) {
        // Only spans of this class carry an id to print, so links to any other span type are
        // rejected instead of ignored.
        when (span) {
            is ConsoleLoggingSpan -> logger.i { "  span $spanDisplayString link: ${span.id} ${attrsStr(attributes)}".withIndentation() }
            else -> throw IllegalArgumentException("Span was not created by this Tracer")
        }
    }

    override fun asCoroutineContext(): CoroutineContext = SpanContextElement(this)

    override fun end() {
        logger.i {
            "← END span ${spanDisplayString} [status=$status,duration=${timestamp.elapsedNow()}]".withIndentation()
        }
    }

    override fun recordException(throwable: Throwable) {
        logger.i(throwable) { "  span $spanDisplayString exception: ${throwable.message}".withIndentation() }
    }

    override fun setStatus(status: StatusCode) {
        this.status = status
    }

    /**
     * prependIndent indents every line of a multi-line message; level 2 gives four leading spaces.
     */
    private fun String.withIndentation() = prependIndent("  ".repeat(level))

    private fun attrsStr(attributes: Map<String, Any>): String {
        return if (attributes.isNotEmpty()) {
            " ${formatAttributes(attributes)}"
        } else {
            ""
        }
    }

    private fun formatAttributes(attrs: Map<String, Any>) =
        attrs.entries.joinToString(", ", "{", "}") { "${it.key}=${it.value}" }

    data class Link(val span: ConsoleLoggingSpan, val attributes: Map<String, Any>)
}
