/*
 * Holds global logging settings and builds tagged Kermit loggers that all share
 * KermitLoggerConfig.
 */
package de.daldaro.core.shared.util

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

var logLevel: Severity = Severity.Verbose
var additionalLogWriters: List<LogWriter> = mutableListOf()
var baseLogWriter: LogWriter = getLogWriter()

fun logger(tag: String): Logger {
    // Each call creates a fresh Logger; only the tag differs.
    return Logger(KermitLoggerConfig).withTag(tag)
}
