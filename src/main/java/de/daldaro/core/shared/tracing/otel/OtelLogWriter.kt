/*
 * Forwards Kermit log calls to an OpenTelemetry LoggerProvider as log records, using one logger
 * per tag. Each record carries the message body, the mapped severity and the current OpenTelemetry
 * context, so it is tied to whatever span is active. With a null provider, every call returns
 * without emitting.
 */
package de.daldaro.core.shared.tracing.otel

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity

import io.opentelemetry.api.logs.LoggerProvider
import io.opentelemetry.api.logs.Severity as OtelSeverity
import io.opentelemetry.context.Context
import io.opentelemetry.semconv.ExceptionAttributes

class OtelLogWriter(private val logsBridge: LoggerProvider?) : LogWriter() {

    /**
     * Each of Kermit's six severities maps to one OpenTelemetry level, and Assert maps to FATAL.
     */
    private fun convertSeverity(severity: Severity): OtelSeverity {
        return when (severity) {
            Severity.Verbose -> OtelSeverity.TRACE
            Severity.Debug -> OtelSeverity.DEBUG
            Severity.Info -> OtelSeverity.INFO
            Severity.Warn -> OtelSeverity.WARN
            Severity.Error -> OtelSeverity.ERROR
            Severity.Assert -> OtelSeverity.FATAL
        }
    }

    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        val logsBridge = logsBridge
        if (logsBridge == null) {
            return
        }

        logsBridge.get(tag)
            .logRecordBuilder()
            .setBody(message)
            .setSeverity(convertSeverity(severity))
            .setContext(Context.current())
            .apply {
                // Exception details are added as semantic-convention attributes. A null message,
                // or a class without a qualified name such as an anonymous or local class, is
                // written as an empty string.
                if (throwable != null) {
                    setAttribute(ExceptionAttributes.EXCEPTION_MESSAGE, throwable.message ?: "")
                    setAttribute(
                        ExceptionAttributes.EXCEPTION_TYPE,
                        throwable::class.qualifiedName ?: "",
                    )
                    setAttribute(
                        ExceptionAttributes.EXCEPTION_STACKTRACE,
                        throwable.stackTraceToString(),
                    )
                }
            }
            .emit()
    }
}
