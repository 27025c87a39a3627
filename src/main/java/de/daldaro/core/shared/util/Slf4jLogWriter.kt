/*
 * Kermit log writer that forwards messages to SLF4J, using the Kermit tag as the logger name. Both
 * methods map severities the same way, Verbose to trace through Error to error.
 */
package de.daldaro.core.shared.util

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity
import org.slf4j.LoggerFactory

class Slf4jLogWriter : LogWriter() {
    override fun isLoggable(tag: String, severity: Severity): Boolean {
        return LoggerFactory.getLogger(tag).run {
            return when (severity) {
                Severity.Verbose -> isTraceEnabled
                Severity.Debug -> isDebugEnabled
                Severity.Info -> isInfoEnabled
                Severity.Warn -> isWarnEnabled
                // SLF4J has no level above error, so Assert shares the error check with Error.
                Severity.Error, Severity.Assert -> isErrorEnabled
            }
        }
    }

    /**
     * The throwable may be null; it is handed on as the SLF4J exception argument at the matching
     * level.
     */
    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        LoggerFactory.getLogger(tag).let {
            when (severity) {
                Severity.Verbose -> it.trace(message, throwable)
                Severity.Debug -> it.debug(message, throwable)
                Severity.Info -> it.info(message, throwable)
                Severity.Warn -> it.warn(message, throwable)
                Severity.Error, Severity.Assert -> it.error(message, throwable)
            }
        }
    }
}
