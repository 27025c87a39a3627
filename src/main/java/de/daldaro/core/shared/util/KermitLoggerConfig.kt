package de.daldaro.core.shared.util

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.Severity

/**
 * Reads the log writers and the log level on every access, so later changes to
 * `logLevel`, `baseLogWriter` and `additionalLogWriters` take effect.
 */
@PublishedApi
internal object KermitLoggerConfig : LoggerConfig {
    /**
     * Builds a new list on every read, with the base writer always first.
     */
    override val logWriterList: List<LogWriter>
        get() = listOf(baseLogWriter) + additionalLogWriters
    override val minSeverity: Severity
        get() = logLevel
}
