/*
 * Wraps a Kermit LogWriter and drops every message below a minimum severity. The threshold is
 * checked in isLoggable and again in log before the message is passed to the wrapped writer.
 */
package de.daldaro.core.shared.tracing.otel

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity

internal class LogWriterWithMinSeverity(
    private val wrapped: LogWriter,
    private val minSeverity: Severity,
) : LogWriter() {

    override fun isLoggable(tag: String, severity: Severity): Boolean {
        return severity >= minSeverity && wrapped.isLoggable(tag, severity)
    }

    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        if (severity < minSeverity) return

        wrapped.log(severity, message, tag, throwable)
    }
}
