package de.daldaro.core.shared.util

import co.touchlab.kermit.Severity

/**
 * Routes Kermit logs to SLF4J.
 */
public fun routeKermitToSlf4j(): Unit {
    // Set default logger to verbose and route it to slf4j.
    logLevel = Severity.Verbose
    // Replaces only the base writer; additionalLogWriters are left unchanged.
    baseLogWriter = Slf4jLogWriter()
}
