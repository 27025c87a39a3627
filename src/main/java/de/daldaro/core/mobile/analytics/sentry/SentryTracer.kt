/*
 * Serves as the entry point for Sentry-backed tracing: each spanBuilder call returns a fresh
 * builder, and getSpanFromContext returns whatever span the context holds, including spans not
 * created here.
 */
package de.daldaro.core.mobile.analytics.sentry

import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.getSpan
import kotlin.coroutines.CoroutineContext

public class SentryTracer: Tracer {

    public override fun getSpanFromContext(context: CoroutineContext): Span? = context.getSpan()

    override fun spanBuilder(spanName: String): SpanBuilder {
        return SentryJvmSpanBuilder(spanName)
    }
}
