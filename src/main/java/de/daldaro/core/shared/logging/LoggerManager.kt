/*
 * Turns the device's logging config into log export. setupLogExport reads the config and, for
 * Otel, appends the OpenTelemetry log writer, filtered at the configured minimum severity, to the
 * shared additionalLogWriters. A Disabled config adds nothing. setSeverity separately assigns the
 * shared logLevel.
 */
package de.daldaro.core.shared.logging

import co.touchlab.kermit.Severity
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.tracing.otel.LogWriterWithMinSeverity
import de.daldaro.core.shared.tracing.otel.OtelManager
import de.daldaro.core.shared.util.additionalLogWriters
import de.daldaro.core.shared.util.logLevel

public class LoggerManager {

    /**
     * Maps the config's own severity enum one to one onto Kermit's Severity. The exhaustive when
     * means a new enum value fails to compile until it is mapped here.
     */
    private fun convertSeverity(severity: LoggingConfig.Otel.Severity): Severity = when (severity) {
        LoggingConfig.Otel.Severity.Verbose -> Severity.Verbose
        LoggingConfig.Otel.Severity.Debug -> Severity.Debug
        LoggingConfig.Otel.Severity.Info -> Severity.Info
        LoggingConfig.Otel.Severity.Warn -> Severity.Warn
        LoggingConfig.Otel.Severity.Error -> Severity.Error
        LoggingConfig.Otel.Severity.Assert -> Severity.Assert
    }

    public fun setSeverity(level: Severity) {
        logLevel = level
    }

    public fun setupLogExport(devicePropertiesManager: DevicePropertiesManager, otelManager: OtelManager) {
        when (val loggingConfig = devicePropertiesManager.getLoggingConfig()) {
            is LoggingConfig.Disabled -> {}
            is LoggingConfig.Otel -> additionalLogWriters += LogWriterWithMinSeverity(
                otelManager.getOtelLogWriter(),
                minSeverity = convertSeverity(loggingConfig.minSeverity),
            )
        }
    }
}
