/*
 * Tracer whose spans are logged through a logger named Tracer; each call returns a new builder
 * that reads its parent from the coroutine context.
 */
package de.daldaro.core.shared.tracing

import co.touchlab.kermit.Logger
import de.daldaro.core.shared.util.logger
import kotlin.coroutines.CoroutineContext

class ConsoleLoggingTracer() : Tracer {
    private val logger: Logger = logger("Tracer")

    override fun getSpanFromContext(context: CoroutineContext): Span? = context.getSpan()

    override fun spanBuilder(spanName: String): SpanBuilder {
        return ConsoleLoggingSpanBuilder(spanName, logger)
    }
}
